/*
 * Builds a screen with a slide-out left menu drawer around a content layout. The content holds a
 * horizontal strip of tappable wallpaper images, a button that applies the chosen image as the
 * device wallpaper, and a WebView that shows an HTML description from the app's assets. Tapping an
 * image stores its drawable id in selectImgId and loads that image's page, and the button later
 * reads the stored id. Tapping a menu item starts another activity. The drawer state and the last
 * clicked view id are kept across recreation through the instance-state Bundle, and Baidu
 * StatService is told about resume and pause.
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

public class FuzhouQiucaiActivity extends Activity implements View.OnClickListener {

	/**
	 * Bundle keys under which onSaveInstanceState stores the active view id and the drawer's
	 * parcelable state, and from which they are read back.
	 */
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";

	private MenuDrawer mMenuDrawer;

	private TextView mContentTextView;
	/**
	 * Id of the view clicked last; it is written to the saved state and read back in onCreate.
	 */
	private int mActiveViewId;
	/**
	 * Drawable id of the chosen image, where 0 means no choice yet; Android resource ids are never
	 * 0, so 0 cannot clash with a real image.
	 */
	private int selectImgId = 0;

	/**
	 * The six drawables shown in the gallery; each one is also used as its ImageView's id, so
	 * onClick can switch on drawable ids.
	 */
	int[] imageIds = { R.drawable.f3_1_zcsbgyf, R.drawable.f7_11_syxlf,
			R.drawable.f8_12_syxlf, R.drawable.f9_1_zcsbgyf,
			R.drawable.f10_5_zcjbf, R.drawable.f12_8_clf };

	@Override
	public void onCreate(Bundle inState) {
		super.onCreate(inState);

		// Only a recreated activity has a Bundle; the drawer's own state is restored later, in
		// onRestoreInstanceState.
		if (inState != null) {
			mActiveViewId = inState.getInt(STATE_ACTIVE_VIEW_ID);
		}

		// Layouts are set through the drawer so it wraps both the content and the menu;
		// findViewById below can only find their views after these calls.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, MenuDrawer.MENU_DRAG_WINDOW);
		mMenuDrawer.setContentView(R.layout.fuzhou);
		mMenuDrawer.setMenuView(R.layout.menu_scrollview);

		// The action bar up arrow is shown only on API 14 and later; tapping it toggles the drawer
		// in onOptionsItemSelected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mContentTextView = (TextView) findViewById(R.id.contentText);

		// All menu rows share this activity's onClick, which starts the matching activity.
		findViewById(R.id.item0).setOnClickListener(this);
		findViewById(R.id.item1).setOnClickListener(this);
		findViewById(R.id.item2).setOnClickListener(this);
		findViewById(R.id.item3).setOnClickListener(this);
		findViewById(R.id.item4).setOnClickListener(this);

		// 可选图片列表
		LinearLayout layout = (LinearLayout) findViewById(R.id.gallery);

		// Each Integer is unboxed into insertImage, and its wrapper view is appended to the strip
		// in array order.
		for (Integer x : imageIds) {
			layout.addView(insertImage(x));
		}

		// Made final so the anonymous click listener below can capture it.
		final String select_desc = getString(R.string.select_desc);

		Button cs = (Button) findViewById(R.id.cesuan);
		cs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no image chosen, the button only shows a prompt instead of setting a
				// wallpaper.
				if (selectImgId == 0) {
					mContentTextView.setText(select_desc);
				} else {
					setWall(selectImgId);
				}
			}
		});

		// Shows a default intro page until an image is tapped and selectIntro replaces it.
		WebView introView = (WebView) findViewById(R.id.hc_intro);
		introView.getSettings().setSupportZoom(false);
		introView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "file:///android_asset/sell_qiucai.html";
		introView.loadUrl(url);
		// Briefly slides the drawer partly open as a hint that a menu exists.
		mMenuDrawer.peekDrawer();
	}

	/**
	 * Wraps the image in a 320x320 container that centres a 300x300 ImageView; sizes are raw
	 * pixels, not dp. The view's id is set to the drawable id, which is how onClick tells the
	 * images apart.
	 */
	private View insertImage(Integer resId) {
		LinearLayout layout = new LinearLayout(getApplicationContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(320, 320));
		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
		imageView.setBackgroundResource(resId);
		imageView.setOnClickListener(this);
		imageView.setId(resId);

		layout.addView(imageView);
		return layout;
	}

	/**
	 * Runs after onCreate, so mMenuDrawer already exists when its saved state is applied.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		mMenuDrawer.restoreState(inState
				.getParcelable(STATE_MENUDRAWER));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(STATE_MENUDRAWER,
				mMenuDrawer.saveState());
		outState.putInt(STATE_ACTIVE_VIEW_ID, mActiveViewId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home or up item is handled here, by toggling the drawer; other items go to the
		// superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			mMenuDrawer.toggleMenu();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// While the drawer is open or opening, Back closes it and the activity stays; otherwise
		// Back behaves normally.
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
		// Every click, on an image or on a menu row, marks that view active in the drawer, closes
		// the drawer and records its id.
		mMenuDrawer.setActiveView(v);
		mMenuDrawer.closeMenu();
		mActiveViewId = v.getId();

		// Drawable-id cases handle image taps. Each one stores the choice, loads the asset page
		// whose name matches the drawable, for example "f3_1_zcsbgyf.html", and toasts the string
		// resource with the same name. R.id cases start activities; item1 opens a new instance of
		// this same activity.
		switch (v.getId()) {
		case R.drawable.f10_5_zcjbf: {
			selectWall(R.drawable.f10_5_zcjbf);
			selectIntro("f10_5_zcjbf");
			Toast.makeText(this, getString(R.string.f10_5_zcjbf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f11_23_gdryf: {
			selectWall(R.drawable.f11_23_gdryf);
			selectIntro("f11_23_gdryf");
			Toast.makeText(this, getString(R.string.f11_23_gdryf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f12_8_clf: {
			selectWall(R.drawable.f12_8_clf);
			selectIntro("f12_8_clf");
			Toast.makeText(this, getString(R.string.f12_8_clf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f13_38_jyclf: {
			selectWall(R.drawable.f13_38_jyclf);
			selectIntro("f13_38_jyclf");
			Toast.makeText(this, getString(R.string.f13_38_jyclf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f14_27_bmkssff: {
			selectWall(R.drawable.f14_27_bmkssff);
			selectIntro("f14_27_bmkssff");
			Toast.makeText(this, getString(R.string.f14_27_bmkssff),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f15_68_lxpaf: {
			selectWall(R.drawable.f15_68_lxpaf);
			selectIntro("f15_68_lxpaf");
			Toast.makeText(this, getString(R.string.f15_68_lxpaf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f16_47_ksjgf: {
			selectWall(R.drawable.f16_47_ksjgf);
			selectIntro("f16_47_ksjgf");
			Toast.makeText(this, getString(R.string.f16_47_ksjgf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f17_9_xydcf: {
			selectWall(R.drawable.f17_9_xydcf);
			selectIntro("f17_9_xydcf");
			Toast.makeText(this, getString(R.string.f17_9_xydcf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f18_29_zdf: {
			selectWall(R.drawable.f18_29_zdf);
			selectIntro("f18_29_zdf");
			Toast.makeText(this, getString(R.string.f18_29_zdf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f19_10_xydcf: {
			selectWall(R.drawable.f19_10_xydcf);
			selectIntro("f19_10_xydcf");
			Toast.makeText(this, getString(R.string.f19_10_xydcf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f1_24_gdryf: {
			selectWall(R.drawable.f1_24_gdryf);
			selectIntro("f1_24_gdryf");
			Toast.makeText(this, getString(R.string.f1_24_gdryf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f20_7_fgxyf: {
			selectWall(R.drawable.f20_7_fgxyf);
			selectIntro("f20_7_fgxyf");
			Toast.makeText(this, getString(R.string.f20_7_fgxyf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f21_15_ffhmf: {
			selectWall(R.drawable.f21_15_ffhmf);
			selectIntro("f21_15_ffhmf");
			Toast.makeText(this, getString(R.string.f21_15_ffhmf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f2_35_bmhsf: {
			selectWall(R.drawable.f2_35_bmhsf);
			selectIntro("f2_35_bmhsf");
			Toast.makeText(this, getString(R.string.f2_35_bmhsf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f3_1_zcsbgyf: {
			selectWall(R.drawable.f3_1_zcsbgyf);
			selectIntro("f3_1_zcsbgyf");
			Toast.makeText(this, getString(R.string.f3_1_zcsbgyf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f4_46_ksjgf: {
			selectWall(R.drawable.f4_46_ksjgf);
			selectIntro("f4_46_ksjgf");
			Toast.makeText(this, getString(R.string.f4_46_ksjgf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f5_36_pxf: {
			selectWall(R.drawable.f5_36_pxf);
			selectIntro("f5_36_pxf");
			Toast.makeText(this, getString(R.string.f5_36_pxf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f6_34_bmhsf: {
			selectWall(R.drawable.f6_34_bmhsf);
			selectIntro("f6_34_bmhsf");
			Toast.makeText(this, getString(R.string.f6_34_bmhsf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f7_11_syxlf: {
			selectWall(R.drawable.f7_11_syxlf);
			selectIntro("f7_11_syxlf");
			Toast.makeText(this, getString(R.string.f7_11_syxlf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f8_12_syxlf: {
			selectWall(R.drawable.f8_12_syxlf);
			selectIntro("f8_12_syxlf");
			Toast.makeText(this, getString(R.string.f8_12_syxlf),
					Toast.LENGTH_SHORT).show();
			break;
		}
		case R.drawable.f9_1_zcsbgyf: {
			selectWall(R.drawable.f9_1_zcsbgyf);
			selectIntro("f9_1_zcsbgyf");
			Toast.makeText(this, getString(R.string.f9_1_zcsbgyf),
					Toast.LENGTH_SHORT).show();
			break;
		}

		case R.id.item0:
			Intent intent0 = new Intent(FuzhouQiucaiActivity.this,
					SamplesActivity.class);
			startActivity(intent0);
			break;

		case R.id.item1:
			Intent intent1 = new Intent(FuzhouQiucaiActivity.this,
					FuzhouQiucaiActivity.class);
			startActivity(intent1);
			break;

		case R.id.item2:
			Intent intent2 = new Intent(FuzhouQiucaiActivity.this,
					FuzhouYinyuanActivity.class);
			startActivity(intent2);
			break;

		case R.id.item3:
			Intent intent3 = new Intent(FuzhouQiucaiActivity.this,
					FuzhouSafeActivity.class);
			startActivity(intent3);
			break;

		case R.id.item4:
			Intent intent4 = new Intent(FuzhouQiucaiActivity.this,
					FuzhouOtherActivity.class);
			startActivity(intent4);
			break;

		}

	}

	/**
	 * Called from the button's listener only when an image has been chosen.
	 */
	public void setWall(int res) {
		// 设置墙纸
		WallpaperManager manager = WallpaperManager.getInstance(this);
		// On failure the wallpaper stays unchanged and a failure toast is shown.
		try {
			// 将图片资源设置成墙纸
			manager.setResource(res);
			// The success toast is reached only if setResource returns without throwing.
			Toast.makeText(this, getString(R.string.set_success),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any exception, such as an I/O error or a missing permission, lands here.
			Toast.makeText(this, getString(R.string.set_fail),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 选择图片
	public void selectWall(int res) {
		// Only records the choice; nothing is applied until the button is pressed.
		selectImgId = res;
	}

	// 选择图片的介绍
	public void selectIntro(String intro) {
		// Reuses the intro WebView from onCreate and reapplies the same settings before loading.
		WebView introView = (WebView) findViewById(R.id.hc_intro);
		introView.getSettings().setSupportZoom(false);
		introView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "file:///android_asset/" + intro + ".html";
		// The page is loaded only after a choice exists; onClick calls selectWall first, so a
		// tapped image always loads its page.
		if (selectImgId != 0) {
			introView.loadUrl(url);
		}
		// Replaces any earlier "select an image" prompt with the hint to press the button.
		mContentTextView.setText(getString(R.string.set_tip));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause below, so the statistics library sees each foreground period of this
		// screen.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	public void onDestory() {
		super.onDestroy();
		this.finish();
	}

}
