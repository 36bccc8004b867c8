package unnamed;

/**
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: a product to buy and the
 * offer token to buy it with, taken from the builder (a {@link TaggedHolder}: primary = the
 * {@link ProductDetails}, secondary = the offer token).
 */
public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(TaggedHolder builder) {
        this.productDetails = (ProductDetails) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
