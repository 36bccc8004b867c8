package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.Game.Find_Picture;
import com.prisavan.learnarabic.R;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What a screen does once an interstitial or a sound is over; the number given first says which
 * screen step it is:
 * <ul>
 * <li>1, 6: a screen's finish button. Once the ad is closed, failed to show or there was none
 * (codes 2, 3, 6), the screen closes; without an ad the button's click sound plays first.</li>
 * <li>1 (sound): Animals_Drag_And_Drop's sounds after a correct drop; the third brings confetti
 * and a new round.</li>
 * <li>9: Chose_Animals_By_Sound's win sounds.</li>
 * <li>4: Chose_Word_By_Image's answer sound (handled by {@link TaggedWrapper}, kind 5).</li>
 * <li>7: Find_Picture's win sounds: after the first the celebration shows, after the second a
 * new round starts.</li>
 * <li>8: Fruits_Chose_Word_By_Image's answer sound (handled by {@link CallbackDispatcher3}, kind
 * 21).</li>
 * <li>0: the ads SDK's background ad load for a context, which never finds an ad here.</li>
 * </ul>
 * It is also the executor the ads SDK's signal tasks run on.
 */
public final class AdCallback implements Ad_Listener_Plus, ClickReceiver, Executor {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public final int kind;
    /** The screen (or context) this step belongs to. */
    public final Object host;
    /** The view the step works on (finish button, animation view), or the ads payload. */
    public final Object view;
    public final boolean flag;

    /** Same as {@link #view}, under the name some handlers read. */
    public final Object first;
    /** Same as {@link #host}, under the name some handlers read. */
    public final Object second;

    public AdCallback(int kind, Object host, Object view, boolean flag) {
        this.kind = kind;
        this.host = host;
        this.view = view;
        this.flag = flag;
        this.first = view;
        this.second = host;
    }

    public AdCallback(int kind, Context context, Object payload) {
        this(kind, context, payload, false);
    }

    /** Interstitial result for the finish buttons (kinds 1 and 6). */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int show) {
        if (show == onAdDismissedFullScreenContent || show == onAdFailedToShowFullScreenContent
                || show == null_plus) {
            if (show != onAdDismissedFullScreenContent && view instanceof View) {
                SoundPlayer.play((View) view, R.raw.click_effect);
            }
            if (host instanceof Activity) {
                ((Activity) host).finish();
            }
        }
    }

    /** Sound progress: 1 after the first sound, 2 when all are done. */
    @Override
    public void onStatus(int status) {
        switch (kind) {
            case 4:
                new TaggedWrapper(5, this).onStatus(status);
                return;
            case 8:
                new CallbackDispatcher3(21, (Object) this).onStatus(status);
                return;
            case 1: {
                // Animals_Drag_And_Drop: once the third animal's sounds have played, confetti
                // covers the board and a new round is dealt when it ends.
                Animals_Drag_And_Drop activity = (Animals_Drag_And_Drop) host;
                if (status != DONE || activity.isFinishing() || activity.correctCount < activity.slotCount) {
                    return;
                }
                LottieAnimationView confetti = new LottieAnimationView(activity);
                confetti.setTag(activity.lottieViewId);
                confetti.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                confetti.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextIndex(3)]);
                confetti.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        activity.contentParent.removeView(confetti);
                        if (!activity.isFinishing()) {
                            activity.startNewRound();
                        }
                    }
                });
                activity.confettiAnimation = confetti;
                activity.contentParent.addView(confetti);
                confetti.playAnimation();
                return;
            }
            case 9: {
                // Chose_Animals_By_Sound's win sounds: the celebration shows after the first and
                // a new round starts after the second.
                Chose_Animals_By_Sound activity = (Chose_Animals_By_Sound) host;
                if (activity.isFinishing()) {
                    return;
                }
                celebrate(status, (LottieAnimationView) view, activity.ll_main, activity::startNewRound);
                return;
            }
            case 7: {
                Find_Picture activity = (Find_Picture) host;
                if (activity.isFinishing()) {
                    return;
                }
                celebrate(status, (LottieAnimationView) view, activity.gameLayout, activity::startNewRound);
                return;
            }
            default:
        }
    }

    /** The background ad load (kind 0): no ad is available in this build. */
    public void load(EventCallback eventCallback) {
        if (eventCallback != null) {
            eventCallback.onMessage("No ads are available in this build.");
        }
    }

    /** Runs a task of the ads SDK on a background thread. */
    @Override
    public void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** After the first win sound the celebration shows in {@code layout}; after the second it goes and the next round starts. */
    private static void celebrate(int status, LottieAnimationView celebration, ViewGroup layout, Runnable nextRound) {
        if (status == FIRST_DONE) {
            if (celebration.getParent() instanceof ViewGroup) {
                ((ViewGroup) celebration.getParent()).removeView(celebration);
            }
            layout.addView(celebration);
            celebration.playAnimation();
        }
        if (status == DONE) {
            layout.removeView(celebration);
            nextRound.run();
        }
    }
}
