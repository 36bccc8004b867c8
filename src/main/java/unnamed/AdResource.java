package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play Billing client (BillingClient), which cannot run here. It answers as a
 * device without billing: setup reports BILLING_UNAVAILABLE, no product is for sale and nothing is
 * purchased. Only a test's own call ({@link #setTestProducts}, {@link #setTestPurchases}) changes
 * that. Answers arrive on the main thread, as from the real client. Built by
 * {@link BillingClientBuilder}.
 */
public final class AdResource {
    private static final String TAG = "BillingClient";

    /** Where billing broadcasts would go: the listener of purchase updates. */
    public static final class BroadcastManager {
        public Object listener;
    }

    private static List<ProductDetails> testProducts = Collections.emptyList();
    private static BillingResult testPurchaseResult;
    private static List<PurchaseRecord> testPurchases;

    public final Context context;
    public final BroadcastManager broadcastManager = new BroadcastManager();
    public final MultiPurposeHandler purchaseListener;
    public final Object statsListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    AdResource(Context context, MultiPurposeHandler purchaseListener, Object statsListener) {
        this.context = context;
        this.purchaseListener = purchaseListener;
        this.statsListener = statsListener;
        this.broadcastManager.listener = purchaseListener;
    }

    /** Test only: the products that the store offers from now on (empty: billing is unavailable). */
    public static synchronized void setTestProducts(List<ProductDetails> products) {
        testProducts = products == null ? Collections.<ProductDetails>emptyList() : new ArrayList<>(products);
    }

    /** Test only: what the next purchase flows answer (null: the flow is unavailable). */
    public static synchronized void setTestPurchases(BillingResult result, List<PurchaseRecord> purchases) {
        testPurchaseResult = result;
        testPurchases = purchases;
    }

    /** Test only: back to "no billing". */
    public static synchronized void resetTest() {
        testProducts = Collections.emptyList();
        testPurchaseResult = null;
        testPurchases = null;
    }

    private static synchronized boolean billingAvailable() {
        return !testProducts.isEmpty();
    }

    /** Starts the connection; {@code listener} hears how setup ended. */
    public void connect(final Presenter listener) {
        final boolean available = billingAvailable();
        connected = available;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(available
                        ? new BillingResult(BillingResult.OK, "")
                        : new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing is not available here"));
            }
        });
    }

    public boolean isReady() {
        return connected;
    }

    /** The offered products among {@code productIds} (none unless a test gave some). */
    public synchronized List<ProductDetails> queryProductDetails(List<String> productIds) {
        List<ProductDetails> found = new ArrayList<>();
        if (connected) {
            for (ProductDetails product : testProducts) {
                if (productIds.contains(product.productId)) {
                    found.add(product);
                }
            }
        }
        return found;
    }

    /**
     * Starts buying what {@code params} names from {@code activity}. The outcome goes to the purchase
     * listener: BILLING_UNAVAILABLE unless a test set another.
     */
    public BillingResult launchFlow(Activity activity, FrameworkOpenHelper params) {
        final BillingResult result;
        final List<PurchaseRecord> purchases;
        synchronized (AdResource.class) {
            if (connected && testPurchaseResult != null) {
                result = testPurchaseResult;
                purchases = testPurchases;
            } else {
                result = new BillingResult(connected ? BillingResult.ITEM_UNAVAILABLE : BillingResult.BILLING_UNAVAILABLE,
                        "Billing is not available here");
                purchases = null;
            }
        }
        if (purchaseListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    purchaseListener.onPurchasesUpdated(result, purchases);
                }
            });
        }
        return result;
    }

    /** Acknowledges a purchase; {@code callback} hears the outcome. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final Clock callback) {
        final BillingResult result = connected && params.purchaseToken != null
                ? new BillingResult(BillingResult.OK, "")
                : new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing is not available here");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    /** Logs a billing event ({@code reason}, {@code step}, the result). */
    public void logResult(int reason, int step, Object result) {
        Log.d(TAG, "billing event " + reason + "/" + step + ": " + result);
    }

    /** Same as {@link #logResult}. */
    public void report(int reason, int step, Object result) {
        logResult(reason, step, result);
    }

    /** Ends the connection. */
    public void close() {
        connected = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Same as {@link #close()}. */
    public void release() {
        close();
    }

    /** Same as {@link #close()}. */
    public void destroy() {
        close();
    }
}
