package v2;

import android.content.Context;

/** Stand-in for the mobile ads SDK's native ad loader. A filled unit hands an ad whose headline is its unit id. */
public class d_2 {
	private final a_2 builder;

	private d_2(a_2 builder) {
		this.builder = builder;
	}

	public void a(e_2 request) {
		e_2.answer(builder.unitId,
				() -> builder.loaded.a(new com.google.android.gms.ads.nativead.a_2(builder.unitId)),
				() -> builder.listener.f(new k_2()));
	}

	public static class a_2 {
		private final String unitId;
		private b_2 listener;
		private com.google.android.gms.ads.nativead.a_2.c_2 loaded;

		public a_2(Context context, String unitId) {
			this.unitId = unitId;
		}

		public a_2 e(b_2 listener) {
			this.listener = listener;
			return this;
		}

		public a_2 c(com.google.android.gms.ads.nativead.a_2.c_2 loaded) {
			this.loaded = loaded;
			return this;
		}

		public d_2 a() {
			return new d_2(this);
		}
	}
}
