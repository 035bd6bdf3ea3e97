package e3;

import v2.k_2;

/** Stand-in for the mobile ads SDK's interstitial load callback: failed (a) or loaded (b). */
public abstract class b_2 {
	public abstract void a(k_2 error);

	public abstract void b(a_2 ad);
}
