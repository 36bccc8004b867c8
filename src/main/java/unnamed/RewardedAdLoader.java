/*
 * Holds one pending rewarded-ad request and reports its outcome to the listener pair. A load
 * failure is logged with the ad unit id and passed to the failure handler, cancel hands the held
 * ad to the loaded handler, and reset drops the request. Every path clears all three fields, so a
 * request is reported at most once.
 */
package unnamed;

public final class RewardedAdLoader extends AdLoadCallbackBase {

  public LoadedAd pendingAd;
  public AdListenerPair loadListener;
  public String adUnitId;

  @Override
  public final void onAdLoadFailed(AdLoadError error) {
    AdListenerPair adListener = loadListener;
    // Nothing is logged or reported unless both an ad and a listener are held.
    if (pendingAd != null && adListener != null) {
      String errorMessage = error.getDetails().toString();
      AppLogger.error(
          "Failed to load rewarded ad with error: " + errorMessage + "" + adUnitId);
      ((AdFailureHandler) adListener.failureHandler).onFailure(error);
      pendingAd = null;
      loadListener = null;
      adUnitId = null;
    }
  }

  @Override
  public final void cancel() {
    AdListenerPair adListener = loadListener;
    LoadedAd ad = pendingAd;
    if (ad == null || adListener == null) {
      return;
    }

    ((LoadedAdHandler) adListener.loadedHandler).onAdLoaded(ad);
    pendingAd = null;
    loadListener = null;
    adUnitId = null;
  }

  @Override
  public final void reset(int uniqueId) {
    pendingAd = null;
    loadListener = null;
    adUnitId = null;
  }

}
