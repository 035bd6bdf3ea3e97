package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the mobile ads SDK's native ad loader. A filled unit hands an ad whose headline is its unit id. */
public class AdLoader {
	private final Builder builder;

	private AdLoader(Builder builder) {
		this.builder = builder;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(builder.unitId,
				() -> builder.loaded.onNativeAdLoaded(new NativeAd(builder.unitId)),
				() -> builder.listener.onAdFailedToLoad(new LoadAdError()));
	}

	public static class Builder {
		private final String unitId;
		private AdListener listener;
		private NativeAd.OnNativeAdLoadedListener loaded;

		public Builder(Context context, String unitId) {
			this.unitId = unitId;
		}

		public Builder withAdListener(AdListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener loaded) {
			this.loaded = loaded;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
