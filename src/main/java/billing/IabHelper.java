/*
 * Holds the billing state that the service connection, the inventory query and the purchase flow
 * share, and guards its use. BillingServiceConnection marks setup done. checkNotDisposed and
 * checkSetupDone throw IllegalStateException, so a caller that runs them first fails before it
 * reaches the service. flagStartAsync and flagEndAsync bracket async work and allow one operation
 * at a time. Codes read from Play's bundles go through getResponseCodeFromBundle, and
 * getResponseDesc turns any code into the text that BillingResult appends to its message.
 */
package billing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

/**
 * State of the app's in-app billing: the connection to Google Play's billing service, the key
 * that purchase signatures are checked against, and the one async operation allowed at a time.
 */
public class IabHelper {
    public boolean debugLog = false;
    public String debugTag = "IabHelper";

    public boolean setupDone = false;
    public boolean disposed = false;
    public boolean asyncInProgress = false;
    /**
     * Holds the name of the running async operation for messages; it is the empty string when none
     * runs.
     */
    public String asyncOperation = "";

    public Context context;
    public IInAppBillingService service;
    public BillingServiceConnection serviceConnection;

    /** The app's public key, base64, that purchase signatures are checked against. */
    public String signatureBase64;

    /** Request code, item type and listener of the purchase in progress. */
    public int requestCode;
    public String purchasingItemType;
    public OnPurchaseFinishedListener purchaseListener;

    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface InventoryListener {
    }

    public IabHelper(Context context, String base64PublicKey) {
        // The helper keeps the application context, not the context passed in, so it holds no
        // reference to an activity.
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * When an operation is already running, this throws before changing any state, so the first
     * operation's name survives. For example, starting "launchPurchaseFlow" during "refresh
     * inventory" throws and leaves asyncOperation as "refresh inventory".
     */
    public void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    /**
     * The flag is cleared whether or not an operation was started.
     */
    public void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    /** The bundle's RESPONSE_CODE; Play leaves it out when the answer is OK. */
    public int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        // A bundle without the key gives null here and reads as 0, the OK code.
        if (code == null) {
            logDebug("Bundle with no response code, assuming OK (known issue)");
            return 0;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            // A Long is narrowed to int, so 7L gives 7; values outside the int range wrap.
            return (int) ((Long) code).longValue();
        }
        // Any other type, such as the String "7", is logged as an error and then thrown.
        logError("Unexpected type for bundle response code: " + code.getClass().getName());
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /** Play's response codes are 0 and up; the helper's own run from -1001 down. */
    public static String getResponseDesc(int code) {
        String[] play = {"OK", "User cancelled", "Unknown", "Billing unavailable", "Item unavailable",
                "Developer error", "Error", "Item already owned", "Item not owned"};
        String[] own = {"Remote exception", "Bad response", "Signature verification failed",
                "Send intent failed", "User cancelled", "Unknown purchase response", "Missing token",
                "Unknown error"};
        // For example, code 7 gives "7:Item already owned".
        if (code >= 0 && code < play.length) {
            return code + ":" + play[code];
        }
        // The helper's own codes map from -1001 down to index 0 up. For example, -1003 gives index
        // 2, "Signature verification failed". -1008 is the last valid code, at index 7. -1009, -1
        // and 9 all fall through to "Unknown".
        if (code <= -1001 && code > -1001 - own.length) {
            return code + ":" + own[-1001 - code];
        }
        return code + ":Unknown";
    }

    /**
     * Debug lines are written only when debugLog is set, while logError always writes.
     */
    public void logDebug(String msg) {
        if (debugLog) {
            Log.d(debugTag, msg);
        }
    }

    public void logError(String msg) {
        Log.e(debugTag, "In-app billing error: " + msg);
    }
}
