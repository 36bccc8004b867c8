package unnamed;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

/**
 * A delayed step of a quiz screen. For Chose_Word_By_Image, kind 0 (posted once the answer
 * pictures are laid out) gives the three pictures their square background, and kind 1 (a second
 * after the screen opens) loads the ads and, on the first visit, shows the hint.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (owner instanceof Chose_Word_By_Image) {
            Chose_Word_By_Image activity = (Chose_Word_By_Image) owner;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (kind == 0) {
                activity.answerImage1.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                activity.answerImage2.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                activity.answerImage3.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
            } else {
                Ads_Banner_View.load_ad_banner_ads(activity.adsContent, activity, null);
                activity.interstitialAd.Load_Ads_InterstitialAd(activity);
                if (activity.progressRecord != null && activity.progressRecord.getShowHelp() == 0) {
                    Chose_Word_By_Image.celebrate(activity);
                }
            }
        } else if (owner instanceof Missing_Numbers) {
            // Missing_Numbers: kind 0 (a second after the screen opens) loads the ads, kind 1
            // deals the round once the screen is laid out.
            Missing_Numbers activity = (Missing_Numbers) owner;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (kind == 0) {
                Ads_Banner_View.load_ad_banner_ads(activity.adsLayout, activity, null);
                activity.interstitialAd.Load_Ads_InterstitialAd(activity);
            } else {
                activity.resetRound();
            }
        }
    }
}
