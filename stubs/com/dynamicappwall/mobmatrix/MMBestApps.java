/* Stand-in for MobMatrix's best-apps wall: shows nothing and touches no network. It logs each wall it is asked for and the screen that asked. */
package com.dynamicappwall.mobmatrix;

import android.app.Activity;
import android.util.Log;

public class MMBestApps {

	public MMBestApps(Activity activity) {
	}

	public void ShowDynamicAppWall(Activity activity) {
		Log.d("MMBestApps", "ShowDynamicAppWall " + activity.getLocalClassName());
	}
}
