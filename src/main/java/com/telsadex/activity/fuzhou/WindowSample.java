/*
 * Wraps the whole window in a left-hand MenuDrawer whose content and menu come from two layouts,
 * and sends the five menu items to the launcher list or to one of four screens. The home button
 * toggles the drawer, and Back closes an open or opening drawer before it leaves the screen. The
 * drawer's state and the id of the last tapped item survive recreation through the saved-state
 * Bundle.
 */
package com.telsadex.activity.fuzhou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * A menu drawer in window-drag mode around one line of text; its menu opens the same screens as
 * the picture screens' menus.
 */
public class WindowSample extends Activity implements View.OnClickListener {

	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";

	private MenuDrawer mMenuDrawer;
	private int mActiveViewId;

	@Override
	public void onCreate(Bundle inState) {
		super.onCreate(inState);
		// A null Bundle means a fresh start, so the id keeps its default of 0.
		if (inState != null) {
			mActiveViewId = inState.getInt(STATE_ACTIVE_VIEW_ID);
		}

		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, MenuDrawer.MENU_DRAG_WINDOW);
		mMenuDrawer.setContentView(R.layout.window_sample);
		mMenuDrawer.setMenuView(R.layout.menu_scrollview);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// These lookups run only after both layouts are set on the drawer, so the activity can
		// find views from either layout.
		findViewById(R.id.item0).setOnClickListener(this);
		findViewById(R.id.item1).setOnClickListener(this);
		findViewById(R.id.item2).setOnClickListener(this);
		findViewById(R.id.item3).setOnClickListener(this);
		findViewById(R.id.item4).setOnClickListener(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		// Runs after onCreate, so the drawer attached there already exists to take back the state
		// saved under STATE_MENUDRAWER.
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
		if (drawerState == MenuDrawer.STATE_OPEN
				|| drawerState == MenuDrawer.STATE_OPENING) {
			mMenuDrawer.closeMenu();
			return;
		}

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Marks the tapped item as active and closes the drawer before starting the chosen screen;
		// an id outside the five cases still closes the drawer but starts nothing.
		mMenuDrawer.setActiveView(v);
		mMenuDrawer.closeMenu();
		mActiveViewId = v.getId();

		switch (v.getId()) {
		case R.id.item0:
			startActivity(new Intent(this, SamplesActivity.class));
			break;
		case R.id.item1:
			startActivity(new Intent(this, FuzhouQiucaiActivity.class));
			break;
		case R.id.item2:
			startActivity(new Intent(this, FuzhouYinyuanActivity.class));
			break;
		case R.id.item3:
			startActivity(new Intent(this, FuzhouSafeActivity.class));
			break;
		case R.id.item4:
			startActivity(new Intent(this, FuzhouOtherActivity.class));
			break;
		}
	}
}
