/* Stand-in for Google Mobile Ads' InterstitialAd: shows no ad and touches no network. It logs each ad it is asked for, and reports each load to its listener on the main thread. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		Log.d("InterstitialAd", "loadAd " + adUnitId);
		// Always reports loaded; real loads can fail.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public void show() {
		Log.d("InterstitialAd", "show " + adUnitId);
	}
}
