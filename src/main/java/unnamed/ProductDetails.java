package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails: one product for sale. The product id is read as
 * {@code productId} and as {@code c}; the subscription offers ({@link PricingPhaseList} items) as
 * {@code offerDetails} and as {@code h}. The billing stand-in ({@link AdResource}) offers none
 * unless a test gives some.
 */
public final class ProductDetails {
    /** A one-time purchase offer. */
    public static final class OneTimeOffer {
        public final String offerToken;

        public OneTimeOffer(String offerToken) {
            this.offerToken = offerToken;
        }
    }

    public final String productId;
    public final String c;
    public final JSONObject json;
    public final List offerDetails;
    public final List h;
    private final OneTimeOffer oneTimeOffer;

    /**
     * @param json the product's JSON (e.g. {"productId":"...","packageName":"..."})
     * @param offers the subscription offers, first one first
     * @param oneTimeOffer the one-time offer, or null
     */
    public ProductDetails(String json, List<PricingPhaseList> offers, OneTimeOffer oneTimeOffer) throws JSONException {
        this.json = new JSONObject(json);
        this.productId = this.json.optString("productId");
        this.c = productId;
        this.offerDetails = new ArrayList<>(offers);
        this.h = offerDetails;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimeOffer getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }
}
