package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's SubscriptionOfferDetails: one offer of a subscription, with the token
 * that buys it and its price phases ({@code pricingPhases.list}, {@link PricingPhase} items).
 */
public final class PricingPhaseList {
    /** The price phases of an offer. */
    public static final class Phases {
        public final List list;

        public Phases(List list) {
            this.list = list;
        }
    }

    public final String offerToken;
    public final Phases pricingPhases;

    public PricingPhaseList(String offerToken, List<PricingPhase> phases) {
        this.offerToken = offerToken;
        this.pricingPhases = new Phases(new ArrayList<>(phases));
    }
}
