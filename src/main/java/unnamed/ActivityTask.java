package unnamed;

import android.view.View;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.R;

/**
 * Action 0 restores the three choice backgrounds. Any other action loads ads and, when the
 * progress count is zero, starts the celebration. For Shoot_the_fruit, action 0 (a second after
 * the screen opens) loads the ads and shows the first-visit hint, and action 1 (on resume, and
 * after a won round's ad) starts the idle hint timer and the arrow's sweep again, which onPause
 * stopped, with the fruits back after a won round.
 */
public final class ActivityTask implements Runnable {
    public final Chose_Animals_By_Sound activity;
    public final Shoot_the_fruit shootActivity;
    public final int action;

    public ActivityTask(Chose_Animals_By_Sound activity,int action) {
        this.action = action;
        this.activity = activity;
        this.shootActivity = null;

    }

    public ActivityTask(Shoot_the_fruit activity, int action) {
        this.action = action;
        this.activity = null;
        this.shootActivity = activity;
    }

    @Override
    public final void run() {
        if (shootActivity != null) {
            if (shootActivity.isFinishing() || shootActivity.isDestroyed()) {
                return;
            }
            if (action == 0) {
                Ads_Banner_View.load_ad_banner_ads(shootActivity.adsContainer, shootActivity, null);
                if (!Analytics.preferences.getString("f_a_l", "0").equals("2")) {
                    shootActivity.interstitialAd.Load_Ads_InterstitialAd(shootActivity);
                }
                if (shootActivity.progressHolder != null && shootActivity.progressHolder.getShowHelp() == 0) {
                    Shoot_the_fruit.startCelebration(shootActivity);
                }
            } else {
                if (shootActivity.hitCount >= shootActivity.fruitList.size()) {
                    // After a won round (its ad over) the fruits come back for the next one.
                    shootActivity.hitCount = 0;
                    for (Object fruit : shootActivity.fruitList) {
                        ((View) fruit).setActivated(false);
                        ((View) fruit).setAlpha(1f);
                        ((View) fruit).setVisibility(View.VISIBLE);
                    }
                }
                Shoot_the_fruit.startIdleTimer(shootActivity);
                shootActivity.startArrowAnimation();
            }
            return;
        }
        switch(this.action){
            case 0:
                // Does nothing once the activity is finishing or destroyed.
                if (!activity.isDestroyed()&& !activity.isFinishing()) {
                    activity.img_1.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                    activity.img_2.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                    activity.img_3.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                }
                break;
            default:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    break;
                }
                Ads_Banner_View.load_ad_banner_ads(activity.ads_view_container, activity, null);
                ImageLoader.init(Analytics.from(activity));
                // The interstitial is skipped when the stored "f_a_l" value is "2"; a missing
                // value reads as "0".
                if (!Analytics.preferences.getString("f_a_l", "0").equals("2")) {
                    activity.interstitialAd.Load_Ads_InterstitialAd(activity);
                }
                // Set even when the interstitial was skipped.
                activity.adsReady = true;
                ProgressRecord progressRecord = activity.progressUnit;
                if (progressRecord != null && progressRecord.getShowHelp() == 0) {
                    Chose_Animals_By_Sound.setStarCelebrationAnim(activity);
                }

       }
    }
}
