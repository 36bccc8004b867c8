package unnamed;

/**
 * Stand-in for Play Billing's PricingPhase: one price of a subscription offer. {@code a} is the
 * formatted price, {@code b} the price in micros, {@code c} the ISO currency code.
 */
public final class PricingPhase {
    public final String a;
    public final long b;
    public final String c;

    public PricingPhase(String formattedPrice, long priceAmountMicros, String currencyCode) {
        this.a = formattedPrice;
        this.b = priceAmountMicros;
        this.c = currencyCode;
    }
}
