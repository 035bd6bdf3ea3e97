package com.google.android.gms.ads.nativead;

/** Stand-in for the mobile ads SDK's native ad: only its headline. */
public class NativeAd {
	private final String headline;

	public NativeAd(String headline) {
		this.headline = headline;
	}

	public String getHeadline() {
		return headline;
	}

	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd ad);
	}
}
