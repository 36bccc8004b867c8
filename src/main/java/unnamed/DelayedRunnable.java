/*
 * run() first drops out with a debug log when the target is not an Activity or is finishing.
 * Otherwise the kind picks which screen class the target is cast to, and which of its FrameLayout
 * fields holds the banner. Steps 1 and 19 also build a load listener that holds this runnable. The
 * banner is then loaded through Ads_Banner_View.load_ad_banner_ads with that container, the target
 * as the activity, and the listener.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word;
import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Colors;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.Game.Drag_Drop;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;

/**
 * The step a game screen takes once it is on screen (posted from onCreate, a second later): the
 * banner at the bottom of the screen is loaded into the screen's ad container. The number says
 * which screen it is; where the screen reacts to the banner (for its layout), its callback hears
 * how loading went.
 */
public class DelayedRunnable implements Runnable {
    /**
     * Screen number; it must agree with the class of target, since run() casts target by it and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    /** The screen (or the step) this runs for. */
    public final Object target;
    /** Same as {@link #target}. */
    public final Object activity;

    /**
     * Stores the target in both target and activity, so the two fields always refer to the same
     * object.
     */
    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.activity = target;
    }

    @Override
    public void run() {
        // A finishing screen gets no banner; a target that is not an Activity would fail the cast
        // at the load call, so it is turned away here too.
        if (!(target instanceof Activity) || ((Activity) target).isFinishing()) {
            Log.d("DelayedRunnable", "nothing to do for step " + kind);
            return;
        }
        FrameLayout container;
        // Stays null for every step except 1 and 19, so most screens load the banner without a
        // callback.
        Ad_Listener_Plus listener = null;
        switch (kind) {
            case 1:
                container = ((All_Alphabet_Activity) target).adsContainer;
                listener = new MultiCallbackListener(1, this);
                break;
            case 2:
                container = ((All_Animals_Activity) target).content_ads_content;
                break;
            case 3:
                container = ((All_Fruits_Activity) target).adsContainer;
                break;
            case 4:
                container = ((Alphabet_Order_Letter_Of_Word) target).adsContent;
                break;
            case 9:
                container = ((Animals) target).adContainer;
                break;
            case 10:
                container = ((Animals_Balloon) target).adsContainer;
                break;
            case 12:
                container = ((Animals_Drag_And_Drop) target).adsContainer;
                break;
            case 14:
                container = ((Bee_Houses_Numbers) target).adsContainer;
                break;
            case 16:
                container = ((Choose_The_Color) target).adsContainer;
                break;
            case 17:
                container = ((Color_Amusment_Park) target).adsContainer;
                break;
            case 19:
                container = ((Color_Balloon) target).adsContainer;
                listener = new TypedCallbackAdapter(8, (Object) this);
                break;
            case 21:
                container = ((Color_Bee_Drag) target).adsContent;
                break;
            case 22:
                container = ((Color_Train) target).adsLayout;
                break;
            case 23:
                container = ((Colors) target).adsContent;
                break;
            case 24:
                container = ((Complete_Blanks_All) target).adContainer;
                break;
            case 28:
                container = ((Drag_Drop) target).adsContainer;
                break;
            case 29:
                container = ((Drawing_Alphabet) target).adsContainer;
                break;
            default:
                // Reached for values without a case, such as 5, 11 or 30; it logs the same text as
                // the early exit, so the log alone cannot tell the two apart.
                Log.d("DelayedRunnable", "nothing to do for step " + kind);
                return;
        }
        // A null container field skips the load, so neither the banner nor the listener is
        // touched.
        if (container != null) {
            Ads_Banner_View.load_ad_banner_ads(container, (Activity) target, listener);
        }
    }
}
