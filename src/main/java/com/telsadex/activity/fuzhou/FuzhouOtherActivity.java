/*
 * Shows a gallery of images inside a left-side sliding menu drawer, shows a local HTML intro page
 * in a WebView, and lets the user set a picked image as the system wallpaper. Menu items and
 * gallery images all route clicks to onClick. A menu item launches another activity. An image
 * records its drawable id through selectWall, then shows that image's page through selectIntro.
 * The button passes selectImgId to setWall, or shows a prompt while nothing is picked. Drawer
 * state and the last clicked view id are carried across recreation in the saved-instance bundle.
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
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class FuzhouOtherActivity extends Activity implements OnClickListener {

	/**
	 * Bundle keys: onSaveInstanceState stores the drawer's parcelable and the last clicked view id
	 * under them, and onCreate and onRestoreInstanceState read them back.
	 */
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private MenuDrawer mMenuDrawer;

	private TextView mContentTextView;

	/**
	 * Id of the view last passed to onClick, either a menu item id or a drawable id; saved and
	 * restored with the instance state.
	 */
	private int mActiveViewId;

	/**
	 * Drawable id picked for the wallpaper; 0 means nothing is picked yet, which both the button
	 * and selectIntro test, and generated resource ids are nonzero.
	 */
	private int selectImgId  =0;

	/**
	 * Gallery images in display order; insertImage also uses each drawable id as its ImageView's
	 * view id, so onClick can match a tapped image against R.drawable cases.
	 */
	int[] imageIds = new int[] {R.drawable.f4_46_ksjgf,
			R.drawable.f16_47_ksjgf, R.drawable.f13_38_jyclf,
			R.drawable.f15_68_lxpaf,R.drawable.f14_27_bmkssff,
			R.drawable.f20_7_fgxyf};

	@Override
	public void onCreate(Bundle inState) {
		super.onCreate(inState);
		// On recreation, restores the last clicked id; a fresh start keeps the default 0.
		if (inState != null) {
			mActiveViewId = inState.getInt(STATE_ACTIVE_VIEW_ID);
		}

		// The drawer sits behind the content on the left and can be dragged open from anywhere in
		// the window.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, MenuDrawer.MENU_DRAG_WINDOW);
		// Content and menu layouts are set through the drawer, and both must be in place before
		// the findViewById lookups below.
		mMenuDrawer.setContentView(R.layout.fuzhou); 
		mMenuDrawer.setMenuView(R.layout.menu_scrollview);
		// Home-as-up exists only from API 14; a home tap reaches onOptionsItemSelected, which
		// toggles the drawer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		
		mContentTextView = (TextView) findViewById(R.id.contentText);
		
		findViewById(R.id.item0).setOnClickListener(this);
		findViewById(R.id.item1).setOnClickListener(this);
		findViewById(R.id.item2).setOnClickListener(this);
		findViewById(R.id.item3).setOnClickListener(this);
		findViewById(R.id.item4).setOnClickListener(this);

		LinearLayout gallery= (LinearLayout) findViewById(R.id.gallery);
		
		// Each id is unboxed and wrapped in a fixed-size frame by insertImage.
		for (Integer id : imageIds) {
			gallery.addView(insertImage(id));
		}
		// Read once here and captured by the button's listener below.
		final String select_desc = getString(R.string.select_desc);
		
		Button cs = (Button)findViewById(R.id.cesuan);
		cs.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No image picked yet, so the prompt is shown instead of touching the wallpaper.
				if(selectImgId==0){
					mContentTextView.setText(select_desc);
					} 
				else {
					setWall(selectImgId);
					}
			}
		});
		// Initial intro page; selectIntro later replaces it with the picked image's page.
		WebView webView = (WebView) findViewById(R.id.hc_intro);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "file:///android_asset/sell_other.html";
		webView.loadUrl(url);
		// Slides the drawer partly open for a moment as a hint that a menu exists.
		mMenuDrawer.peekDrawer();
	}

	/**
	 * Builds a 320x320 px centered frame around a 300x300 px image, leaving (320-300)/2 = 10 px on
	 * each side. The drawable is set as the background, so it is stretched to 300x300.
	 */
	private View insertImage(Integer id) {
		LinearLayout layout = new LinearLayout(getApplicationContext());
		layout.setLayoutParams(new LayoutParams(320, 320));
		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setLayoutParams(new LayoutParams(300, 300));
		imageView.setBackgroundResource(id);
		imageView.setOnClickListener(this);
		// The view id equals the drawable id, which is what onClick's switch compares against.
		imageView.setId(id);
		layout.addView(imageView);
		return layout;
	}
	@Override
	protected void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		// Runs after onCreate, so mMenuDrawer already exists when its saved state is applied.
		mMenuDrawer.restoreState(inState.getParcelable(STATE_MENUDRAWER));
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
		// The action bar's up/home button toggles the drawer instead of navigating up.
		case android.R.id.home:
			mMenuDrawer.toggleMenu();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first closes a drawer that is open or still opening; only a closed or closing
		// drawer lets the default back handling run.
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
		// Runs for every click, images included, so the drawer closes and mActiveViewId updates
		// before the switch dispatches.
		mMenuDrawer.setActiveView(v);
		mMenuDrawer.closeMenu();
		mActiveViewId = v.getId();
	
		Intent intent;
	
		// Menu items start activities; item4 starts a new instance of this same class.
		switch (v.getId()) {
		case R.id.item0:
			  intent = new Intent(this, SamplesActivity.class);
		       startActivity(intent);
			break;
			
		case R.id.item1:
			  intent = new Intent(this, FuzhouQiucaiActivity.class);
		       startActivity(intent);
			break;
		case R.id.item2:
			  intent = new Intent(this, FuzhouYinyuanActivity.class);
		       startActivity(intent);
			break;
		case R.id.item3:
			  intent = new Intent(this, FuzhouSafeActivity.class);
		       startActivity(intent);
			break;
		case R.id.item4:
			  intent = new Intent(this, FuzhouOtherActivity.class);
		       startActivity(intent);
			break;
			
		case R.drawable.f10_5_zcjbf:
			selectWall(R.drawable.f10_5_zcjbf);
			selectIntro("f10_5_zcjbf");
			Toast.makeText(this, getString(R.string.f10_5_zcjbf), Toast.LENGTH_SHORT).show();
			 
			break;
		case R.drawable.f11_23_gdryf:
			selectWall(R.drawable.f11_23_gdryf);
			selectIntro("f11_23_gdryf");
			Toast.makeText(this, getString(R.string.f11_23_gdryf), Toast.LENGTH_SHORT).show();
			 
			break;
		case R.drawable.f12_8_clf:
			selectWall(R.drawable.f12_8_clf);
			selectIntro("f12_8_clf");
			Toast.makeText(this, getString(R.string.f12_8_clf), Toast.LENGTH_SHORT).show();
			 
			break;
		case R.drawable.f13_38_jyclf:
			selectWall(R.drawable.f13_38_jyclf);
			selectIntro("f13_38_jyclf");
			Toast.makeText(this, getString(R.string.f13_38_jyclf), Toast.LENGTH_SHORT).show();
			 
			break;
		case R.drawable.f14_27_bmkssff:
			selectWall(R.drawable.f14_27_bmkssff);
			selectIntro("f14_27_bmkssff");
			Toast.makeText(this, getString(R.string.f14_27_bmkssff), Toast.LENGTH_SHORT).show();
	 
			break;
	
			
		case R.drawable.f15_68_lxpaf:
			selectWall(R.drawable.f15_68_lxpaf);
			selectIntro("f15_68_lxpaf");
			Toast.makeText(this, getString(R.string.f15_68_lxpaf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f16_47_ksjgf:
			selectWall(R.drawable.f16_47_ksjgf);
			selectIntro("f16_47_ksjgf");
			Toast.makeText(this, getString(R.string.f16_47_ksjgf), Toast.LENGTH_SHORT).show();
 			 
			break;
		case R.drawable.f17_9_xydcf:
			selectWall(R.drawable.f17_9_xydcf);
			selectIntro("f17_9_xydcf");
			Toast.makeText(this, getString(R.string.f17_9_xydcf), Toast.LENGTH_SHORT).show();
 	
			break;
		case R.drawable.f18_29_zdf:
			selectWall(R.drawable.f18_29_zdf);
			selectIntro("f18_29_zdf");
			Toast.makeText(this, getString(R.string.f18_29_zdf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f19_10_xydcf:
			selectWall(R.drawable.f19_10_xydcf);
			selectIntro("f19_10_xydcf");
			Toast.makeText(this, getString(R.string.f19_10_xydcf), Toast.LENGTH_SHORT).show();
			break;
			
		case R.drawable.f20_7_fgxyf:
			selectWall(R.drawable.f20_7_fgxyf);
			selectIntro("f20_7_fgxyf");
			Toast.makeText(this, getString(R.string.f20_7_fgxyf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f21_15_ffhmf:
			selectWall(R.drawable.f21_15_ffhmf);
			selectIntro("f21_15_ffhmf");
			Toast.makeText(this, getString(R.string.f21_15_ffhmf), Toast.LENGTH_SHORT).show();
			break;
			
		case R.drawable.f1_24_gdryf:
			selectWall(R.drawable.f1_24_gdryf);
			selectIntro("f1_24_gdryf");
			 Toast.makeText(this, getString(R.string.f1_24_gdryf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f2_35_bmhsf:
			selectWall(R.drawable.f2_35_bmhsf);
			selectIntro("f2_35_bmhsf");
			 Toast.makeText(this, getString(R.string.f2_35_bmhsf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f3_1_zcsbgyf:
			selectWall(R.drawable.f3_1_zcsbgyf);
			selectIntro("f3_1_zcsbgyf");
			Toast.makeText(this, getString(R.string.f3_1_zcsbgyf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f4_46_ksjgf:
			selectWall(R.drawable.f4_46_ksjgf);
			selectIntro("f4_46_ksjgf");
				Toast.makeText(this, getString(R.string.f4_46_ksjgf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f5_36_pxf:
			selectWall(R.drawable.f5_36_pxf);
			selectIntro("f5_36_pxf");
			 Toast.makeText(this, getString(R.string.f5_36_pxf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f6_34_bmhsf:
			selectWall(R.drawable.f6_34_bmhsf);
			selectIntro("f6_34_bmhsf");
			 Toast.makeText(this, getString(R.string.f6_34_bmhsf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f7_11_syxlf:
			selectWall(R.drawable.f7_11_syxlf);
			selectIntro("f7_11_syxlf");
			 Toast.makeText(this, getString(R.string.f7_11_syxlf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f8_12_syxlf:
			selectWall(R.drawable.f8_12_syxlf);
			selectIntro("f8_12_syxlf");
			 Toast.makeText(this, getString(R.string.f8_12_syxlf), Toast.LENGTH_SHORT).show();
			break;
		case R.drawable.f9_1_zcsbgyf:
			selectWall(R.drawable.f9_1_zcsbgyf);
			selectIntro("f9_1_zcsbgyf");
			Toast.makeText(this, getString(R.string.f9_1_zcsbgyf), Toast.LENGTH_SHORT).show();
			break;
	
		// Ids matching no case are ignored, apart from the drawer and active-id updates above.
		default:
			break;
		}

	}
	/**
	 * Replaces the system wallpaper with the drawable. The success toast appears only if
	 * setResource returns without throwing.
	 */
	public void setWall(int id){
	
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(this); 
		try { 
	    // Any exception, such as an IOException from reading the resource, skips the success toast
	    // and shows the failure toast instead.
	    wallpaperManager.setResource(id); 
	    Toast.makeText(this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
		} catch (Exception e) { 
	    Toast.makeText(this, getString(R.string.set_fail), Toast.LENGTH_SHORT).show();
	}

	 
	}
	/**
	 * Only records the pick; nothing is applied until the button calls setWall.
	 */
	public void selectWall(int id){
	      selectImgId=id;
	}

	/**
	 * Reapplies the zoom and popup settings each call, then builds the asset URL from the name.
	 * The page is loaded only when an image is picked, yet the hint text is set either way.
	 */
	public void selectIntro(final String img){
		    WebView webView = (WebView) findViewById(R.id.hc_intro);
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			String url = "file:///android_asset/"+img+".html";
			if(selectImgId!=0){
			   webView.loadUrl(url);
			}
			mContentTextView.setText(getString(R.string.set_tip));
	}
	  
	@Override
	public void onResume() {
		super.onResume();
		// Baidu Mobile Stats session tracking; this call and the one in onPause must stay paired.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	public void onDestory(){
		super.onDestroy();
		this.finish();
	}
}
