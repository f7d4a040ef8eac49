/*
 * Asks for an overlaying action bar, then lets the inherited onCreate finish setup.
 */
package com.telsadex.activity.fuzhou;

import android.os.Bundle;
import android.view.Window;

public class ActionBarOverlaySample extends WindowSample {
	@Override
	public void onCreate(Bundle inState) {
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(inState);
	}

}
