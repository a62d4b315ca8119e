// Stand-in for the ad service's interstitial (the ad service is not rebuilt here): ready as soon
// as it is loaded; showing it draws nothing, so it closes at once and calls onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener adListener = new AdListener();
	private boolean ready;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		ready = true;
	}

	/** Whether an ad is loaded and ready to show. */
	public boolean isLoaded() {
		return ready;
	}

	/** Shows the ad, which closes at once. */
	public void show() {
		ready = false;
		adListener.onAdClosed();
	}
}
