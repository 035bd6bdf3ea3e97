package v2;

/** Stand-in for the mobile ads SDK's ad listener: every callback does nothing until overridden. */
public abstract class b_2 {
	public void e() {
	}

	public void f(k_2 error) {
	}

	public void m() {
	}

	public void q() {
	}
}
