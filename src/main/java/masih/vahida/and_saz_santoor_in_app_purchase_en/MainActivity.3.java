package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import ads.Interstitial;
import billing.BillingHelper;
import billing.BillingResult;

public class MainActivity extends Activity{

	private static final int ACTIVATION_REQUEST_CODE = 10001;

	public SharedPreferences.Editor prefsE1;
	public BillingHelper billing;
	public LinearLayout adContainer;
	public AdView adView;
	public Interstitial interstitialAd;

	// hashmaps to associate sound keys with sound id s in sound pools or
	// streams
	public HashMap<Integer, Integer> allKeysToSoundIdAttachHM;
	public HashMap<Integer, Integer> allKeysToSoundIdNotesHM;

	public HashMap<Integer, Integer> allKeysToSoundIdEffectHM;

	public SoundPool notesSoundPool;
	public SoundPool attachSoundPool;
	public SoundPool effectSoundPool;

	
	// used temporarily to store values for key events
	public int[] allCasesNoteStreamId = new int[36];
	public int[] allCasesNoteAttachId = new int[13];
	public int[] allCasesTempKey = new int[28];

	public float notesVolume = 0.7f;
	public float attachVolume = 0.6f;
	public float noteSoundsVolume = 1.0f;

	public float notesRate = 1.0f;	
	
	public int startKey = 0;

	public float Y1 = 0.0f;
	public float Y2 = 0.0f;
	public float dragSpeed = 0.0f;

	public boolean isPlaying = false;
	public int notesPriority = 0;
	public int languageIndex = 0;

	public MediaPlayer mediaPlayer;
	public MediaPlayer mediaPlayerGhoobTekrar;

	
	public int actionDownIndex = -1;
	public boolean actTestVal1 = false;

	@Override
	public void onDestroy() {
		// Marks the helper disposed and drops its references, so a later checkNotDisposed call
		// fails instead of using a dead service. Unbinding happens only when both context and
		// service are present.
		super.onDestroy();
		// dispose the billing helper and unbind from the billing service
		BillingHelper helper = billing;
		if (helper != null) {
			if (helper.debugLog) {
				Log.d(helper.debugTag, "Disposing.");
			}
			helper.setupDone = false;
			if (helper.serviceConnection != null) {
				if (helper.debugLog) {
					Log.d(helper.debugTag, "Unbinding from service.");
				}
				Context context = helper.context;
				if (context != null && helper.service != null) {
					context.unbindService(helper.serviceConnection);
				}
			}
			helper.disposed = true;
			helper.context = null;
			helper.serviceConnection = null;
			helper.service = null;
			helper.purchaseListener = null;
		}
		billing = null;
	}
	
	public void showPremiumDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				MainActivity.this);
						builder.setTitle("Get Premium");
			builder.setMessage(
					"Unfortunately you don't have access to this function\n"
							+ "to have access to all of app capabilities , use the link below\n"
							+ "this way all of the ads will be removed from your app as well\n"
							+ "do it right now\n"
							+ "if you have already activated the app and your see this message again , repeat the activation . no extra money is needed\n");

		builder.setNeutralButton("activate the app",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						BillingHelper helper = billing;
						BillingHelper.OnPurchaseFinishedListener listener = purchaseFinishedListener;
						// The order matters: the disposed and setup checks run before
						// flagStartAsync, so a failed check never leaves an operation marked as
						// started.
						helper.checkNotDisposed();
						helper.checkSetupDone("launchPurchaseFlow");
						helper.flagStartAsync("launchPurchaseFlow");
						BillingResult result;
						try {
							helper.logDebug("Constructing buy intent for " + "saz_santoor_activation1"
									+ ", item type: " + "inapp");
							Bundle buyIntentBundle = helper.service.getBuyIntent(3,
									helper.context.getPackageName(), "saz_santoor_activation1", "inapp",
									"payload-string");
							int response = helper.getResponseCodeFromBundle(buyIntentBundle);
							// A response of 0 means the buy intent is ready. On this path the
							// async flag is not ended here, and the listener and request code stay
							// on the helper for the result.
							if (response == 0) {
								PendingIntent pendingIntent = (PendingIntent) buyIntentBundle
										.getParcelable("BUY_INTENT");
								helper.logDebug("Launching buy intent for " + "saz_santoor_activation1"
										+ ". Request code: " + ACTIVATION_REQUEST_CODE);
								helper.requestCode = ACTIVATION_REQUEST_CODE;
								helper.purchaseListener = listener;
								helper.purchasingItemType = "inapp";
								startIntentSenderForResult(pendingIntent.getIntentSender(),
										ACTIVATION_REQUEST_CODE, new Intent(), 0, 0, 0);
								return;
							}
							helper.logError("Unable to buy item, Error response: "
									+ BillingHelper.getResponseDesc(response));
							// Every failure path ends the async flag before notifying the
							// listener, so another purchase flow can start.
							helper.flagEndAsync();
							result = new BillingResult(response, "Unable to buy item");
							if (listener != null) {
								listener.onPurchaseFinished(result, null);
							}
						}
						catch (IntentSender.SendIntentException e)
						{
							helper.logError("SendIntentException while launching purchase flow for sku "
									+ "saz_santoor_activation1");
							e.printStackTrace();
							helper.flagEndAsync();
							result = new BillingResult(-1004, "Failed to send intent.");
							if (listener != null) {
								listener.onPurchaseFinished(result, null);
							}
						}
						catch (RemoteException e)
						{
							helper.logError("RemoteException while launching purchase flow for sku "
									+ "saz_santoor_activation1");
							e.printStackTrace();
							helper.flagEndAsync();
							result = new BillingResult(-1001, "Remote exception while starting purchase flow");
							if (listener != null) {
								listener.onPurchaseFinished(result, null);
							}
						}
					}
				});
		builder.setNegativeButton("Return",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}	
	public void updateDragSpeed() {
		// Example: Y1 = 100, Y2 = 120 gives 0.025. Y2 = 200 gives 0.125, which is clamped to 0.05,
		// so any difference beyond 40 saturates.
		dragSpeed = (Y2 - Y1) / 800f;
		if (dragSpeed > 0.05f)
			dragSpeed = 0.05f;
		if (dragSpeed < -0.05f)
			dragSpeed = -0.05f;

	}
	public void adjustRate(int i) {

		// Only retunes while playing. It uses the same i + startKey slot that play() stored, so
		// with notesRate 1.0 the rate stays within 0.95 to 1.05.
		if (isPlaying)
			notesSoundPool.setRate(allCasesNoteStreamId[i + startKey],
					notesRate + dragSpeed);

	}
	public void playAttach(int k, float r, int p) {
		// k must be 0 to 12 and mapped. The stream id is kept so stopAttach can stop it.
		allCasesNoteAttachId[k] = attachSoundPool.play(
				allKeysToSoundIdAttachHM.get(k), attachVolume, attachVolume, 1,
				p, r);
	}
	public void stopAttach() {
		// Stops every attach slot, including ones never played.
		for (int i = 0; i < 13; i++)
			attachSoundPool.stop(allCasesNoteAttachId[i]);
	}
	public void stopTempKeys() {
		for (int i = 0; i < 28; i++)
			effectSoundPool.stop(allCasesTempKey[i]);
	}
	public void playTempKey(int i) {
		// actionDownIndex is passed as the loop count. At its initial -1 the sound repeats until
		// stopTempKeys stops it.
		allCasesTempKey
				[i] = effectSoundPool.play(
						allKeysToSoundIdEffectHM.get(i),
						noteSoundsVolume, noteSoundsVolume, 1, actionDownIndex,
						1f);
	}
	public void play(int k, float r, int p) {
		// k + startKey must be below 36 and present in the notes map. A missing key makes get()
		// return null, and unboxing it throws NullPointerException. In SoundPool.play, p is the
		// loop count and r the playback rate.
		allCasesNoteStreamId[k
				+ startKey] = notesSoundPool
				.play(allKeysToSoundIdNotesHM.get(k + startKey),
						notesVolume, notesVolume, 1, p, r);
	}
	public void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	public void removeAdView() {
		adContainer.removeView(adView);
	}
	public void showActivationFailed() {
	
		// The cleared flag is committed synchronously before the dialog appears. Both exit and
		// cancel kill the process, so the dialog offers no way back into the app.
		actTestVal1 = false;
		prefsE1.putBoolean("santooractdat", false);
		prefsE1.commit();
			
			
			
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MainActivity.this);
							builder.setMessage(
										"unfortunately activation was not successfull\n"
						+ "use the button below to exit from the app"
							);
			builder.setPositiveButton("exit",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					android.os.Process
							.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					android.os.Process
							.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Looping attach and temp-key sounds are stopped before the exit dialog is shown.
			stopAttach();
			stopTempKeys();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
			LayoutInflater inflater = getLayoutInflater();
			View dialogLayout = inflater.inflate(R.layout.activity_exit,null);
			builder.setView(dialogLayout);

			AlertDialog alertDialog = builder.create();

			alertDialog.setMessage("dont forget to see our other apps and rate this app");
			alertDialog.show();
			alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
			Button exitButton = (Button) dialogLayout
					.findViewById(R.id.exit_key);
			Button exitMoreAppsButton = (Button) dialogLayout
					.findViewById(R.id.site_key);
			Button exitRateButton = (Button) dialogLayout
					.findViewById(R.id.rate_key);

			// languageIndex 0 selects English labels; any other value selects the alternate
			// labels.
			if (languageIndex == 0) {
				exitButton.setText("Exit");
				exitMoreAppsButton.setText("Other apps");
				exitRateButton.setText("Rate this app");
			} else {
				exitButton.setText("\u062e\u0631\u0648\u062c");
				exitMoreAppsButton.setText("\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0623\u062e\u0631\u0649");
				exitRateButton.setText("\u0642\u064a\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
			}

			exitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});

			exitMoreAppsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openUrl("http://www.moreapps.example");
					// The link is opened first, then the process is killed.
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
			exitRateButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openUrl("http://market.android.com/details?id=com.example.saz_santoor");
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
		}

			// Returns false for every key, so the event is never consumed here.
			return false;
	}
	
	@Override
	public void onPause() {
		super.onPause();
				
	}
	@Override
	public void onResume() {
		super.onResume();
		// Pools are created only when null, i.e. on the first resume or after onStop released
		// them. Notes get 12 simultaneous streams; attach and effect sounds get one each.
		if (notesSoundPool == null) {
			notesSoundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
		}
		if (attachSoundPool == null) {
			attachSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}
		if (effectSoundPool == null) {
			effectSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}
		SoundLoadTask asyncTask = new SoundLoadTask();
		asyncTask.execute(notesPriority);
		SoundLoadTask asyncTask1 = new SoundLoadTask();
		asyncTask1.execute(notesPriority);
	}
	@Override
	public void onStop() {
		// Each pool and player is released and nulled on the first pass, so later passes skip
		// them. Nulling lets onResume build fresh pools.
		for (int i = 0; i < 36; i++) {
			if (notesSoundPool != null) {
				notesSoundPool.stop(allKeysToSoundIdNotesHM.get(i));
				notesSoundPool.release();
				notesSoundPool = null;
			}
			if (attachSoundPool != null) {
				attachSoundPool.stop(allKeysToSoundIdNotesHM.get(i));
				attachSoundPool.release();
				attachSoundPool = null;
			}
			if (effectSoundPool != null) {
				effectSoundPool.stop(allKeysToSoundIdNotesHM.get(i));
				effectSoundPool.release();
				effectSoundPool = null;
			}
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (mediaPlayerGhoobTekrar != null) {
				mediaPlayerGhoobTekrar.stop();
				mediaPlayerGhoobTekrar.release();
				mediaPlayerGhoobTekrar = null;
			}
		}
		super.onStop();

		
	}
}
