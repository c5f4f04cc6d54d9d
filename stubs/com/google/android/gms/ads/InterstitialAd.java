// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loadAd finishes later, posted to the main looper,
// then calls onAdLoaded; show() logs a line in place of a full-screen ad. No ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Logs even when nothing has loaded. The SDK shows no ad until one is loaded.
	 */
	public void show() {
		Log.i("InterstitialAd", "shown " + adUnitId);
	}
}
