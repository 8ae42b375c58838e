package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import java.util.List;

/**
 * Queries the owned in-app purchases on its own thread, then ends the helper's async operation
 * through the caller's handler, so that a purchase can start afterwards. The inventory listener
 * declares no callback, and sku details are no part of this app's inventory.
 */
public class InventoryQueryTask implements Runnable {
    private final IabHelper helper;
    private final Handler handler;

    public InventoryQueryTask(IabHelper helper, boolean querySkuDetails, List<String> moreSkus,
            IabHelper.InventoryListener listener, Handler handler) {
        this.helper = helper;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Bundle owned = helper.service.getPurchases(3, helper.context.getPackageName(), "inapp", null);
            int response = helper.getResponseCodeFromBundle(owned);
            helper.logDebug("Owned items: " + owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                    + ", response: " + IabHelper.getResponseDesc(response));
        } catch (RemoteException e) {
            helper.logError("RemoteException while querying owned items.");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                helper.flagEndAsync();
            }
        });
    }
}
