/*
 * Wraps several ad SDKs behind one object, and MainActivity and Next each create their own
 * instance. It builds a horizontal strip layout and fills it with an AdMob banner. It loads AdMob
 * interstitials that show themselves once loaded, and starts banner, full-screen and app-wall ads
 * from the other SDKs. State lives in fields, so calls must come in order on the same instance:
 * layout_strip before AdMobBanner, and StartAppAds before StartAppFullPage or StartAppOnBack.
 */
package com.ct.voicechanger.calls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.dynamicappwall.mobmatrix.MMBestApps;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mobmatrix.mmappwall.MM;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class AdClass {
	RevMob revmob;

	RevMobBanner banner;
	LinearLayout layout;
	Context c;

	AdView adView;

	MMBestApps mmb;
	MM mm;

	InterstitialAd interstitial;
	InterstitialAd interstitial1;

	// Ad Unit IDs
	String AD_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	String AD_UNIT_ID_full_page = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	String AD_UNIT_ID_full_page1 = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1";

	// --------------- Layout Strip --------------------------------------

	public LinearLayout layout_strip(Context c) {
		// The context is kept in a field, and the strip built here is kept in layout so that
		// AdMobBanner can add its view to it later.
		this.c = c;
		Log.d("TASG", "entered layout code");
		// Ad Strip
		layout = new LinearLayout(this.c);
		// Full width and only as tall as its content, so the strip takes the height of the banner
		// placed in it.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		return layout;
	}

	// ---------------- Banner Adds-----------------------------------------

	public void AdMobBanner(Context c) {

		// Precondition: layout_strip must already have run on this instance, because layout is
		// only assigned there and the banner view is added to it.
		adView = new AdView(c);
		adView.setAdSize(AdSize.BANNER);

		adView.setAdUnitId(AD_UNIT_ID);

		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	// -------------------Interstitial Ads----------------------------------

	public void AdMobInterstitial(Context c) {
		interstitial = new InterstitialAd(c);
		interstitial.setAdUnitId(AD_UNIT_ID_full_page);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The listener shows the ad as soon as loading finishes, so one call to this method both
		// fetches and displays an interstitial.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}
		});
	}

	public void AdMobInterstitial1(Context c) {
		// Same as AdMobInterstitial but with the second unit ID and its own field, so both
		// interstitials can be loading at once.
		interstitial1 = new InterstitialAd(c);
		interstitial1.setAdUnitId(AD_UNIT_ID_full_page1);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial1.loadAd(adRequest);
		interstitial1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial1.show();
			}
		});
	}

	// ---------------------Revmob Ad----------------------------------------

	public void RevMobBanner(Activity c) {

		// Each call starts the SDK again with the given activity before creating and showing the
		// banner.
		revmob = RevMob.start(c);
		banner = revmob.createBanner(c);
		revmob.showBanner(c);

	}

	public void RevMobFullPageAd(Activity c) {

		revmob = RevMob.start(c);
		revmob.showFullscreen(c);

	}

	// ----------------------StartApp Ad------------------------------------
	private StartAppAd startAppAd;

	public void StartAppAds(Activity c) {
		// Creates the object kept in startAppAd, which StartAppFullPage and StartAppOnBack use,
		// then initialises the SDK and calls onResume followed by onPause.
		startAppAd = new StartAppAd(c);
		StartAppSDK.init(c, "YOUR_STARTAPP_APP_ID", true);
		startAppAd.onResume();
		startAppAd.onPause();
	}

	public void StartAppFullPage(Activity c) {
		StartAppSDK.init(c, "YOUR_STARTAPP_APP_ID", true);
		// Relies on startAppAd from StartAppAds; shows an ad first and then requests the next one.
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	public void StartAppOnBack(Activity c) {
		startAppAd.onBackPressed();
	}

	// ----------------------------MM---------------------------

	public void MMAds(Activity c) {
		// Shows the dynamic app wall at once and leaves a fresh MM object in mm.
		mmb = new MMBestApps(c);
		mmb.ShowDynamicAppWall(c);
		mm = new MM(c);
	}

	public void MMAppWall(Activity c) {
		// Replaces any MM object left by MMAds before showing the app wall.
		mm = new MM(c);

		mm.ShowAppWall(c);

	}
}
