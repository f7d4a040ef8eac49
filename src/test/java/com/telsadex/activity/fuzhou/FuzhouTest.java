/*
 * Drives the app's screens in Robolectric and checks them against fixed tables: the launcher list,
 * galleries, intro pages, toasts, drawer and menu, wallpaper button, Back and Up, recreation,
 * statistics and the network check. Most tests build a screen with open(), find its MenuDrawer
 * with drawer() and read what it started with started(). Timed animations and peeks run by idling
 * the main looper for a set number of seconds.
 */
package com.telsadex.activity.fuzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuzhouTest {

	/**
	 * Must equal the key the screens save the active view id under, since the recreation test
	 * reads it back from a saved Bundle.
	 */
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";

	/** Each screen, its pictures and its default intro page. */
	private static final Object[][] SCREENS = {
			{ FuzhouQiucaiActivity.class, "sell_qiucai", new String[] { "f3_1_zcsbgyf", "f7_11_syxlf", "f8_12_syxlf", "f9_1_zcsbgyf", "f10_5_zcjbf", "f12_8_clf" } },
			{ FuzhouYinyuanActivity.class, "sell_yinyuan", new String[] { "f1_24_gdryf", "f11_23_gdryf", "f17_9_xydcf", "f19_10_xydcf", "f21_15_ffhmf" } },
			{ FuzhouSafeActivity.class, "sell_safe", new String[] { "f2_35_bmhsf", "f5_36_pxf", "f6_34_bmhsf", "f18_29_zdf" } },
			{ FuzhouOtherActivity.class, "sell_other", new String[] { "f4_46_ksjgf", "f16_47_ksjgf", "f13_38_jyclf", "f15_68_lxpaf", "f14_27_bmkssff", "f20_7_fgxyf" } } };

	/**
	 * Paired by index with ITEMS: tapping ITEMS[i] must start MENU[i].
	 */
	private static final Class<?>[] MENU = { SamplesActivity.class, FuzhouQiucaiActivity.class,
			FuzhouYinyuanActivity.class, FuzhouSafeActivity.class, FuzhouOtherActivity.class };

	private static final int[] ITEMS = { R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4 };

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Looks a resource up by name; getIdentifier gives 0 for a name that does not exist, so a
	 * missing resource shows up as a mismatched id or a null view.
	 */
	private static int id(Activity a, String type, String name) {
		return a.getResources().getIdentifier(name, type, a.getPackageName());
	}

	/** In window-drag mode the drawer wraps the whole window. */
	private static MenuDrawer drawer(Activity a) {
		return (MenuDrawer) ((ViewGroup) a.getWindow().getDecorView()).getChildAt(0);
	}

	private static String loadedUrl(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.hc_intro)).getLastLoadedUrl();
	}

	private static String content(Activity a) {
		return ((TextView) a.findViewById(R.id.contentText)).getText().toString();
	}

	private static Class<?> started(Activity a) throws ClassNotFoundException {
		// Takes the oldest start not yet taken from the shadow's queue, so each call consumes one;
		// with none left, the result is null and getComponent throws.
		return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	private static Activity open(Object[] screen) {
		return Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
	}

	@Test
	public void launcherListsTheScreensAndStartsTheChosenOne() throws Exception {
		// The launcher comes from the manifest's launch intent rather than a fixed class, so the
		// test also checks which activity the manifest marks as launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		SamplesActivity home = (SamplesActivity) Robolectric
				.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		ListView list = home.getListView();
		Class<?>[] expected = { FuzhouQiucaiActivity.class, FuzhouYinyuanActivity.class,
				FuzhouSafeActivity.class, FuzhouOtherActivity.class, ActionBarOverlaySample.class };
		assertEquals(expected.length, list.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			// One click per row and one started() per click keep the queue in step: row 2, for
			// example, must start FuzhouSafeActivity.
			shadowOf(list).performItemClick(i);
			assertEquals(expected[i], started(home));
		}
	}

	@Test
	public void eachScreenShowsItsPicturesAndItsIntroPageAndPeeksItsDrawer() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity a = open(screen);
			ViewGroup gallery = a.findViewById(R.id.gallery);
			String[] pictures = (String[]) screen[2];
			assertEquals(pictures.length, gallery.getChildCount());
			for (int i = 0; i < pictures.length; i++) {
				// Each gallery child is a group whose first child has the drawable's resource id
				// as its view id.
				assertEquals(id(a, "drawable", pictures[i]), ((ViewGroup) gallery.getChildAt(i)).getChildAt(0).getId());
			}
			assertEquals("file:///android_asset/" + screen[1] + ".html", loadedUrl(a));
			// open() throws IOException when the asset is missing, so this line proves the intro
			// page ships with the app.
			a.getAssets().open(screen[1] + ".html").close();

			final int[] peeked = { 0 };
			drawer(a).setOnDrawerStateChangeListener(new MenuDrawer.OnDrawerStateChangeListener() {
				public void onDrawerStateChange(int oldState, int newState) {
				}

				public void onDrawerSlide(float openRatio, int offsetPixels) {
					peeked[0] = Math.max(peeked[0], offsetPixels);
				}
			});
			// Six seconds of looper time let the drawer's delayed peek run; any positive offset
			// means the menu slid into view.
			ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
			assertTrue(peeked[0] > 0);
		}
	}

	@Test
	public void tappingAPictureLoadsItsPageToastsItsNameAndShowsTheTip() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity a = open(screen);
			for (String picture : (String[]) screen[2]) {
				a.findViewById(id(a, "drawable", picture)).performClick();
				assertEquals("file:///android_asset/" + picture + ".html", loadedUrl(a));
				a.getAssets().open(picture + ".html").close();
				// The toast text is the string resource that shares the picture's name.
				assertEquals(a.getString(id(a, "string", picture)), ShadowToast.getTextOfLatestToast());
				assertEquals(a.getString(R.string.set_tip), content(a));
			}
		}
	}

	@Test
	public void theButtonAsksForAPictureThenSetsItAsTheWallpaper() {
		Activity a = open(SCREENS[2]);
		// With no picture chosen yet, the button only shows select_desc and raises no toast.
		a.findViewById(R.id.cesuan).performClick();
		assertEquals(a.getString(R.string.select_desc), content(a));
		assertNull(ShadowToast.getLatestToast());

		int picture = R.drawable.f18_29_zdf;
		a.findViewById(picture).performClick();
		a.findViewById(R.id.cesuan).performClick();
		// The second press sets the chosen drawable as wallpaper, which the shadow
		// WallpaperManager records.
		assertTrue(WallpaperManager.getInstance(a).hasResourceWallpaper(picture));
		assertEquals(a.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theMenuOpensEachScreenAndClosesTheDrawer() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity a = open(screen);
			MenuDrawer drawer = drawer(a);
			for (int i = 0; i < ITEMS.length; i++) {
				// Opens without animation so the tap lands on an open drawer; the two idle seconds
				// then let the closing animation end before the next item.
				drawer.openMenu(false);
				a.findViewById(ITEMS[i]).performClick();
				assertEquals(MENU[i], started(a));
				ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
				assertEquals(MenuDrawer.STATE_CLOSED, drawer.getDrawerState());
			}
		}
	}

	@Test
	public void upTogglesTheDrawerAndBackClosesItBeforeLeaving() {
		Activity a = open(SCREENS[0]);
		MenuDrawer drawer = drawer(a);
		// Ten idle seconds let the opening peek finish, so Up starts from a closed drawer and
		// toggles it open.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(MenuDrawer.STATE_OPEN, drawer.getDrawerState());

		// The first Back only closes the open drawer and leaves the activity alive; the second,
		// with the drawer closed, finishes it.
		a.onBackPressed();
		assertFalse(a.isFinishing());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(MenuDrawer.STATE_CLOSED, drawer.getDrawerState());

		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void recreationKeepsTheOpenDrawerAndTheActiveView() {
		ActivityController<FuzhouSafeActivity> controller = Robolectric.buildActivity(FuzhouSafeActivity.class).setup();
		controller.get().findViewById(R.drawable.f5_36_pxf).performClick();
		drawer(controller.get()).openMenu(false);

		// recreate() saves state, destroys the activity and builds a new one from that Bundle, so
		// the new drawer must still be open.
		controller.recreate();
		assertEquals(MenuDrawer.STATE_OPEN, drawer(controller.get()).getDrawerState());
		Bundle saved = new Bundle();
		// Saving again reads back the active view id the new instance restored in onCreate.
		controller.saveInstanceState(saved);
		assertEquals(R.drawable.f5_36_pxf, saved.getInt(STATE_ACTIVE_VIEW_ID));
	}

	@Test
	public void statisticsRecordTheVisit() throws Exception {
		Robolectric.buildActivity(FuzhouOtherActivity.class).setup().pause();
		File session = new File(context.getFilesDir(), "__local_last_session.json");
		// The SDK records the visit on a thread of its own.
		String recorded = "";
		// Polls every 100 ms for at most 50 rounds, about five seconds, until the session file
		// names the activity.
		for (int i = 0; i < 50 && !recorded.contains("\"n\":\"FuzhouOtherActivity\""); i++) {
			Thread.sleep(100);
			recorded = session.exists() ? new String(Files.readAllBytes(session.toPath())) : "";
		}
		assertTrue(recorded, recorded.contains("\"n\":\"FuzhouOtherActivity\""));
	}

	@Test
	public void overlaySampleHasTheOverlayAndItsMenuOpensAScreen() throws Exception {
		ActionBarOverlaySample a = Robolectric.buildActivity(ActionBarOverlaySample.class).setup().get();
		assertTrue(a.getWindow().hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY));
		assertEquals(a.getString(R.string.window_desc), content(a));
		a.findViewById(R.id.item2).performClick();
		assertEquals(FuzhouYinyuanActivity.class, started(a));
	}

	@Test
	public void checkNetworkNeedsAnAvailableActiveNetwork() {
		Activity a = open(SCREENS[0]);
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The arguments are detailed state, network type, subtype, availability and state; an
		// available, connected network must count as connected, while a disconnected one or none
		// at all must not.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(new CheckNetwork().isConnect(a));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		assertFalse(new CheckNetwork().isConnect(a));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(new CheckNetwork().isConnect(a));
	}
}
