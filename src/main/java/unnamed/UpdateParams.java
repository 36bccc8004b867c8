package unnamed;

/**
 * Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams: how a new subscription
 * replaces an old one ({@code replacementMode}); none is replaced here.
 */
public final class UpdateParams {
    public final int replacementMode;

    public UpdateParams(int replacementMode) {
        this.replacementMode = replacementMode;
    }
}
