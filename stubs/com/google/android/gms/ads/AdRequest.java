package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the mobile ads SDK's ad request. No network: the unit ids in FILLED have an ad and
 * every other unit has none. It is empty, so no unit fills, unless a test adds to it. LOADS lists
 * each unit id asked for, in order.
 */
public class AdRequest {
	public static final Set<String> FILLED = new HashSet<>();
	public static final List<String> LOADS = new ArrayList<>();

	/** Answers a load of unitId on the main looper, as a network answer would arrive. */
	public static void answer(String unitId, Runnable fill, Runnable noFill) {
		LOADS.add(unitId);
		new Handler(Looper.getMainLooper()).post(FILLED.contains(unitId) ? fill : noFill);
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
