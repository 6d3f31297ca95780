/* Stand-in for the StartApp SDK's ads: shows no ads and touches no network. It logs each ad it is asked for with the app id given to StartAppSDK. */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void loadAd() {
		Log.d("StartAppAd", "loadAd " + StartAppSDK.appId);
	}

	public void showAd() {
		Log.d("StartAppAd", "showAd " + StartAppSDK.appId);
	}

	public void onBackPressed() {
		Log.d("StartAppAd", "onBackPressed " + StartAppSDK.appId);
	}
}
