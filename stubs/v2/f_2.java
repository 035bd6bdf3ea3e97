package v2;

import android.content.Context;

/** Stand-in for the mobile ads SDK's ad size: an adaptive banner of a width in dp. */
public class f_2 {
	private final int width;

	private f_2(int width) {
		this.width = width;
	}

	public static f_2 a(Context context, int width) {
		return new f_2(width);
	}

	public int getWidth() {
		return width;
	}
}
