package helpers;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.gp.notificationsounds.R;

/** Shows the loaded native ad, if any, in a dialog with a button that closes it. */
public class NativeAdDialog {
	private final Activity activity;
	private final NativeAd nativeAd;

	public NativeAdDialog(Activity activity, NativeAd nativeAd) {
		this.activity = activity;
		this.nativeAd = nativeAd;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setPositiveButton(R.string.close, null);
		if (nativeAd != null) {
			builder.setTitle(nativeAd.getHeadline());
		}
		builder.show();
	}
}
