package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the mobile ads SDK's interstitial: showing it reports shown, then dismissed. */
public class InterstitialAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		AdRequest.answer(unitId, () -> loadCallback.onAdLoaded(new InterstitialAd()),
				() -> loadCallback.onAdFailedToLoad(new LoadAdError()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	/**
	 * Displays nothing, unlike the SDK, which reports dismissal only after the user closes the ad.
	 */
	public void show(Activity activity) {
		callback.onAdShowedFullScreenContent();
		callback.onAdDismissedFullScreenContent();
	}
}
