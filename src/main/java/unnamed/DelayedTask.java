package unnamed;

import android.util.Log;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Game.Find_Picture;
import com.prisavan.learnarabic.R;

/**
 * A step of the find-the-picture screen once it is laid out: step 0 gives the three pictures
 * their raised square background, step 1 (a second later) loads the banner into the screen's ad
 * container. Nothing happens once the screen is finishing.
 */
public class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!(target instanceof Find_Picture)) {
            Log.d("DelayedTask", "nothing to do for step " + kind);
            return;
        }
        Find_Picture screen = (Find_Picture) target;
        if (screen.isFinishing() || screen.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            screen.firstPicture.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
            screen.secondPicture.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
            screen.thirdPicture.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
        } else {
            Ads_Banner_View.load_ad_banner_ads(screen.adsContainer, screen, null);
        }
    }
}
