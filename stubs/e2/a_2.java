package e2;

/** Stand-in for AppBrain's ad placement ids. */
public class a_2 {
	public static final a_2 k = new a_2();
}
