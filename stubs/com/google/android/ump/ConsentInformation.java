package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent information. A form is always available; the status is
 * required until the stand-in form has been dismissed once, then obtained, kept in its own
 * preferences.
 */
public class ConsentInformation {
	static final String PREFS = "consent_stand_in";
	private final SharedPreferences prefs;

	ConsentInformation(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public boolean isConsentFormAvailable() {
		return true;
	}

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
			OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
		new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
	}

	public int getConsentStatus() {
		return prefs.getInt("status", ConsentStatus.REQUIRED);
	}

	public interface ConsentStatus {
		int REQUIRED = 2;
		int OBTAINED = 3;
	}

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}
}
