package l4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK's entry point: consent information and form loading. */
public class f_2 {
	public static c_2 a(Context context) {
		return new c_2(context);
	}

	public static void b(Context context, b_2 success, a_2 failure) {
		new Handler(Looper.getMainLooper()).post(() -> success.a(new l4.b_2()));
	}

	public interface b_2 {
		void a(l4.b_2 form);
	}

	public interface a_2 {
		void b(e_2 error);
	}
}
