package com.google.android.gms.ads.nativead;

/** Stand-in for the mobile ads SDK's native ad: only its headline. */
public class a_2 {
	private final String headline;

	public a_2(String headline) {
		this.headline = headline;
	}

	public String getHeadline() {
		return headline;
	}

	public interface c_2 {
		void a(a_2 ad);
	}
}
