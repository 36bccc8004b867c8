/*
 * Runnable posted for a Missing_Letter screen that does one of two jobs, chosen by mode. Mode 0
 * starts a new round when the screen is not finishing and is top-resumed. Any other mode works
 * only on a screen that is neither finishing nor destroyed. It prepares the image loader from
 * Analytics.init, loads an interstitial unless the stored "f_a_l" preference equals "2", and loads
 * a banner into the screen's ads container.
 */
package unnamed;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;

public final class MissingLetterTask implements Runnable {
    public final int mode;
    public final Missing_Letter activity;

    public MissingLetterTask(final Missing_Letter activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final Missing_Letter activity = this.activity;
        switch (mode) {
            default: {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ImageLoader.prepare(Analytics.init(activity));
                    if (!Analytics.preferences.getString("f_a_l", "0").equals("2")) {
                        activity.interstitialAd.Load_Ads_InterstitialAd(activity);
                    }
                    Ads_Banner_View.load_ad_banner_ads(activity.adsContainer, activity, null);
                }
                return;
            }
            case 0: {
                if (!activity.isFinishing()) {
                    final int default_VALUE = Missing_Letter.DEFAULT_VALUE;
                    if (activity.isTopResumed) {
                        activity.startNewRound();
                    }
                }
                return;
            }
        }
    }
}
