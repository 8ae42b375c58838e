package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import b.b.b.b.a.d_2;
import b.b.b.b.f.a.xm1;

import billing.IabHelper;
import billing.IabResult;
import billing.Purchase;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import org.json.JSONException;

public class MainActivity extends Activity {
	private final static String app_id = "saz_santoor_activation1";

	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public IabHelper iabHelper;
	public LinearLayout adLayout;
	public AdView adView;
	public b.b.b.b.a.i interstitialAd;
	public HashMap<Integer, Integer> soundPoolIds;
	public HashMap<Integer, Integer> soundPool2Ids;
	public HashMap<Integer, Integer> soundPool3Ids;
	public SoundPool soundPool, soundPool2, soundPool3;
	public MediaPlayer mediaPlayer, mediaPlayer2;
	public int[] soundPoolStreams = new int[36];
	public int[] soundPool2Streams = new int[13];
	public int[] soundPool3Streams = new int[28];
	public float rate = 0.7f;
	public float rateKO = 0.6f;
	public float volumeKO = 1.0f;
	public float volume = 1.0f;
	public int tarabNumber = 0;
	public Button[][] DotButtons = new Button[2][12];
	public Button[][] DotButtons2 = new Button[2][12];
	public float playTime = 0;
	public float TotalTime = 0;
	public float playTime2 = 0;
	public boolean musicTimerRuning = false;
	public int doutinterKey = 0;
	public int drobaInterKey = 0;
	public int ad_display_counter = 0;
	public int ad_display_interval = 5;
	public boolean isPlay = true;
	public boolean keyTouchActive = false;
	public Rect[] keyRects = new Rect[25];
	public int[] lastKeyForTouch = new int[24];
	public boolean stopOnSlide = false;
	public int MusicNumber = -1;
	public int touchStartKey = 0;
	public int mediaplayernumber = 0;
	public boolean isActivated = false;

	public IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	};

	public IabHelper.OnPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnPurchaseFinishedListener() {
		@Override
		public void onPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.response != 0) {
				// handle error
				Log.d("Main Activity", "Error purchasing: " + result);
				showActivationFailed();
				return;
			}
			else if (purchase.sku.equals(app_id)) {
				isActivated = true;
				removeAdView();

				prefsEditor.putBoolean("santooractdat", isActivated);
				prefsEditor.commit();
				new AlertDialog.Builder(MainActivity.this)
						.setMessage("congradulations\nyour app is activated now\nyou wont see any ads in your app from now on\n")
						.setPositiveButton("ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int k) {
							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
							}
						}).show();
			}
			else {
				showActivationFailed();
			}

			if (isActivated) {
				removeAdView();

				prefsEditor.putBoolean("santooractdat", isActivated);
				prefsEditor.commit();
			}
		}
	};

	// Plays every key that a touch begun on one key slides over
	public void handleKeyTouch(MotionEvent event, int pn) {
		if (!keyTouchActive) {
			keyTouchActive = true;
			touchStartKey = pn;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();

		for (int n = 0; n < 24; n++) {
			if (keyRects[n].contains(x + keyRects[touchStartKey].left, y + keyRects[touchStartKey].top)) {
				if (lastKeyForTouch[pn] != n) {
					if (stopOnSlide) {
						for (int i = 0; i < 24; i++)
							soundPool.stop(soundPoolStreams[i]);
					}
					playPrimary(n, volume, 0);
					lastKeyForTouch[pn] = n;
				}
			}
		}
	}

	public void showAdIfDue() {
		// every few calls, show the interstitial ad unless the app is activated
		ad_display_counter++;

		if (ad_display_counter > ad_display_interval) {
			ad_display_counter = 0;
			if (!isActivated && interstitialAd.a()) {
				interstitialAd.b();
				d_2 adRequest = new d_2.a_2().a();
				adView.a(adRequest);
			}
		}
	}

	public final void addTestDevice() {
		d_2.a_2 builder = new d_2.a_2();
		builder.a.d.add("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		d_2 adRequest2 = builder.a();
		interstitialAd.a(adRequest2);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("Main Activity", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Let the billing helper's logic handle purchase results
		IabHelper helper = iabHelper;
		boolean handled = false;
		if (requestCode == helper.requestCode) {
			helper.checkNotDisposed();
			helper.checkSetupDone("handleActivityResult");
			helper.flagEndAsync();
			if (data == null) {
				helper.logError("Null data in IAB activity result.");
				IabResult result = new IabResult(-1002, "Null data in IAB result");
				if (helper.purchaseListener != null) {
					helper.purchaseListener.onPurchaseFinished(result, null);
				}
			}
			else {
				Object responseObject = data.getExtras().get("RESPONSE_CODE");
				int responseCode;
				if (responseObject == null) {
					helper.logError("Intent with no response code, assuming OK (known issue)");
					responseCode = 0;
				}
				else if (responseObject instanceof Integer) {
					responseCode = (Integer) responseObject;
				}
				else if (responseObject instanceof Long) {
					responseCode = (int) ((Long) responseObject).longValue();
				}
				else {
					helper.logError("Unexpected type for intent response code.");
					helper.logError(responseObject.getClass().getName());
					throw new RuntimeException(new StringBuilder("Unexpected type for intent response code: ")
							.append(responseObject.getClass().getName()).toString());
				}
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

				// -1 is Activity.RESULT_OK, 0 is Activity.RESULT_CANCELED
				if (resultCode == -1 && responseCode == 0) {
					if (helper.debugLog) {
						Log.d(helper.debugTag, "Successful resultcode from purchase activity.");
					}
					helper.logDebug("Purchase data: " + purchaseData);
					helper.logDebug("Data signature: " + dataSignature);
					helper.logDebug("Extras: " + data.getExtras());
					helper.logDebug("Expected item type: " + helper.purchasingItemType);
					if (purchaseData != null && dataSignature != null) {
						try {
							Purchase purchase = new Purchase(helper.purchasingItemType, purchaseData, dataSignature);
							String sku = purchase.sku;
							if (!xm1.a(helper.signatureBase64, purchaseData, dataSignature)) {
								helper.logError("Purchase signature verification FAILED for sku " + sku);
								IabResult result = new IabResult(-1003, "Signature verification failed for sku " + sku);
								if (helper.purchaseListener != null) {
									helper.purchaseListener.onPurchaseFinished(result, purchase);
								}
							}
							else {
								if (helper.debugLog) {
									Log.d(helper.debugTag, "Purchase signature successfully verified.");
								}
								if (helper.purchaseListener != null) {
									IabResult result = new IabResult(0, "Success");
									helper.purchaseListener.onPurchaseFinished(result, purchase);
								}
							}
						}
						catch (JSONException e) {
							helper.logError("Failed to parse purchase data.");
							e.printStackTrace();
							IabResult result = new IabResult(-1002, "Failed to parse purchase data.");
							if (helper.purchaseListener != null) {
								helper.purchaseListener.onPurchaseFinished(result, null);
							}
						}
					}
					else {
						helper.logError("BUG: either purchaseData or dataSignature is null.");
						helper.logDebug("Extras: " + data.getExtras().toString());
						IabResult result = new IabResult(-1008, "IAB returned null purchaseData or dataSignature");
						if (helper.purchaseListener != null) {
							helper.purchaseListener.onPurchaseFinished(result, null);
						}
					}
				}
				else if (resultCode == -1) {
					helper.logDebug("Result code was OK but in-app billing response was not OK: "
							+ IabHelper.getResponseDesc(responseCode));
					if (helper.purchaseListener != null) {
						IabResult result = new IabResult(responseCode, "Problem purchashing item.");
						helper.purchaseListener.onPurchaseFinished(result, null);
					}
				}
				else if (resultCode == 0) {
					helper.logDebug("Purchase canceled - Response: " + IabHelper.getResponseDesc(responseCode));
					IabResult result = new IabResult(-1005, "User canceled.");
					if (helper.purchaseListener != null) {
						helper.purchaseListener.onPurchaseFinished(result, null);
					}
				}
				else {
					helper.logError("Purchase failed. Result code: " + Integer.toString(resultCode) + ". Response: "
							+ IabHelper.getResponseDesc(responseCode));
					IabResult result = new IabResult(-1006, "Unknown purchase response.");
					if (helper.purchaseListener != null) {
						helper.purchaseListener.onPurchaseFinished(result, null);
					}
				}
			}
			handled = true;
		}

		if (!handled) {
			// not handled by the billing logic
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d("Main Activity", "onActivityResult handled by IABUtil.");
		}
		if (isActivated) {
			removeAdView();

			prefsEditor.putBoolean("santooractdat", isActivated);
			prefsEditor.commit();
		}
	}

}
