/*
 * Drives QuoteReaderActivity and QuoteDetail under Robolectric against stub ad and consent SDKs.
 * AdRequest.FILLED chooses which ad units answer with an ad, AdRequest.LOADS records every unit
 * asked for, and InterstitialBuilder.shows sets what the AppBrain exit ad reports. These are
 * static, so noAds resets them before each test. Stub answers are posted to the main looper, so
 * start() idles it before a test reads results. Tests cover list rows, navigation extras and
 * animations, playback, back-press dialogs, ad fallback chains and throttling, consent, store-link
 * fallbacks and the rate prompt.
 */
package com.gp.notificationsounds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class QuoteReaderActivityTest {
	/**
	 * The developer page that the more-apps row and the first exit banner are expected to open.
	 */
	private static final String DEVELOPER_PAGE = "http://play.google.com/store/apps/developer?id=ExampleDeveloper";

	/**
	 * Without this reset, one test's filled units, load log or AppBrain answer would carry into
	 * the next, because the fields are static.
	 */
	@Before
	public void noAds() {
		AdRequest.FILLED.clear();
		AdRequest.LOADS.clear();
		InterstitialBuilder.shows = false;
	}

	/**
	 * setup() runs create, start, resume and visible. The idle then runs the answers the stubs
	 * posted, so ad loads and the consent update have finished when this returns.
	 */
	private static QuoteReaderActivity start() {
		QuoteReaderActivity activity = Robolectric.buildActivity(QuoteReaderActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	private static ListView list(QuoteReaderActivity activity) {
		return activity.findViewById(R.id.quotes_list);
	}

	/**
	 * Builds the row view fresh from the adapter rather than reading a laid-out child, so rows
	 * beyond the visible screen, such as 45, can be read.
	 */
	private static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text)).getText().toString();
	}

	/**
	 * Clicks with a null view, using the position as the id, then takes and consumes the next
	 * started intent. A later call therefore sees only newer starts.
	 */
	private static Intent tap(QuoteReaderActivity activity, int position) {
		list(activity).performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Opens the first sound's detail from a real tap intent, so its onCreate runs and asks the
	 * activity for an interstitial.
	 */
	private static QuoteDetail openSound(QuoteReaderActivity activity) {
		return Robolectric.buildActivity(QuoteDetail.class, tap(activity, 0)).setup().get();
	}

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * String.valueOf turns a missing title into "null" instead of throwing.
	 */
	private static String title(Dialog dialog) {
		return String.valueOf(shadowOf((AlertDialog) dialog).getTitle());
	}

	/**
	 * Keeps the logged unit ids with this prefix, in order. For example, "native" keeps
	 * native-unit-1 and drops settings-unit-1.
	 */
	private static List<String> loads(String kind) {
		List<String> units = new ArrayList<>();
		for (String unit : AdRequest.LOADS) {
			if (unit.startsWith(kind)) {
				units.add(unit);
			}
		}
		return units;
	}

	/**
	 * Consumes the next started intent. A null package means the link was not tied to the Play
	 * Store app, which is the browser fallback.
	 */
	private static void assertOpens(QuoteReaderActivity activity, String address, String packageName) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
		assertEquals(packageName, intent.getPackage());
	}

	@Test
	public void startShowsEverySoundAndTheBanner() {
		QuoteReaderActivity activity = start();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		ListView list = list(activity);
		// 46 rows are expected: positions 0 to 44 are the sounds and 45 is the more-apps row.
		assertEquals(46, list.getAdapter().getCount());
		assertEquals("Sound 1", row(list, 0));
		assertEquals("Sound 45", row(list, 44));
		assertEquals("More apps", row(list, 45));
		assertTrue(((LinearLayout) activity.findViewById(R.id.admobBannerView)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void tappingARowOpensItsSoundAndComingBackSlides() {
		QuoteReaderActivity activity = start();
		Intent first = tap(activity, 0);
		assertEquals(QuoteDetail.class.getName(), first.getComponent().getClassName());
		assertEquals(0, first.getIntExtra("position", -1));
		assertEquals(R.raw.sound1, first.getIntExtra("sound", -1));
		assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		Intent last = tap(activity, 44);
		assertEquals(44, last.getIntExtra("position", -1));
		assertEquals(R.raw.sound45, last.getIntExtra("sound", -1));
		// Simulates returning from the detail screen with a cancelled result. The slide-left
		// transition is expected after that return.
		shadowOf(activity).receiveResult(last, android.app.Activity.RESULT_CANCELED, null);
		assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void detailPlaysItsSoundAndReleasesItWhenDone() {
		QuoteReaderActivity activity = start();
		// Tells the shadow player about the sound45 resource, 600 ms long with no preparation
		// delay, so it can play and complete it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.gp.notificationsounds/" + R.raw.sound45),
				new ShadowMediaPlayer.MediaInfo(600, 0));
		QuoteDetail detail = Robolectric.buildActivity(QuoteDetail.class, tap(activity, 44)).setup().get();
		assertEquals("Sound 45", ((TextView) detail.findViewById(R.id.name)).getText().toString());
		detail.findViewById(R.id.play).performClick();
		// Reads the package-private player field directly.
		assertTrue(detail.player.isPlaying());
		// One second of looper time passes the 600 ms clip, so the completion listener releases
		// the player and clears the field.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(detail.player);
	}

	@Test
	public void helpShowsTheHelpDialog() {
		QuoteReaderActivity activity = start();
		activity.findViewById(R.id.help).performClick();
		assertEquals(activity.getString(R.string.help_text), shadowOf(latest()).getMessage().toString());
		latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismissal is posted, so the looper must run before isShowing turns false.
		shadowOf(getMainLooper()).idle();
		assertFalse(latest().isShowing());
	}

	@Test
	public void backWithoutAdsShowsTheExitDialogEachTime() {
		QuoteReaderActivity activity = start();
		activity.onBackPressed();
		AlertDialog exit = latest();
		assertEquals("Exit", ((TextView) exit.findViewById(R.id.textTitle)).getText().toString());
		exit.findViewById(R.id.buttonNo).performClick();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		AlertDialog again = latest();
		// Each back press builds a new exit dialog rather than reusing the old one.
		assertNotSame(exit, again);
		again.findViewById(R.id.banner1).performClick();
		// A tapped banner is expected to start an animation as well as open its store page.
		assertNotNull(again.findViewById(R.id.banner1).getAnimation());
		assertOpens(activity, DEVELOPER_PAGE, "com.android.vending");
		again.findViewById(R.id.banner2).performClick();
		assertOpens(activity, "market://details?id=com.gp.classictelephone", "com.android.vending");
		again.findViewById(R.id.banner3).performClick();
		assertOpens(activity, "market://details?id=com.jlo.loudringtones1", "com.android.vending");
		again.findViewById(R.id.buttonYes).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backShowsTheNativeAdOnceThenExitUnlessAppBrainShows() {
		AdRequest.FILLED.add("native-unit-1");
		QuoteReaderActivity activity = start();
		activity.onBackPressed();
		assertEquals("native-unit-1", title(latest()));
		// The second back press goes to the exit dialog, so the native ad is shown only once.
		activity.onBackPressed();
		AlertDialog exit = latest();
		assertEquals("Exit", ((TextView) exit.findViewById(R.id.textTitle)).getText().toString());
		exit.findViewById(R.id.buttonNo).performClick();

		// Once AppBrain reports that it showed, back finishes the activity without a new dialog,
		// so the latest dialog is still the old exit one.
		InterstitialBuilder.shows = true;
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertSame(exit, latest());
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void bannerHasItsUnitAndTheWindowWidthInDp() {
		QuoteReaderActivity activity = start();
		AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.admobBannerView)).getChildAt(0);
		assertEquals("banner-unit", banner.getAdUnitId());
		int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
		assertEquals(widthPixels / 3, banner.getAdSize().getWidth());
		assertEquals(widthPixels, banner.getWidth());
	}

	@Test
	public void nativeChainTriesEachUnitOnFailure() {
		QuoteReaderActivity activity = start();
		assertEquals(Arrays.asList("native-unit-1", "native-unit-2", "native-unit-3"), loads("native"));
		assertTrue(activity.nativeFallbackDone);

		// Clears the log so that the second start's loads are counted alone.
		AdRequest.LOADS.clear();
		AdRequest.FILLED.add("native-unit-2");
		activity = start();
		// The chain stops at the first unit that fills and leaves the flag false.
		assertEquals(Arrays.asList("native-unit-1", "native-unit-2"), loads("native"));
		assertFalse(activity.nativeFallbackDone);
		activity.onBackPressed();
		assertEquals("native-unit-2", title(latest()));
	}

	@Test
	public void interstitialChainAndTwoMinuteThrottle() {
		QuoteReaderActivity activity = start();
		assertEquals(Arrays.asList("settings-unit-1", "settings-unit-2", "settings-unit-3"), loads("settings"));
		assertTrue(activity.interstitialsExhausted);

		AdRequest.LOADS.clear();
		AdRequest.FILLED.add("settings-unit-1");
		activity = start();
		openSound(activity);
		// Opening a sound right after start adds no load of its own.
		assertEquals(Arrays.asList("settings-unit-1"), loads("settings"));
		// Two minutes of looper time let the next open add one more load of settings-unit-1.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(2));
		openSound(activity);
		assertEquals(Arrays.asList("settings-unit-1", "settings-unit-1"), loads("settings"));
		openSound(activity);
		// An open straight after that adds nothing, so loads are throttled to one per two minutes.
		assertEquals(2, loads("settings").size());
	}

	@Test
	public void consentFormShowsUntilDismissed() {
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog form = latest();
		assertEquals("Consent", shadowOf(form).getMessage().toString());
		// Dismissing the stub form stores the obtained status, so the next start shows no form.
		// The shown-dialog count, which builds up over the test, therefore stays at 1.
		form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void storeLinksFallBackToTheBrowserThenAToast() {
		QuoteReaderActivity activity = start();
		list(activity).performItemClick(null, 45, 45);
		assertOpens(activity, DEVELOPER_PAGE, "com.android.vending");

		// From here on, startActivity throws when no activity resolves the intent. With neither a
		// store app nor a browser installed, the activity must fall back to a toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		list(activity).performItemClick(null, 45, 45);
		assertEquals(activity.getString(R.string.no_google_play_or_browser), ShadowToast.getTextOfLatestToast());

		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		filter.addDataScheme("https");
		// Registers a browser for http and https views. The developer page then opens with no
		// package set, and the exit banner switches to an https Play page.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
		list(activity).performItemClick(null, 45, 45);
		assertOpens(activity, DEVELOPER_PAGE, null);
		activity.onBackPressed();
		latest().findViewById(R.id.banner2).performClick();
		assertOpens(activity, "https://play.google.com/store/apps/details?id=com.gp.classictelephone", null);
	}

	/**
	 * Consent forms are never dismissed in the rate test and pile up on every start, so dialogs
	 * are picked out by their title.
	 */
	private static List<AlertDialog> rateDialogs() {
		List<AlertDialog> found = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && title(dialog).equals("Please rate Notification Sounds")) {
				found.add((AlertDialog) dialog);
			}
		}
		return found;
	}

	@Test
	public void rateDialogOnTheThirdStartOnly() {
		start();
		start();
		assertTrue(rateDialogs().isEmpty());
		QuoteReaderActivity third = start();
		assertEquals(1, rateDialogs().size());
		AlertDialog rate = rateDialogs().get(0);
		assertEquals("Help make Notification Sounds better", shadowOf(rate).getMessage().toString());
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// The positive button opens the app's own store page in the Play Store.
		assertOpens(third, "market://details?id=com.gp.notificationsounds", "com.android.vending");
		start();
		assertEquals(1, rateDialogs().size());
	}
}
