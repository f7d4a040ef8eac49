/*
 * Shows a screen hosted in a left-side drag-to-open menu drawer, with a strip of tappable images,
 * a WebView of local HTML text and a button that applies the chosen image as the system wallpaper.
 * Tapping an image goes through onClick, which stores the drawable id in selectImgId via
 * selectWall, then loads that image's asset page through selectIntro and shows a toast naming it.
 * The button handler reads selectImgId later, so the field is the only link between choosing and
 * applying. Menu rows start other activities, and drawer state survives recreation through the
 * saved-instance Bundle.
 */
package com.telsadex.activity.fuzhou;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class FuzhouSafeActivity extends Activity implements OnClickListener {

	/**
	 * Bundle keys under which the drawer's parcelable state and the last clicked view id are
	 * stored across activity recreation.
	 */
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private MenuDrawer mMenuDrawer;
	private int mActiveViewId;

	private TextView mContentTextView;
	/**
	 * Drawable id of the chosen image; 0 means nothing has been chosen yet, and both the button
	 * handler and selectIntro test for that value.
	 */
	private int selectImgId = 0;

	/**
	 * Drawables placed in the gallery, in this order, by onCreate; each one needs a matching case
	 * in onClick and a same-named asset HTML page for selectIntro.
	 */
	int[] imageIds = { R.drawable.f2_35_bmhsf, R.drawable.f5_36_pxf,
			R.drawable.f6_34_bmhsf, R.drawable.f18_29_zdf };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only the active view id is read back here; the drawer's own state is restored later in
		// onRestoreInstanceState, once the drawer exists.
		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState
					.getInt(STATE_ACTIVE_VIEW_ID);
		}

		// The drawer must be attached before any findViewById call, because setContentView and
		// setMenuView on it supply the views that those lookups search.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, MenuDrawer.MENU_DRAG_WINDOW);
		mMenuDrawer.setContentView(R.layout.fuzhou);
		mMenuDrawer.setMenuView(R.layout.menu_scrollview);
		// The action bar home button is enabled only from API 14; onOptionsItemSelected turns its
		// presses into drawer toggles.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		mContentTextView = (TextView) findViewById(R.id.contentText);

		findViewById(R.id.item0).setOnClickListener(this);
		findViewById(R.id.item1).setOnClickListener(this);
		findViewById(R.id.item2).setOnClickListener(this);
		findViewById(R.id.item3).setOnClickListener(this);
		findViewById(R.id.item4).setOnClickListener(this);

		LinearLayout gallery = (LinearLayout) findViewById(R.id.gallery);
		// Each entry is autoboxed to Integer and passed to insertImage, which gives the wrapped
		// ImageView that drawable id as its view id.
		for (Integer id : imageIds) {
			gallery.addView(insertImage(id));
		}

		final String select_desc = getString(R.string.select_desc);
		Button cs = (Button) findViewById(R.id.cesuan);
		cs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no image chosen, the button only shows a prompt in the text view instead of
				// changing the wallpaper.
				if (selectImgId == 0) {
					mContentTextView.setText(select_desc);
				} else {
					setWall(selectImgId);
				}
			}

		});
		
		// Loads the default intro page at startup; selectIntro later swaps in the page for
		// whichever image is tapped.
		WebView intro = (WebView)findViewById(R.id.hc_intro);
		intro.getSettings().setSupportZoom(false);
		intro.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "file:///android_asset/sell_safe.html";
		intro.loadUrl(url);

		// Briefly slides the drawer partly open so the user sees that a menu is there.
		mMenuDrawer.peekDrawer();
	}
	
	/**
	 * Wraps one drawable in a 320x320 centred container holding a 300x300 ImageView, leaving (320
	 * - 300) / 2 = 10 pixels of padding on each side. Sizes are raw pixels, so their apparent size
	 * depends on screen density.
	 */
	private View insertImage(Integer id) {
		LinearLayout layout = new LinearLayout(getApplicationContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(320, 320));
		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
		imageView.setBackgroundResource(id);
		imageView.setOnClickListener(this);
		// the drawable id doubles as the view id so onClick can dispatch on it
		imageView.setId(id);
		layout.addView(imageView);
		return layout;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMenuDrawer.restoreState(savedInstanceState
				.getParcelable(STATE_MENUDRAWER));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(STATE_MENUDRAWER, mMenuDrawer.saveState());
		outState.putInt(STATE_ACTIVE_VIEW_ID, mActiveViewId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			mMenuDrawer.toggleMenu();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first closes a drawer that is open or still opening; the activity is left only when
		// the drawer is closed or closing.
		final int drawerState = mMenuDrawer.getDrawerState();
		if (drawerState == MenuDrawer.STATE_OPEN
				|| drawerState == MenuDrawer.STATE_OPENING) {
			mMenuDrawer.closeMenu();
			return;
		}

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		mMenuDrawer.setActiveView(v);
		mMenuDrawer.closeMenu();
		mActiveViewId = v.getId();

		switch (v.getId()) {
		case R.id.item0:
			Intent activity0 = new Intent(this, SamplesActivity.class);
			startActivity(activity0);
			break;
		case R.id.item1:
			Intent activity1 = new Intent(this, FuzhouQiucaiActivity.class);
			startActivity(activity1);
			break;
		case R.id.item2:
			Intent activity2 = new Intent(this, FuzhouYinyuanActivity.class);
			startActivity(activity2);
			break;
		// Starts a fresh instance of this same activity on top of the current one.
		case R.id.item3:
			Intent activity3 = new Intent(this, FuzhouSafeActivity.class);
			startActivity(activity3);
			break;
		case R.id.item4:
			Intent activity4 = new Intent(this, FuzhouOtherActivity.class);
			startActivity(activity4);
			break;

		case R.drawable.f1_24_gdryf:
			selectWall(R.drawable.f1_24_gdryf);
			selectIntro("f1_24_gdryf");
			Toast.makeText(this, this.getString(R.string.f1_24_gdryf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f2_35_bmhsf:
			selectWall(R.drawable.f2_35_bmhsf);
			selectIntro("f2_35_bmhsf");
			Toast.makeText(this, this.getString(R.string.f2_35_bmhsf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f3_1_zcsbgyf:
			selectWall(R.drawable.f3_1_zcsbgyf);
			selectIntro("f3_1_zcsbgyf");
			Toast.makeText(this, this.getString(R.string.f3_1_zcsbgyf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f4_46_ksjgf:
			selectWall(R.drawable.f4_46_ksjgf);
			selectIntro("f4_46_ksjgf");
			Toast.makeText(this, this.getString(R.string.f4_46_ksjgf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f5_36_pxf:
			selectWall(R.drawable.f5_36_pxf);
			selectIntro("f5_36_pxf");
			Toast.makeText(this, this.getString(R.string.f5_36_pxf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f6_34_bmhsf:
			selectWall(R.drawable.f6_34_bmhsf);
			selectIntro("f6_34_bmhsf");
			Toast.makeText(this, this.getString(R.string.f6_34_bmhsf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f7_11_syxlf:
			selectWall(R.drawable.f7_11_syxlf);
			selectIntro("f7_11_syxlf");
			Toast.makeText(this, this.getString(R.string.f7_11_syxlf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f8_12_syxlf:
			selectWall(R.drawable.f8_12_syxlf);
			selectIntro("f8_12_syxlf");
			Toast.makeText(this, this.getString(R.string.f8_12_syxlf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f9_1_zcsbgyf:
			selectWall(R.drawable.f9_1_zcsbgyf);
			selectIntro("f9_1_zcsbgyf");
			Toast.makeText(this, this.getString(R.string.f9_1_zcsbgyf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f10_5_zcjbf:
			selectWall(R.drawable.f10_5_zcjbf);
			selectIntro("f10_5_zcjbf");
			Toast.makeText(this, this.getString(R.string.f10_5_zcjbf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f11_23_gdryf:
			selectWall(R.drawable.f11_23_gdryf);
			selectIntro("f11_23_gdryf");
			Toast.makeText(this, this.getString(R.string.f11_23_gdryf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f12_8_clf:
			selectWall(R.drawable.f12_8_clf);
			selectIntro("f12_8_clf");
			Toast.makeText(this, this.getString(R.string.f12_8_clf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f13_38_jyclf:
			selectWall(R.drawable.f13_38_jyclf);
			selectIntro("f13_38_jyclf");
			Toast.makeText(this, this.getString(R.string.f13_38_jyclf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f14_27_bmkssff:
			selectWall(R.drawable.f14_27_bmkssff);
			selectIntro("f14_27_bmkssff");
			Toast.makeText(this, this.getString(R.string.f14_27_bmkssff),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f15_68_lxpaf:
			selectWall(R.drawable.f15_68_lxpaf);
			selectIntro("f15_68_lxpaf");
			Toast.makeText(this, this.getString(R.string.f15_68_lxpaf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f16_47_ksjgf:
			selectWall(R.drawable.f16_47_ksjgf);
			selectIntro("f16_47_ksjgf");
			Toast.makeText(this, this.getString(R.string.f16_47_ksjgf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f17_9_xydcf:
			selectWall(R.drawable.f17_9_xydcf);
			selectIntro("f17_9_xydcf");
			Toast.makeText(this, this.getString(R.string.f17_9_xydcf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f18_29_zdf:
			selectWall(R.drawable.f18_29_zdf);
			selectIntro("f18_29_zdf");
			Toast.makeText(this, this.getString(R.string.f18_29_zdf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f19_10_xydcf:
			selectWall(R.drawable.f19_10_xydcf);
			selectIntro("f19_10_xydcf");
			Toast.makeText(this, this.getString(R.string.f19_10_xydcf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f20_7_fgxyf:
			selectWall(R.drawable.f20_7_fgxyf);
			selectIntro("f20_7_fgxyf");
			Toast.makeText(this, this.getString(R.string.f20_7_fgxyf),
					Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f21_15_ffhmf:
			selectWall(R.drawable.f21_15_ffhmf);
			selectIntro("f21_15_ffhmf");
			Toast.makeText(this, this.getString(R.string.f21_15_ffhmf),
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * Calls WallpaperManager.setResource with the given drawable; any exception, such as an
	 * IOException from the system service, is caught and reported with the failure toast instead
	 * of propagating.
	 */
	public void setWall(int resid) {
		WallpaperManager wp = WallpaperManager.getInstance(this);
		try {
			wp.setResource(resid);
			Toast.makeText(this, this.getString(R.string.set_success),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(this, this.getString(R.string.set_fail),
					Toast.LENGTH_SHORT).show();
		}
	}

	public void selectWall(int resid) {
		selectImgId = resid;
	}

	/**
	 * Builds the asset URL from the image's base name, so each selectable image needs a same-named
	 * .html file in assets. The page loads only when selectImgId is non-zero, which is why onClick
	 * calls selectWall first; otherwise only the tip text is shown.
	 */
	public void selectIntro(String img) {
		// The zoom and window settings are applied again on each call, matching those set in
		// onCreate.
		WebView intro = (WebView) findViewById(R.id.hc_intro);
		intro.getSettings().setSupportZoom(false);
		intro.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "file:///android_asset/" + img + ".html";
		if (selectImgId != 0) {
			intro.loadUrl(url);
		}
		mContentTextView.setText(getString(R.string.set_tip));
	}

	@Override
	public void onResume() {
		super.onResume();
		// StatService.onResume and onPause are called in pairs from the matching lifecycle
		// callbacks so the library can track when this screen is visible.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	public void onDestory() {
		super.onDestroy();
		finish();
	}
}
