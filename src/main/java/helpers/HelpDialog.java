package helpers;

import android.app.Activity;
import android.app.AlertDialog;

import com.gp.notificationsounds.R;

/** The help text in a dialog with a button that closes it. */
public class HelpDialog {
	public static void show(Activity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.help).setMessage(R.string.help_text)
				.setPositiveButton(R.string.close, null).show();
	}
}
