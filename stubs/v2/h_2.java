package v2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the mobile ads SDK's banner view: a plain view as wide as its ad size and 50 dp
 * high, filled with a solid colour when its unit has an ad.
 */
public class h_2 extends View {
	private String adUnitId;
	private f_2 adSize;
	private b_2 adListener;

	public h_2(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(b_2 adListener) {
		this.adListener = adListener;
	}

	public void setAdSize(f_2 adSize) {
		this.adSize = adSize;
	}

	public f_2 getAdSize() {
		return adSize;
	}

	public void b(e_2 request) {
		e_2.answer(adUnitId, () -> setBackgroundColor(Color.rgb(255, 193, 7)), () -> adListener.f(new k_2()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.getWidth() * density), (int) (50 * density));
	}

	/** Destroy, pause and resume: nothing to do without a network. */
	public void a() {
	}

	public void c() {
	}

	public void d() {
	}
}
