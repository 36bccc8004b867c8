package unnamed;

/** Receives the events of an interstitial ad that a mediation adapter shows (ads SDK). */
public interface InterstitialListener {
}
