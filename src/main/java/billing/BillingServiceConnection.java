/*
 * Finishes the helper's setup when Android binds Google Play's billing service, and drops the
 * service when the binding is lost. Both callbacks write straight into IabHelper's public fields,
 * so service and setupDone are state shared with the helper.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/** The helper's connection to Google Play's billing service: setup finishes once it is bound. */
public class BillingServiceConnection implements ServiceConnection {
    private final IabHelper helper;
    private final IabHelper.SetupFinishedListener setupListener;

    public BillingServiceConnection(IabHelper helper, IabHelper.SetupFinishedListener setupListener) {
        this.helper = helper;
        this.setupListener = setupListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A connection that arrives after disposal leaves the helper's fields unchanged and never
        // calls the setup listener.
        if (helper.disposed) {
            return;
        }
        helper.logDebug("Billing service connected.");
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        helper.setupDone = true;
        // Response code 0 is Play's OK, so the listener gets a result described as "0:OK".
        setupListener.onSetupFinished(new BillingResult(0, "Setup successful."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        // Only the service is cleared here; setupDone keeps its value.
        helper.service = null;
    }
}
