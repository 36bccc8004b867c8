package unnamed;

import android.util.Log;

import com.prisavan.learnarabic.Billing.Sub_Final_buy;

import java.util.Arrays;
import java.util.List;

/**
 * Hears how a billing connection (see {@link AdResource}) came up, for the screen in {@code target}.
 * Kind 0: the purchase screen ({@link Sub_Final_buy}); once billing is ready it takes the
 * subscription products that are for sale into the screen's productDetailsList and shows their
 * prices ({@link MultiCallbackListener#updatePrices}). Other kinds only hold their target.
 */
public final class Presenter {
    /** The three subscription plans of the purchase screen. */
    public static final List<String> SUBSCRIPTION_IDS = Arrays.asList(
            "prisavan_learn_monthly", "prisavan_learn_annually", "prisavan_learn_three_month");

    public final int kind;
    public final Object target;

    public Presenter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onBillingSetupFinished(BillingResult result) {
        if (kind != 0) {
            return;
        }
        Sub_Final_buy screen = (Sub_Final_buy) target;
        if (result.responseCode != BillingResult.OK) {
            Log.i("BillingClient", "billing setup: " + result.responseCode + " " + result.debugMessage);
            return;
        }
        if (screen.isFinishing() || screen.billingClient == null) {
            return;
        }
        CallbackDispatcher2 products = new CallbackDispatcher2(28);
        products.target = screen.billingClient.queryProductDetails(SUBSCRIPTION_IDS);
        new MultiCallbackListener(0, new SubscriptionActivityHolder(0, screen)).updatePrices(result, products);
    }

    public void onBillingServiceDisconnected() {
        Log.i("BillingClient", "billing service disconnected");
    }
}
