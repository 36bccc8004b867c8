package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase: the purchase as JSON ({@code purchase}: purchaseState,
 * acknowledged, purchaseToken, productId ...).
 */
public final class PurchaseRecord {
    public final JSONObject purchase;

    public PurchaseRecord(String json) throws JSONException {
        this.purchase = new JSONObject(json);
    }
}
