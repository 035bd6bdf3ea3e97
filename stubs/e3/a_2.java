package e3;

import android.app.Activity;
import android.content.Context;

import v2.e_2;
import v2.j_2;
import v2.k_2;

/** Stand-in for the mobile ads SDK's interstitial: showing it reports shown, then dismissed. */
public class a_2 {
	private j_2 callback;

	public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
		e_2.answer(unitId, () -> loadCallback.b(new a_2()), () -> loadCallback.a(new k_2()));
	}

	public void b(j_2 callback) {
		this.callback = callback;
	}

	public void d(Activity activity) {
		callback.e();
		callback.b();
	}
}
