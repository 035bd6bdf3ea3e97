package l4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the consent SDK's form: a plain dialog whose dismissal stores status 3. */
public class b_2 {
	public void a(Activity activity, a_2 listener) {
		new AlertDialog.Builder(activity).setMessage("Consent").setPositiveButton("OK", null)
				.setOnDismissListener(dialog -> {
					activity.getSharedPreferences(c_2.PREFS, Context.MODE_PRIVATE).edit().putInt("status", 3).apply();
					listener.a(null);
				}).show();
	}

	public interface a_2 {
		void a(e_2 error);
	}
}
