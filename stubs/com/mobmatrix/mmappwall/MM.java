/* Stand-in for MobMatrix's app wall: shows nothing and touches no network. It logs each wall it is asked for and the screen that asked. */
package com.mobmatrix.mmappwall;

import android.app.Activity;
import android.util.Log;

public class MM {

	public MM(Activity activity) {
	}

	public void ShowAppWall(Activity activity) {
		Log.d("MM", "ShowAppWall " + activity.getLocalClassName());
	}
}
