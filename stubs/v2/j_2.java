package v2;

/** Stand-in for the mobile ads SDK's full-screen content callback: shown (e), dismissed (b). */
public class j_2 {
	public void b() {
	}

	public void c(a_2 error) {
	}

	public void e() {
	}
}
