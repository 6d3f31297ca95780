/* Stand-in for the RevMob SDK: shows no ads and touches no network. It logs each ad it is asked for and the screen that asked. */
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity) {
		return new RevMobBanner();
	}

	public void showBanner(Activity activity) {
		Log.d("RevMob", "showBanner " + activity.getLocalClassName());
	}

	public void showFullscreen(Activity activity) {
		Log.d("RevMob", "showFullscreen " + activity.getLocalClassName());
	}
}
