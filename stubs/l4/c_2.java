package l4;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent information. A form is always available; the status is 2
 * (required) until the stand-in form has been dismissed once, then 3, kept in its own preferences.
 */
public class c_2 {
	static final String PREFS = "consent_stand_in";
	private final SharedPreferences prefs;

	c_2(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public boolean a() {
		return true;
	}

	public void b(Activity activity, d_2 params, b_2 success, a_2 failure) {
		new Handler(Looper.getMainLooper()).post(success::a);
	}

	public int c() {
		return prefs.getInt("status", 2);
	}

	public interface b_2 {
		void a();
	}

	public interface a_2 {
		void a(e_2 error);
	}
}
