/*
 * Tests the in-app purchase that activates the app, from the premium dialog through Play's buy
 * flow to the result the activity receives. activate drives the UI as a user would. The failure
 * test feeds onActivityResult directly with a cancelled, an error and a forged result. The success
 * test calls the purchase listener with a valid purchase. Each test checks the activated flag, the
 * stored santooractdat preference, the helper's async flag and the latest dialog.
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import billing.BillingResult;
import billing.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class ActivationTest {
    /**
     * Purchase data for the activation item. The failure test pairs it with a signature that the
     * activity is expected to reject.
     */
    private static final String PURCHASE = "{\"productId\":\"saz_santoor_activation1\",\"purchaseState\":0}";

    /** Opens the premium dialog from a premium tuning and presses "activate the app". */
    private static void activate(MainActivity activity) {
        // Key 0,7 opens the tuning menu. Tuning 2 is locked for an unactivated user, so clicking
        // it brings up the premium alert.
        PlayDevice.touch(activity.keyButtons[0][7], MotionEvent.ACTION_DOWN, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.note_priority2).performClick();
        AlertDialog premium = ShadowAlertDialog.getLatestAlertDialog();
        premium.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the work that the click posted to the main looper before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void activateStartsThePlayBuyFlow() {
        MainActivity activity = PlayDevice.launch().get();

        activate(activity);

        // 10001 is the request code the buy flow is launched with, and the code the failure test
        // returns to onActivityResult.
        assertEquals(10001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertTrue(activity.billing.asyncInProgress);
        assertFalse(activity.activated);
    }

    @Test
    public void aCancelAnErrorOrABadSignatureClearsTheFlagAndOffersOnlyExit() {
        MainActivity activity = PlayDevice.launch().get();
        Intent cancelled = new Intent().putExtra("RESPONSE_CODE", 1);
        Intent error = new Intent().putExtra("RESPONSE_CODE", 6);
        Intent forged = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", PURCHASE).putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVkIGhlcmU=");
        // Codes 1 and 6 are Play's "User cancelled" and "Error". The third result is OK but
        // carries a signature that should fail verification.
        Object[][] results = {{Activity.RESULT_CANCELED, cancelled}, {Activity.RESULT_OK, error}, {Activity.RESULT_OK, forged}};

        for (Object[] result : results) {
            // Setting the stored activation to true before each round lets the later assertion
            // show that the failure path cleared it.
            activity.prefsEditor.putBoolean("santooractdat", true).commit();
            activate(activity);
            activity.onActivityResult(10001, (Integer) result[0], (Intent) result[1]);

            assertTrue(latestMessage().startsWith("unfortunately activation was not successfull"));
            AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(failed.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
            assertFalse(failed.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
            assertFalse(activity.prefs.getBoolean("santooractdat", true));
            assertFalse(activity.activated);
            assertFalse(activity.billing.asyncInProgress);
        }
    }

    @Test
    public void aSuccessfulPurchaseActivatesAtOnce() throws Exception {
        MainActivity activity = PlayDevice.launch().get();

        activity.purchaseFinishedListener.onPurchaseFinished(new BillingResult(0, "Success"),
                new Purchase("inapp", PURCHASE, ""));

        assertTrue(activity.activated);
        // A successful purchase removes the banner from its container at once, without a relaunch.
        assertNull(activity.adView.getParent());
        assertTrue(activity.prefs.getBoolean("santooractdat", false));
        assertTrue(latestMessage().startsWith("congradulations"));
    }
}
