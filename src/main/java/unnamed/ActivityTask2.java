/*
 * Runs one of two UI jobs for a Complete_blanks activity, chosen by taskId. Id 0 loads ads, and
 * any other id builds a falling animation and an emitter for the koala letter. Both jobs do
 * nothing once the activity is finishing.
 */
package unnamed;

import android.animation.ObjectAnimator;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;

public final class ActivityTask2 implements Runnable {
    public final Complete_blanks activity;
    public final int taskId;

    public ActivityTask2(Complete_blanks activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // switch on task id
        switch (taskId) {
            case 0:
                onGrantedId0();
                break;
            default:
                onGrantedIdDefault();
                break;
        }
    }

    private void onGrantedId0() {
        Complete_blanks complete_blanks = this.activity;
        // The destroyed check matters here because both ad loaders receive the activity itself.
        if (!complete_blanks.isFinishing() && !complete_blanks.isDestroyed()) {
            ImageLoader.ensure(Analytics.init(complete_blanks));
            // A missing preference reads as "0". That is not "2", so on a first run the
            // interstitial is still loaded.
            final String subscription_ads = Analytics.preferences.getString("", "0");
            if (!subscription_ads.equals("2")) {
                complete_blanks.interstitialAd.Load_Ads_InterstitialAd(complete_blanks);
            }
            Ads_Banner_View.load_ad_banner_ads(complete_blanks.adsContent, complete_blanks, new TaggedDispatcher(12, this));
        }
        return;
    }

    private void onGrantedIdDefault() {
        Complete_blanks complete_blanks2 = this.activity;
        if (!complete_blanks2.isFinishing()) {
            float mKoalaLetterY = complete_blanks2.mkoalaLetter.getY();
            // The animator has no target, so nothing moves until one is set elsewhere. It starts a
            // third of the letter's height below the letter's top and ends at the title's Y. For
            // example, Y=100 and height 60 give a start of 120.
            ObjectAnimator fall = ObjectAnimator.ofFloat((Object) null, "translationY", new float[]{(((float) complete_blanks2.mkoalaLetter.getHeight()) / 3.0f) + mKoalaLetterY, complete_blanks2.titleText.getY()});
            fall.setDuration(1500);
            // Mode 1 is ObjectAnimator RESTART, and a repeat count of 1 means the fall plays
            // twice.
            fall.setRepeatMode(1);
            fall.setRepeatCount(1);
            // The emitter is given the last child index of the content layout. The last width
            // argument is three quarters of the letter's width using integer division, so a width
            // of 102 gives 102-25=77.
            complete_blanks2.pendingTask2 = new CloudEmitter(complete_blanks2.contentLayout, complete_blanks2.contentLayout.getChildCount() - 1, complete_blanks2.mkoalaLetter.getX(), complete_blanks2.mkoalaLetter.getY() + (((float) complete_blanks2.mkoalaLetter.getHeight()) / 3.0f), 45, complete_blanks2.mkoalaLetter.getWidth() - (complete_blanks2.mkoalaLetter.getWidth() / 4), fall, complete_blanks2);
        }
        return;
    }
}
