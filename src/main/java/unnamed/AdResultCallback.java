package unnamed;

import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Game.Drawing_Pixel.Drawing_Pixel;

/**
 * Hears how an interstitial shown by the pixel drawing screen went. Kinds 0 to 2 (after next,
 * back or show-answer) load the next ad once this one is closed; kind 3 (the finish button) closes
 * the screen once the ad is closed, could not be shown or there was none.
 */
public final class AdResultCallback implements Ad_Listener_Plus {
    public final Drawing_Pixel activity;
    public final int kind;

    public AdResultCallback(Drawing_Pixel activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int state) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        boolean over = state == onAdDismissedFullScreenContent || state == onAdFailedToShowFullScreenContent || state == null_plus;
        if (!over) {
            return;
        }
        if (kind == 3) {
            activity.finish();
        } else if (state == onAdDismissedFullScreenContent) {
            activity.interstitialAd.Load_Ads_InterstitialAd_ar(activity);
        }
    }
}
