package com.appbrain;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for AppBrain's interstitial builder. show() shows no interstitial and answers false,
 * unless a test sets shows.
 */
public class InterstitialBuilder {
	public static boolean shows = false;

	public static InterstitialBuilder create() {
		return new InterstitialBuilder();
	}

	public InterstitialBuilder setAdId(AdId adId) {
		return this;
	}

	public InterstitialBuilder setFinishOnExit(Activity finishOnExit) {
		return this;
	}

	public InterstitialBuilder preload(Context context) {
		return this;
	}

	public boolean show(Activity activity) {
		return shows;
	}
}
