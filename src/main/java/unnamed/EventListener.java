package unnamed;

/** Told that purchases changed. */
public interface EventListener {
    void onPurchasesUpdated(BillingResult result, java.util.List<PurchaseRecord> purchases);
}
