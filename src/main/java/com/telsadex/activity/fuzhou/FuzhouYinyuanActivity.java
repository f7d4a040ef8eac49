/*
 * Builds a screen with a left-side sliding menu, a horizontal strip of image thumbnails, an HTML
 * description pane and a button that applies the chosen image as the device wallpaper. Tapping a
 * thumbnail stores its drawable id in selectImgId, loads a matching asset page into the WebView
 * and shows a toast. Pressing the button then passes that id to WallpaperManager. The menu rows
 * item0 to item4 start other activities instead. Drawer state and the last clicked view id go
 * through the saved-instance Bundle, and usage statistics are reported on each resume and pause.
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

/**
 * Shows a gallery of images inside a menu drawer layout; a selected image can be set as the wallpaper.
 */
public class FuzhouYinyuanActivity extends Activity implements OnClickListener {

	/**
	 * Bundle keys under which onSaveInstanceState writes the drawer state and active view id, and
	 * onRestoreInstanceState and onCreate read them back.
	 */
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";

	private MenuDrawer mMenuDrawer;

	private TextView mContentTextView;

	private int mActiveViewId;
	/**
	 * Drawable id of the chosen image, where 0 means none has been chosen yet. Android resource
	 * ids are never 0, so the wallpaper button can test for it.
	 */
	private int selectImgId=0;

	/**
	 * The thumbnail's view id is the drawable id itself, so each entry needs a matching case in
	 * onClick to react to taps.
	 */
	int[] imageIds = {R.drawable.f1_24_gdryf,R.drawable.f11_23_gdryf,R.drawable.f17_9_xydcf,R.drawable.f19_10_xydcf,R.drawable.f21_15_ffhmf};      //声明装载图片的数组

	@Override
	public void onCreate(Bundle inState) {
		super.onCreate(inState);
		// inState is null on a fresh start, so the active id is read only when the activity is
		// recreated.
		if (inState != null) {
			mActiveViewId = inState.getInt(STATE_ACTIVE_VIEW_ID);
		}

		// Attach to window to get reference to main content view.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, MenuDrawer.MENU_DRAG_WINDOW);
		// Both layouts must be set before the findViewById calls below, which look up views from
		// the content and the menu.
		mMenuDrawer.setContentView(R.layout.fuzhou);
		mMenuDrawer.setMenuView(R.layout.menu_scrollview);

		// The up arrow is shown only from API 14. onOptionsItemSelected turns presses on it into a
		// drawer toggle.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mContentTextView = (TextView) findViewById(R.id.contentText);

		// Every menu row routes to this activity's onClick, which maps each row to an activity to
		// start.
		findViewById(R.id.item0).setOnClickListener(this);
		findViewById(R.id.item1).setOnClickListener(this);
		findViewById(R.id.item2).setOnClickListener(this);
		findViewById(R.id.item3).setOnClickListener(this);
		findViewById(R.id.item4).setOnClickListener(this);	
		
		LinearLayout gallery = (LinearLayout) findViewById(R.id.gallery);
		// Thumbnails are added left to right in array order. Each id is boxed to Integer for
		// insertImage.
		for (Integer i : imageIds) {
			 gallery.addView(insertImage(i));  
		}  
				
		
		Button cs = (Button) findViewById(R.id.cesuan);  
		// Read once and declared final so the anonymous listener below can capture it.
		final String select_desc=getString(R.string.select_desc);
		cs.setOnClickListener(new OnClickListener() {  
			    
                @Override  
                public void onClick(View v) {  
                    // Without a selected image only show a hint, otherwise set it as wallpaper
               
            	if(selectImgId==0){
            		mContentTextView.setText(select_desc);
            	}else{
            		setWall(selectImgId);            	
            	}
            	
                }  
            });  
      
		
		// Default page shown before any thumbnail is picked. selectIntro later loads the page for
		// the chosen image into this same WebView.
		WebView intro = (WebView) findViewById(R.id.hc_intro);
		intro.getSettings().setSupportZoom(false);
		intro.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "file:///android_asset/sell_yinyuan.html";		
		intro.loadUrl(url);
		
		// Briefly reveals the edge of the menu to hint that a drawer exists.
		mMenuDrawer.peekDrawer();
	}
	//根据图片的ID来插入图片   
	private View insertImage(Integer id) {
		
		// A 320x320 centred wrapper around a 300x300 image leaves 10 pixels of space on each side:
		// (320 - 300) / 2 = 10.
		LinearLayout layout = new LinearLayout(getApplicationContext());  
		ViewGroup.LayoutParams layoutParams =  new ViewGroup.LayoutParams(320,320);  
        layout.setLayoutParams(layoutParams);  
        layout.setGravity(Gravity.CENTER);  
       
        ImageView imageView = new ImageView(getApplicationContext());  
        ViewGroup.LayoutParams layoutParams1 =  new ViewGroup.LayoutParams(300,300);  
        imageView.setLayoutParams(layoutParams1);  
        // The drawable is set as the background, so it is stretched to fill the 300x300 box.
        imageView.setBackgroundResource(id);  
        imageView.setOnClickListener(this);
        // This is what lets onClick tell thumbnails apart through its R.drawable cases.
        imageView.setId(id);
        layout.addView(imageView);  
        
        return layout;   
    }  

	@Override
	protected void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		// This callback runs after onCreate, so mMenuDrawer is already attached when its state is
		// restored.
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
		case android.R.id.home:
			mMenuDrawer.toggleMenu();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		final int drawerState = mMenuDrawer.getDrawerState();
		// While the drawer is open or still opening, Back only closes it. Otherwise the default
		// handling finishes the activity.
		if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
			mMenuDrawer.closeMenu();
			return;
		}

		super.onBackPressed();
	}

	public void onClick(View v) {
		
		// This runs before the switch, so the menu closes for thumbnail clicks as well as for menu
		// rows.
		mMenuDrawer.setActiveView(v);
		mMenuDrawer.closeMenu();
		
		mActiveViewId = v.getId();
		
		Intent i;
		switch(v.getId()){
		case R.drawable.f1_24_gdryf:selectWall(R.drawable.f1_24_gdryf);selectIntro("f1_24_gdryf");Toast.makeText(this, getString(R.string.f1_24_gdryf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f2_35_bmhsf:selectWall(R.drawable.f2_35_bmhsf);selectIntro("f2_35_bmhsf");Toast.makeText(this, getString(R.string.f2_35_bmhsf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f3_1_zcsbgyf:selectWall(R.drawable.f3_1_zcsbgyf);selectIntro("f3_1_zcsbgyf");Toast.makeText(this, getString(R.string.f3_1_zcsbgyf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f4_46_ksjgf:selectWall(R.drawable.f4_46_ksjgf);selectIntro("f4_46_ksjgf");Toast.makeText(this, getString(R.string.f4_46_ksjgf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f5_36_pxf:selectWall(R.drawable.f5_36_pxf);selectIntro("f5_36_pxf");Toast.makeText(this, getString(R.string.f5_36_pxf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f6_34_bmhsf:selectWall(R.drawable.f6_34_bmhsf);selectIntro("f6_34_bmhsf");Toast.makeText(this, getString(R.string.f6_34_bmhsf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f7_11_syxlf:selectWall(R.drawable.f7_11_syxlf);selectIntro("f7_11_syxlf");Toast.makeText(this, getString(R.string.f7_11_syxlf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f8_12_syxlf:selectWall(R.drawable.f8_12_syxlf);selectIntro("f8_12_syxlf");Toast.makeText(this, getString(R.string.f8_12_syxlf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f9_1_zcsbgyf:selectWall(R.drawable.f9_1_zcsbgyf);selectIntro("f9_1_zcsbgyf");Toast.makeText(this, getString(R.string.f9_1_zcsbgyf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f10_5_zcjbf:selectWall(R.drawable.f10_5_zcjbf);selectIntro("f10_5_zcjbf");Toast.makeText(this, getString(R.string.f10_5_zcjbf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f11_23_gdryf:selectWall(R.drawable.f11_23_gdryf);selectIntro("f11_23_gdryf");Toast.makeText(this, getString(R.string.f11_23_gdryf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f12_8_clf:selectWall(R.drawable.f12_8_clf);selectIntro("f12_8_clf");Toast.makeText(this, getString(R.string.f12_8_clf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f13_38_jyclf:selectWall(R.drawable.f13_38_jyclf);selectIntro("f13_38_jyclf");Toast.makeText(this, getString(R.string.f13_38_jyclf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f14_27_bmkssff:selectWall(R.drawable.f14_27_bmkssff);selectIntro("f14_27_bmkssff");Toast.makeText(this, getString(R.string.f14_27_bmkssff), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f15_68_lxpaf:selectWall(R.drawable.f15_68_lxpaf);selectIntro("f15_68_lxpaf");Toast.makeText(this, getString(R.string.f15_68_lxpaf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f16_47_ksjgf:selectWall(R.drawable.f16_47_ksjgf);selectIntro("f16_47_ksjgf");Toast.makeText(this, getString(R.string.f16_47_ksjgf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f17_9_xydcf:selectWall(R.drawable.f17_9_xydcf);selectIntro("f17_9_xydcf");Toast.makeText(this, getString(R.string.f17_9_xydcf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f18_29_zdf:selectWall(R.drawable.f18_29_zdf);selectIntro("f18_29_zdf");Toast.makeText(this, getString(R.string.f18_29_zdf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f19_10_xydcf:selectWall(R.drawable.f19_10_xydcf);selectIntro("f19_10_xydcf");Toast.makeText(this, getString(R.string.f19_10_xydcf), Toast.LENGTH_SHORT).show();break;
		case R.drawable.f20_7_fgxyf:selectWall(R.drawable.f20_7_fgxyf);selectIntro("f20_7_fgxyf");Toast.makeText(this, getString(R.string.f20_7_fgxyf), Toast.LENGTH_SHORT).show();break;				
		case R.drawable.f21_15_ffhmf:selectWall(R.drawable.f21_15_ffhmf);selectIntro("f21_15_ffhmf");Toast.makeText(this, getString(R.string.f21_15_ffhmf), Toast.LENGTH_SHORT).show();break;
		case R.id.item0: i = new Intent(this,SamplesActivity.class);startActivity(i);return;
		case R.id.item1: i = new Intent(this,FuzhouQiucaiActivity.class);startActivity(i);return;
		case R.id.item2: i = new Intent(this,FuzhouYinyuanActivity.class);startActivity(i);return;
		case R.id.item3: i = new Intent(this,FuzhouSafeActivity.class);startActivity(i);return;
		case R.id.item4: i = new Intent(this,FuzhouOtherActivity.class);startActivity(i);return;
		}
		
		
	}
	
	/**
	 * Within this class, the only caller is the wallpaper button, and only after a thumbnail has
	 * set selectImgId.
	 */
	public  void setWall(int wallId){
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);  
		try {			
		// setResource can throw, for instance an IOException. Then the failure toast shows instead.
		wallpaperManager.setResource(wallId);  	
		// The success toast is reached only if setResource returns normally.
		Toast.makeText(this, getString(R.string.set_success),Toast.LENGTH_SHORT).show();
		} catch (Exception e) {			
			Toast.makeText(this, getString(R.string.set_fail),Toast.LENGTH_SHORT).show();
		}
		
	}
	
	public  void selectWall(int wallId){
		// Only records the choice. The wallpaper changes later, when the button is pressed.
		selectImgId=wallId;
	}
	
	public  void selectIntro(String intro){
		
		WebView intro_wb = (WebView) findViewById(R.id.hc_intro);
		// Settings are reapplied on each call, matching those set on the same WebView in onCreate.
		intro_wb.getSettings().setSupportZoom(false);
		intro_wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "file:///android_asset/"+intro+".html";
		// onClick calls selectWall first, so this check holds after every thumbnail tap.
		if(selectImgId!=0)
		intro_wb.loadUrl(url);
		
		// Replaces any earlier message, including select_desc shown when the button was pressed
		// with no image chosen.
		mContentTextView.setText(getString(R.string.set_tip));
	}
	
	
	  public void onResume() {
	        super.onResume();
	        // Paired with StatService.onPause below, so each visible period is reported with a
	        // start and an end.
	        StatService.onResume(this);
	    }
	  
	  public void onPause() {
	        super.onPause();
	        StatService.onPause(this);
	    }

	public void onDestory() {
		super.onDestroy();

		finish();
	}
	
}
