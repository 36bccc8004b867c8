package unnamed;

/** Told that a mediation ad failed to load. */
public interface AdLoadFailureListener {
    void onAdLoadFailed(AdErrorInfo error);
}
