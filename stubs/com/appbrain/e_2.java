package com.appbrain;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for AppBrain's interstitial builder. i() shows no interstitial and answers false,
 * unless a test sets shows.
 */
public class e_2 {
	public static boolean shows = false;

	public static e_2 f() {
		return new e_2();
	}

	public e_2 k(e2.a_2 adId) {
		return this;
	}

	public e_2 n(Activity finishOnExit) {
		return this;
	}

	public e_2 j(Context context) {
		return this;
	}

	public boolean i(Activity activity) {
		return shows;
	}
}
