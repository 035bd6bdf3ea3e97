/*
 * Shows a list of sounds and opens a detail screen for the tapped one, while also running ads, a
 * consent flow, a rate prompt and a staged exit on back. onCreate drives the setup: it stores the
 * static Resources and a weak self reference, starts the interstitial chain and the exit ad, and
 * requests consent. It then inflates the layout, loads the banner and the native ad chain, and may
 * show the rate prompt. The native and interstitial loaders each try up to three unit ids in turn,
 * and they track progress in shared counters and flags. onBackPressed and showInterstitial later
 * read those counters and flags to decide what to show.
 */
package com.gp.notificationsounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.lang.ref.WeakReference;

import helpers.HelpDialog;
import helpers.NativeAdDialog;
import helpers.QuoteList;

/**
 * The activity is registered as a DialogInterface.OnClickListener, but its onClick is empty, and
 * the dialogs built here attach their own listeners.
 */
public class QuoteReaderActivity extends Activity implements DialogInterface.OnClickListener {
	private AdView bannerAd;
	/**
	 * Static and assigned first in onCreate, because initAppBrainAds, setupAds and the
	 * interstitial callbacks read unit ids through it.
	 */
	public static Resources resources;
 	/**
 	 * Preloaded once in initAppBrainAds during onCreate, and onBackPressed calls show on it
 	 * without a null check.
 	 */
 	private InterstitialBuilder appBrainInterstitial;
	private ConsentForm consentForm;
	private ConsentInformation consentInfo;
	/**
	 * Holds a loaded interstitial until it is shown. It is cleared on a failed load and as soon as
	 * the ad shows, so showInterstitial only shows an ad that has not yet been shown.
	 */
	private InterstitialAd interstitialAd;
	
	/**
	 * The native unit ids are tried in the order 1, 2, 3 by the native load chain, and setupAds
	 * fills them from either the test or the real resources.
	 */
	private String nativeUnitId1;
	private String nativeUnitId2;
	private String nativeUnitId3;
	
	/**
	 * Set at the end of initAppBrainAds so that later calls skip the interstitial load and the
	 * exit ad preload.
	 */
	private boolean adsInitialized;
	/**
	 * Each loader checks this flag to choose between the *_test unit id resources and the real
	 * ones.
	 */
	private boolean testMode=false;//use real ads not test ads
	
	/**
	 * Set only after the last native unit fails, and from then on onBackPressed skips the native
	 * ad dialog.
	 */
	boolean nativeFallbackDone = false;
	/**
	 * Counts the native fallback steps. It is 0 while unit 1 is in flight, 1 after unit 1 fails
	 * and unit 2 is tried, and 2 once unit 3 is tried. Unit 1's success listener drops its ad once
	 * this count is above 0.
	 */
	int nativeLoadCount=0;
	/**
	 * Counts consecutive failures in the current interstitial chain. It is reset to 0 after a
	 * shown ad is dismissed, so the next chain starts again at unit 1.
	 */
	private int interstitialLoadCount = 0;
	
	LinearLayout bannerContainer;  
    /**
     * Keeps the native ad dialog to the first back press only.
     */
    private boolean nativeAdDialogShown=false; 
    /**
     * Marks the start of the two-minute window that showInterstitial enforces. Because onCreate
     * sets it, no interstitial can show in the first two minutes after creation.
     */
    private long lastInterstitialTime = 0;

    /**
     * Exit confirmation. Yes finishes the activity and No only closes the dialog. Both, and a
     * cancel by back or an outside tap, clear exitDialogVisible so the next back press can show it
     * again. The three banners open store pages.
     */
    private void  showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_warning_dialog,
                findViewById(R.id.layoutDialogContainer));
        builder.setView(view);

        ((TextView) view.findViewById(R.id.textTitle)).setText(getResources().getString(R.string.exit));
        ((TextView) view.findViewById(R.id.textMessage)).setText(getResources().getString(R.string.quit));
        ((Button) view.findViewById(R.id.buttonYes)).setText(getResources().getString(R.string.yes));
        ((Button) view.findViewById(R.id.buttonNo)).setText(getResources().getString(R.string.no));
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.check1);

        // The dialog is built before the button listeners so that the anonymous handlers can
        // capture it and dismiss it.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                exitDialogVisible = false;
            }
        });

        view.findViewById(R.id.buttonNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialogVisible = false;
                alertDialog.dismiss();
            }
        });

        view.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialogVisible = false;
                alertDialog.dismiss();
                finish();
            }
        });

        view.findViewById(R.id.banner1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(QuoteReaderActivity.this, R.anim.bounce));
                openDeveloperPage();
            }
        });

        view.findViewById(R.id.banner2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(QuoteReaderActivity.this, R.anim.bounce));
                openPlayStore("com.gp.classictelephone");
            }
        });

        view.findViewById(R.id.banner3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(QuoteReaderActivity.this, R.anim.bounce));
                openPlayStore("com.jlo.loudringtones1");
            }
        });

        // The window background is made transparent so that only the inflated layout's own
        // background is visible.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

	
    /**
     * True from the moment onBackPressed opens the exit dialog until Yes, No or a cancel clears
     * it. While it is true, a back press falls through to the default behaviour.
     */
    boolean exitDialogVisible=false;
	
	/**
	 * Kept weak so that this static field does not hold a finished activity in memory.
	 */
	public static WeakReference<QuoteReaderActivity> instance;
	
	/**
	 * Requests consent status. The form is loaded only when consentInfo.isConsentFormAvailable()
	 * is true. The failure callback is a no-op, so no form is shown then.
	 */
	private void requestConsentInfo() {
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
		// Kept in a field because loadConsentForm reads the consent status from it each time the
		// form loads.
		consentInfo = UserMessagingPlatform.getConsentInformation(this);
		consentInfo.requestConsentInfoUpdate(QuoteReaderActivity.this, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
			@Override
			public void onConsentInfoUpdateSuccess() {
				if (consentInfo.isConsentFormAvailable()) {
					loadConsentForm();
				}
			}
		}, new ConsentInformation.OnConsentInfoUpdateFailureListener() {

			@Override
			public void onConsentInfoUpdateFailure(FormError formError) {
			}
		});
	 
	}
 
	private void initAppBrainAds() {
		if (!adsInitialized) {
			if (!testMode) {
				loadInterstitial(getString(R.string.admob_settings_1));
			} else {
				loadInterstitial(resources.getString(R.string.admob_settings_1_test));
			}
			// Preloaded with the exit ad id and setFinishOnExit(this), so that onBackPressed can
			// ask it to show later.
			appBrainInterstitial = InterstitialBuilder.create().setAdId(AdId.EXIT).setFinishOnExit(this).preload(this);
		}
		adsInitialized = true;
	}
	
	private void setupAds() {
		bannerContainer = findViewById(R.id.admobBannerView);
		bannerAd = new AdView(this);
		if (!testMode) {
			bannerAd.setAdUnitId(resources.getString(R.string.admob_banner));
		} else {
			bannerAd.setAdUnitId(resources.getString(R.string.admob_banner_test));
		}
	 
		bannerAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {

			}

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdOpened() {
			}
		});
		bannerContainer = findViewById(R.id.admobBannerView);
		// Adding the banner needs the inflated layout, which is why onCreate calls setupAds after
		// setContentView.
		bannerContainer.addView(bannerAd);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The size is derived from the screen width and has to be set before loadAd.
		AdSize adSize = getAdSize();
		bannerAd.setAdSize(adSize);
		bannerAd.loadAd(adRequest);
		 
		if(testMode) {
			nativeUnitId1 =resources.getString(R.string.admob_native_1_test);
			nativeUnitId2 =resources.getString(R.string.admob_native_2_test);
			nativeUnitId3 =resources.getString(R.string.admob_native_3_test);
		}else {
			nativeUnitId1 =resources.getString(R.string.admob_native_1);
			nativeUnitId2 =resources.getString(R.string.admob_native_2);
			nativeUnitId3 =resources.getString(R.string.admob_native_3);
		}
		
		// This is the first native request, using unit 1. Its failure hands off to loadNativeAd
		// with unit 2.
		AdLoader.Builder builder = new AdLoader.Builder(this, nativeUnitId1);
		builder.withAdListener(new AdListener() {
		 
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				// Only the first failure of unit 1 starts the fallback, so a repeated callback
				// cannot start a second chain.
				if(nativeLoadCount>0)
					return;
				if(nativeLoadCount==0) {
					nativeLoadCount++;
					loadNativeAd(nativeUnitId2);
				}
			}
		});
		builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

			@Override
			public void onNativeAdLoaded(NativeAd ad) {
				// An ad from unit 1 that arrives after the chain has moved on is dropped, so it
				// cannot overwrite an ad from a later unit.
				if(nativeLoadCount>0)
					return;
				nativeAd=ad;
			}
		});
	 
		AdLoader adLoader = builder.build();
		adLoader.loadAd(new AdRequest.Builder().build());		
	}

	
	/**
	 * Tries the store app first by pinning the market URI to the store package. If no activity
	 * handles that, it opens the web details page in any handler, and if that also fails it shows
	 * a toast.
	 */
	private void openPlayStore(String packageName) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + packageName));
			intent.setPackage("com.android.vending");
			startActivity(intent);
			
		} catch (ActivityNotFoundException anfe) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				startActivity(intent);
				
			} catch (ActivityNotFoundException anfe2) {
				Toast.makeText(QuoteReaderActivity.this,getString(R.string.no_google_play_or_browser),Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Uses the same two-step fallback as openPlayStore, but for the developer page. Both attempts
	 * use the same URL, and only the first is restricted to the store package.
	 */
	private void openDeveloperPage() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://play.google.com/store/apps/developer?id=" + "ExampleDeveloper"));
			intent.setPackage("com.android.vending");
			startActivity(intent);
			
		} catch (ActivityNotFoundException anfe) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://play.google.com/store/apps/developer?id=" + "ExampleDeveloper"));
				startActivity(intent);
				
			} catch (ActivityNotFoundException anfe2) {
				Toast.makeText(QuoteReaderActivity.this,getString(R.string.no_google_play_or_browser),Toast.LENGTH_SHORT).show();
			}
		}
	} 
	/**
	 * Holds the last native ad stored by either loader. It is passed to NativeAdDialog on the
	 * first back press and may still be null if no load has finished by then.
	 */
	NativeAd nativeAd;
	
	/**
	 * Called with unit 2 and then unit 3. Trace: unit 1 fails, so the count becomes 1 and unit 2
	 * loads. Unit 2 fails, so the count becomes 2 and unit 3 loads. Unit 3 fails with the count
	 * still 2, so the else branch sets nativeFallbackDone, and any later call does nothing.
	 */
	private void loadNativeAd(String unitId) {
		if(!nativeFallbackDone) {
			AdLoader.Builder builder = new AdLoader.Builder(this, unitId);
			builder.withAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					super.onAdFailedToLoad(adError);
					if(nativeLoadCount==1) {
						nativeLoadCount++;
						loadNativeAd(nativeUnitId3);
					}else {
						nativeFallbackDone=true;
					}
				}
			});
			builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
				@Override
				public void onNativeAdLoaded(NativeAd ad) {
					nativeAd=ad;
				}
			});
			AdLoader adLoader = builder.build();
			adLoader.loadAd(new AdRequest.Builder().build());
		}
	}
	
	/**
	 * Converts the screen width from pixels to dp for the anchored adaptive banner. For example,
	 * 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411 dp.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Valid only after onCreate has assigned instance, and it returns null once the activity has
	 * been garbage collected.
	 */
	public static QuoteReaderActivity getInstance() {
		return instance.get();
	}

	/**
	 * Walks the settings units in the order 1, 2, 3. Trace: the first failure sets the count to 1
	 * and loads unit 2, the second sets it to 2 and loads unit 3, and the third sets it to 3 and
	 * marks the chain exhausted.
	 */
	private void loadInterstitial(String unitId) {
		if(interstitialsExhausted)
			return;
		InterstitialAd.load(this, unitId, new AdRequest.Builder().build(),
            new InterstitialAdLoadCallback() {
				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					// Clears any earlier ad so that showInterstitial cannot show a stale one.
					interstitialAd = null;
					interstitialLoadCount++;
					if(interstitialLoadCount==1) {
						if(testMode) {
							loadInterstitial(resources.getString(R.string.admob_settings_2_test));
						}else {
							loadInterstitial(resources.getString(R.string.admob_settings_2));
						}
					}else if (interstitialLoadCount==2) {
						if(testMode) {
							loadInterstitial(resources.getString(R.string.admob_settings_3_test));
						}else {
							loadInterstitial(resources.getString(R.string.admob_settings_3));
						}
					}else{
						interstitialsExhausted=true;
					}
				}
			    
				@Override
				public void onAdLoaded(InterstitialAd interstitialAd) {
					// Assigned through QuoteReaderActivity.this because the callback parameter has
					// the same name and shadows the field.
					QuoteReaderActivity.this.interstitialAd = interstitialAd;
					QuoteReaderActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Resets the failure count and starts a fresh chain from unit 1, so
							// each dismissal preloads the next ad.
							interstitialLoadCount=0;
							if(!testMode) {
								loadInterstitial(resources.getString(R.string.admob_settings_1));
							}else {
								loadInterstitial(resources.getString(R.string.admob_settings_1_test));
							}
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
						}

						@Override
						public void onAdShowedFullScreenContent() {
							// Cleared as soon as the ad shows, so a second showInterstitial call
							// cannot show the same ad again.
							QuoteReaderActivity.this.interstitialAd = null;
						}
					});
				}
			});
	}

	/**
	 * Set after the third consecutive failure, and nothing in this class resets it. Once it is
	 * set, loadInterstitial returns at once for the rest of this activity's life.
	 */
	boolean interstitialsExhausted=false;
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Plays the reverse slide when returning from the detail screen, mirroring the forward
		// slide that onItemClick sets.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		super.onActivityResult(requestCode, resultCode, data);
	}
	 
	
	@Override
	public void onBackPressed() {
 		// Back is staged. The first press shows the native ad dialog once, unless every native
 		// unit failed. A later press shows the exit dialog only when appBrainInterstitial.show(this)
 		// returns false and the dialog is not already up. Otherwise the default back runs.
 		if (!nativeFallbackDone&&!nativeAdDialogShown) {
			new NativeAdDialog(this, nativeAd).show();
			nativeAdDialogShown=true;
		} else if (!appBrainInterstitial.show(this)&&!exitDialogVisible) {
			exitDialogVisible = true;
			showExitDialog(); 
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run first, because the ad setup calls that follow read unit ids through the
		// static field.
		resources = getResources();
		instance = new WeakReference<>(this);
		// Starts the cooldown that showInterstitial checks.
		lastInterstitialTime = SystemClock.elapsedRealtime();
		// Keeps the screen on while this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Can run before setContentView because it touches no views.
		initAppBrainAds();
		requestConsentInfo();
		setContentView(R.layout.main);
		// The volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Must follow setContentView, because it looks up the banner container in the layout.
		setupAds();
		// Each launch counts toward the rate prompt threshold.
		showRatePrompt();
			
		Button helpButton = findViewById(R.id.help);
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HelpDialog.show(QuoteReaderActivity.this);
			}
		});

		ListView quoteList = findViewById(R.id.quotes_list);
		quoteList.setAdapter(new QuoteAdapter(QuoteReaderActivity.this));
		quoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions 0 to 44 map to sound1 to sound45, that is position + 1; for example,
				// position 9 gets R.raw.sound10. Position 45 opens the developer page instead, and
				// any other position starts nothing. Every detail launch uses request code 0.
				Intent indivIntent = new Intent(QuoteReaderActivity.this,QuoteDetail.class);
				indivIntent.putExtra("position", position);
				switch (position) {
				case 0: 
					indivIntent.putExtra("sound", R.raw.sound1);
					startActivityForResult(indivIntent, 0);
					break;
				case 1: 
					indivIntent.putExtra("sound", R.raw.sound2);
					startActivityForResult(indivIntent, 0);
					break;
				case 2: 
					indivIntent.putExtra("sound", R.raw.sound3);
					startActivityForResult(indivIntent, 0);
					break;
				case 3: 
					indivIntent.putExtra("sound", R.raw.sound4);
					startActivityForResult(indivIntent, 0);
					break;
				case 4: 
					indivIntent.putExtra("sound", R.raw.sound5);
					startActivityForResult(indivIntent, 0);
					break;
				case 5: 
					indivIntent.putExtra("sound", R.raw.sound6);
					startActivityForResult(indivIntent, 0);
					break;
				case 6: 
					indivIntent.putExtra("sound", R.raw.sound7);
					startActivityForResult(indivIntent, 0);
					break;
				case 7: 
					indivIntent.putExtra("sound", R.raw.sound8);
					startActivityForResult(indivIntent, 0);
					break;
				case 8: 
					indivIntent.putExtra("sound", R.raw.sound9);
					startActivityForResult(indivIntent, 0);
					break;
				case 9: 
					indivIntent.putExtra("sound", R.raw.sound10);
					startActivityForResult(indivIntent, 0);
					break;
				case 10: 
					indivIntent.putExtra("sound", R.raw.sound11);
					startActivityForResult(indivIntent, 0);
					break;
				case 11: 
					indivIntent.putExtra("sound", R.raw.sound12);
					startActivityForResult(indivIntent, 0);
					break;
				case 12: 
					indivIntent.putExtra("sound", R.raw.sound13);
					startActivityForResult(indivIntent, 0);
					break;
				case 13: 
					indivIntent.putExtra("sound", R.raw.sound14);
					startActivityForResult(indivIntent, 0);
					break;
				case 14: 
					indivIntent.putExtra("sound", R.raw.sound15);
					startActivityForResult(indivIntent, 0);
					break;
				case 15: 
					indivIntent.putExtra("sound", R.raw.sound16);
					startActivityForResult(indivIntent, 0);
					break;
				case 16: 
					indivIntent.putExtra("sound", R.raw.sound17);
					startActivityForResult(indivIntent, 0);
					break;
				case 17: 
					indivIntent.putExtra("sound", R.raw.sound18);
					startActivityForResult(indivIntent, 0);
					break;
				case 18: 
					indivIntent.putExtra("sound", R.raw.sound19);
					startActivityForResult(indivIntent, 0);
					break;
				case 19: 
					indivIntent.putExtra("sound", R.raw.sound20);
					startActivityForResult(indivIntent, 0);
					break;
				case 20: 
					indivIntent.putExtra("sound", R.raw.sound21);
					startActivityForResult(indivIntent, 0);
					break;
				case 21: 
					indivIntent.putExtra("sound", R.raw.sound22);
					startActivityForResult(indivIntent, 0);
					break;
				case 22: 
					indivIntent.putExtra("sound", R.raw.sound23);
					startActivityForResult(indivIntent, 0);
					break;
				case 23: 
					indivIntent.putExtra("sound", R.raw.sound24);
					startActivityForResult(indivIntent, 0);
					break;
				case 24: 
					indivIntent.putExtra("sound", R.raw.sound25);
					startActivityForResult(indivIntent, 0);
					break;
				case 25: 
					indivIntent.putExtra("sound", R.raw.sound26);
					startActivityForResult(indivIntent, 0);
					break;
				case 26: 
					indivIntent.putExtra("sound", R.raw.sound27);
					startActivityForResult(indivIntent, 0);
					break;
				case 27: 
					indivIntent.putExtra("sound", R.raw.sound28);
					startActivityForResult(indivIntent, 0);
					break;
				case 28: 
					indivIntent.putExtra("sound", R.raw.sound29);
					startActivityForResult(indivIntent, 0);
					break;
				case 29: 
					indivIntent.putExtra("sound", R.raw.sound30);
					startActivityForResult(indivIntent, 0);
					break;
				case 30: 
					indivIntent.putExtra("sound", R.raw.sound31);
					startActivityForResult(indivIntent, 0);
					break;
				case 31: 
					indivIntent.putExtra("sound", R.raw.sound32);
					startActivityForResult(indivIntent, 0);
					break;
				case 32: 
					indivIntent.putExtra("sound", R.raw.sound33);
					startActivityForResult(indivIntent, 0);
					break;
				case 33: 
					indivIntent.putExtra("sound", R.raw.sound34);
					startActivityForResult(indivIntent, 0);
					break;
				case 34: 
					indivIntent.putExtra("sound", R.raw.sound35);
					startActivityForResult(indivIntent, 0);
					break;
				case 35: 
					indivIntent.putExtra("sound", R.raw.sound36);
					startActivityForResult(indivIntent, 0);
					break;
				case 36: 
					indivIntent.putExtra("sound", R.raw.sound37);
					startActivityForResult(indivIntent, 0);
					break;
				case 37: 
					indivIntent.putExtra("sound", R.raw.sound38);
					startActivityForResult(indivIntent, 0);
					break;
				case 38: 
					indivIntent.putExtra("sound", R.raw.sound39);
					startActivityForResult(indivIntent, 0);
					break;
				case 39: 
					indivIntent.putExtra("sound", R.raw.sound40);
					startActivityForResult(indivIntent, 0);
					break;
				case 40: 
					indivIntent.putExtra("sound", R.raw.sound41);
					startActivityForResult(indivIntent, 0);
					break;
				case 41: 
					indivIntent.putExtra("sound", R.raw.sound42);
					startActivityForResult(indivIntent, 0);
					break;
				case 42: 
					indivIntent.putExtra("sound", R.raw.sound43);
					startActivityForResult(indivIntent, 0);
					break;
				case 43: 
					indivIntent.putExtra("sound", R.raw.sound44);
					startActivityForResult(indivIntent, 0);
					break;
				case 44: 
					indivIntent.putExtra("sound", R.raw.sound45);
					startActivityForResult(indivIntent, 0);
					break;
				case 45:
					openDeveloperPage();
					break;
				default:
					break;
				}
				// This transition runs for every tapped position, including 45 and the default
				// case, where no activity is started.
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}

		});

	}
   
	@Override
	protected void onDestroy() {
		// The null check is there because bannerAd is only created in setupAds.
		if(bannerAd!=null) {
			bannerAd.destroy();
		}
		setVisible(false);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
        super.onPause();
		if(bannerAd!=null)
			bannerAd.pause();
		setVisible(false);
	}
	
	@Override
	public void onResume() {
        super.onResume();
		if(bannerAd!=null)
			bannerAd.resume();
		setVisible(true);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		setVisible(false);
		super.onStop();
	}
	
	/**
	 * Declared static, so it holds no reference to the activity beyond the context it uses for the
	 * inflater. The row count comes from QuoteList, and each row is bound by its position.
	 */
	public static class QuoteAdapter extends BaseAdapter {
		private final QuoteList quotes;
		private final LayoutInflater inflater;
 
		QuoteAdapter(Context context) {
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.quotes = new QuoteList();
		}

		public int getCount() {
			return quotes.size();
		}

		/**
		 * Returns the position itself, boxed as an Integer, rather than the list entry.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is passed in; otherwise convertView is
			// reused and only its text is replaced.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_layout,parent, false);
 			}

			TextView textView = convertView.findViewById(R.id.text);
			// Each list entry is an Integer string resource id, and setText(int) resolves it.
			textView.setText(quotes.getQuotes().get(position));
			
			return convertView;
		}
	}
	
	/**
	 * Loads the consent form and shows it only while the status is required. The load failure
	 * callback is empty, so a failed load ends the show-and-reload loop.
	 */
	public void loadConsentForm() {
		UserMessagingPlatform.loadConsentForm(this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
			@Override
			public void onConsentFormLoadSuccess(ConsentForm form) {
				consentForm = form;
				// status required: a consent form has to be shown
				if(consentInfo.getConsentStatus()==ConsentInformation.ConsentStatus.REQUIRED) {
					form.show(QuoteReaderActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
						@Override
						public void onConsentFormDismissed(FormError formError) {
							// Reloads the form after it closes. The form is shown again while the
							// status stays required, and the loop ends once the status changes.
							loadConsentForm();
						}
					});	
				}				
			}
		},new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
			@Override
			public void onConsentFormLoadFailure(FormError formError) {
			}
		});
	} 
 
	/**
	 * Returns early when less than 120000 ms have passed since the last attempt. For example,
	 * after creation at 10000 ms, a call at 100000 ms is blocked because 90000 is less than
	 * 120000, while a call at 131000 ms goes on. The timestamp moves forward even when no ad is
	 * loaded, which starts a new two-minute wait.
	 */
	public void showInterstitial() {
        if(SystemClock.elapsedRealtime()-lastInterstitialTime<1000*120){
        	return;
		}  
		lastInterstitialTime = SystemClock.elapsedRealtime();
		if (interstitialAd != null) {
			interstitialAd.show(this);
		}
	}
    
	/**
	 * Trace: on the first launch voter is 0, so no prompt, and it becomes 1. On the second launch
	 * voter is 1, so no prompt, and it becomes 2. On the third launch voter is 2 and voted is
	 * false, so the prompt shows and voter becomes 3.
	 */
	public void showRatePrompt() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean voted = prefs.getBoolean("voted", false);
		final int voter = prefs.getInt("voter", 0);
 	
		if ((!voted) && (voter>=2)) {
			SharedPreferences.Editor ed = prefs.edit();
			// voted is saved before the dialog shows, so the prompt appears only once, even if it
			// is dismissed without pressing a button.
			ed.putBoolean("voted", true);
			ed.apply();
			String appTitle = getString(R.string.pleaserate) + " " + getString(R.string.app_name);
			String description = getString(R.string.helpmake) + " " + getString(R.string.app_name) + " " + getString(R.string.better);
	 
			AlertDialog.Builder builder = new AlertDialog.Builder(QuoteReaderActivity.this);
			builder.setTitle(appTitle).setMessage(description)
			
			.setPositiveButton(getString(R.string.yes),new  DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
 				openPlayStore(getString(R.string.package_url));
				SharedPreferences.Editor ed = prefs.edit();
				ed.putBoolean("voted", true);
				ed.apply();
				dialog.dismiss();
			}
			})
			
			.setNegativeButton(getString(R.string.no),new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){
						// voter here is the value read before this launch's increment, captured as
						// a final local.
						if (voter >= 1) {
							SharedPreferences.Editor ed = prefs.edit();
							ed.putBoolean("voted", true);
							ed.apply();
						} else {
							SharedPreferences.Editor ed = prefs.edit();
							ed.putInt("voter", voter + 1);
				 
							ed.apply();
						}
						dialog.dismiss();
					}
				
			});
			AlertDialog alert = builder.create();
			alert.show();

		}
			
			// Runs on every call, whether or not the prompt showed, so voter keeps counting
			// launches.
			SharedPreferences.Editor ed = prefs.edit();
			ed.putInt("voter", voter + 1);
			ed.apply();
	
	}

	/**
	 * Empty callback for the listener interface the class implements.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
