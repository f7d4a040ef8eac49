/*
 * Shows a plain list of screen labels from a string array and, on a tap, starts the activity at
 * the same position in SAMPLES, so labels and classes are matched only by their order.
 */
package com.telsadex.activity.fuzhou;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher, and the screen that each drawer menu's item0 opens: it lists the screens by name,
 * and a tap starts the chosen one.
 */
public class SamplesActivity extends ListActivity {

	/**
	 * In the order of the labels in R.array.samples.
	 */
	private static final Class<?>[] SAMPLES = { FuzhouQiucaiActivity.class,
			FuzhouYinyuanActivity.class, FuzhouSafeActivity.class,
			FuzhouOtherActivity.class, ActionBarOverlaySample.class };

	@Override
	public void onCreate(Bundle inState) {
		super.onCreate(inState);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.samples)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// A position with no class in SAMPLES, as from an extra label, throws
		// ArrayIndexOutOfBoundsException.
		startActivity(new Intent(this, SAMPLES[position]));
	}
}
