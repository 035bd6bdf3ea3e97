package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's full-screen content callback: shown, then dismissed. */
public class FullScreenContentCallback {
	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError error) {
	}

	public void onAdShowedFullScreenContent() {
	}
}
