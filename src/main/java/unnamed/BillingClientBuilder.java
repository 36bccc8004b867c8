package unnamed;

import android.content.Context;

/**
 * Stand-in for Play Billing's BillingClient.Builder: gathers the listeners and builds the billing
 * client stand-in ({@link AdResource}).
 */
public final class BillingClientBuilder {
    public final Context context;
    /** Hears purchase updates. */
    public MultiPurposeHandler purchaseListener;
    /** Hears billing statistics (kept, not called here). */
    public Object statsListener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public AdResource build() {
        if (purchaseListener == null) {
            ErrorLogger.error("Please provide a valid listener for purchases updates.");
        }
        return new AdResource(context, purchaseListener, statsListener);
    }
}
