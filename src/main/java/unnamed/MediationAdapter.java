package unnamed;

/** A mediation adapter of the ads SDK that shows interstitials. */
public interface MediationAdapter {
    void showInterstitial() throws Exception;

    void showInterstitialWithContext(ReactorFlux context) throws Exception;
}
