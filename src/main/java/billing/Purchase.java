package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as Google Play reports it in its signed purchase data. */
public class Purchase {
    public String sku;

    /** Reads the purchased item from the purchase data, a JSON object. */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        sku = new JSONObject(jsonPurchaseInfo).optString("productId");
    }
}
