/* Stand-in for the StartApp SDK's set-up: it keeps the app id and touches no network. */
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {

	static String appId;

	public static void init(Context context, String appId, boolean returnAds) {
		StartAppSDK.appId = appId;
	}
}
