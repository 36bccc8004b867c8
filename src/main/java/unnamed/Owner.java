package unnamed;

import android.content.Context;

/** An ads object that can show an interstitial and tells its network settings. */
public interface Owner {
    void showInterstitial(boolean immersive, Context context, InterstitialListener listener) throws AdShowException;

    NetworkSettings getNetwork();
}
