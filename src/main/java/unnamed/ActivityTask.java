package unnamed;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.R;

/**
 * Action 0 restores the three choice backgrounds. Any other action loads ads and, when the
 * progress count is zero, starts the celebration.
 */
public final class ActivityTask implements Runnable {
    public final Chose_Animals_By_Sound activity;
    public final int action;

    public ActivityTask(Chose_Animals_By_Sound activity,int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void run() {
        switch(this.action){
            case 0:
                // Does nothing once the activity is finishing or destroyed.
                if (!activity.isDestroyed()&& !activity.isFinishing()) {
                    activity.choiceImage1.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                    activity.choiceImage2.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                    activity.choiceImage3.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                }
                break;
            default:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    break;
                }
                Ads_Banner_View.load_ad_banner_ads(activity.adsContainer, activity, null);
                ImageLoader.init(Analytics.from(activity));
                // The interstitial is skipped when the stored "f_a_l" value is "2"; a missing
                // value reads as "0".
                if (!Analytics.preferences.getString("f_a_l", "0").equals("2")) {
                    activity.interstitialAds.Load_Ads_InterstitialAd(activity);
                }
                // Set even when the interstitial was skipped.
                activity.adsReady = true;
                ProgressRecord progressRecord = activity.progressStore;
                if (progressRecord != null && progressRecord.getCount() == 0) {
                    Chose_Animals_By_Sound.startCelebration(activity);
                }

       }
    }
}
