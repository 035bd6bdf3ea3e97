package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the consent SDK's form: a plain dialog whose dismissal stores the status obtained. */
public class ConsentForm {
	public void show(Activity activity, OnConsentFormDismissedListener listener) {
		new AlertDialog.Builder(activity).setMessage("Consent").setPositiveButton("OK", null)
				.setOnDismissListener(dialog -> {
					activity.getSharedPreferences(ConsentInformation.PREFS, Context.MODE_PRIVATE).edit()
							.putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
					listener.onConsentFormDismissed(null);
				}).show();
	}

	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError error);
	}
}
