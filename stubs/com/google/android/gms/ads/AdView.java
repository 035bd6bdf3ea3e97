package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the mobile ads SDK's banner view: a plain view as wide as its ad size and 50 dp
 * high, filled with a solid colour when its unit has an ad.
 */
public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(adUnitId, () -> setBackgroundColor(Color.rgb(255, 193, 7)), () -> adListener.onAdFailedToLoad(new LoadAdError()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.getWidth() * density), (int) (50 * density));
	}

	/** Destroy, pause and resume: nothing to do without a network. */
	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
