/*
 * Drives a Color_Train screen from animation callbacks, with stage choosing the reaction. Stage 3
 * picks a random target view, tags the train with it, may tint it, plays the train effect and runs
 * a 2.5-second slide-in with five wheel spins, then attaches a stage-5 listener. Stage 0 and the
 * default branch play a direction clip followed by the colour sound for selectedTag. Stage 4 shows
 * an interstitial or starts a round, and stage 1 restarts the loop and countdown. Branches that
 * change the screen first check that the activity is not finishing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;

import com.prisavan.learnarabic.Ads.Ads_InterstitialAd_plus;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.R;

public final class TrainAnimationListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in each callback; stage 5, created at the end of stage 3, and any value
     * without its own case take the default branch of onAnimationEnd.
     */
    public final int stage;
    /**
     * The activity whose views, flags and methods every acting branch reads and changes.
     */
    public final Color_Train train;

    public TrainAnimationListener(Color_Train train, int stage) {
        this.stage = stage;
        this.train = train;
    }

    private final void onStepQ(Animator animation) {
    }

    private final void onStepP(Animator animation) {
    }

    private final void onStepO(Animator animation) {
    }

    private final void onStepN(Animator animation) {
    }

    private final void onStepM(Animator animation) {
    }

    private final void onStepL(Animator animation) {
    }

    private final void onStepK(Animator animation) {
    }

    private final void onStepJ(Animator animation) {
    }

    private final void onStepI(Animator animation) {
    }

    private final void onStepH(Animator animation) {
    }

    private final void onStepG(Animator animation) {
    }

    private final void onStepF(Animator animation) {
    }

    private final void onStepE(Animator animation) {
    }

    private final void onStepD(Animator animation) {
    }

    private final void onStepC(Animator animation) {
    }

    private final void onStepB(Animator animation) {
    }

    private final void onStepA(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch(stage) {
            case 0:
                break;
            case 1:
                Color_Train color_train = train;
                color_train.isFinishing();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch(stage) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }


    @Override
    public final void onAnimationStart(Animator animator) {
        switch(stage) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }

    /**
     * Each case returns on its own, so the order of the cases does not matter; values other than 0
     * to 4 reach the default.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(stage) {
            case 3: {
                Color_Train color_train = train;
                if(!color_train.isFinishing() && !color_train.isDestroyed()) {
                    // Tracks an ImageViewTarget for the first in-train image through the request
                    // that ImageLoader2.with returns for that same view.
                    ImageRequestManager request = ImageLoader2.with(color_train.inTrainImage1);
                    ImageView inTrainImage = train.inTrainImage1;
                    request.getClass();
                    request.track(new ImageViewTarget(inTrainImage));
                    // Draws one of the available views with the activity's shared Random; its tag
                    // must be a decimal integer string, or parseInt below throws
                    // NumberFormatException.
                    View picked = (ImageView) ImageLoader.randomItem(train.availableViews, train.rnd);

                    train.ActiveTaskIsTraining = true;

                    String s = picked.getTag().toString();
                    // The tag is kept as text on the train view and as an int in selectedTag,
                    // which stage 0 and the default branch later use to choose the colour sound.
                    train.trainView.setTag(s);
                    train.selectedTag = Integer.parseInt(picked.getTag().toString());

                    int level = LocaleUtils.getLevel(train);
                    int me = AppConstants.initState;
                    // only levels 1 to 3 colour the train directly
                    if(level <= 3 && LocaleUtils.getLevel(train) != 0) {
                        // getColorHex must return a string Color.parseColor accepts, such as
                        // #RRGGBB, or IllegalArgumentException is thrown; postInvalidate queues
                        // the redraw.
                        train.trainImg.set_color_(Color.parseColor(AppConstants.getColorHex(train.selectedTag)));
                        train.trainImg.postInvalidate();
                    }

                    SoundManager sound = SoundManager.getInstance();
                    SoundManager.getInstance().getClass();
                    // Plays the train effect on the activity with the flag set to false and a
                    // volume derived from 70.
                    sound.play(train, R.raw.train_effect, false, SoundManager.volume(70));
                    float width = (float)train.getResources().getDisplayMetrics().widthPixels;
                    // The train starts two thirds of a screen width to the right (width / 1.5, so
                    // 720 px on a 1080 px screen) and slides to its laid-out position.
                    ObjectAnimator slide = ObjectAnimator.ofFloat(train.trainView, "translationX", new float[]{width / 1.5f, 0f});
                    slide.setDuration(2500L);
                    ImageView wheel = train.trainGear1;
                    Property property = View.ROTATION;
                    // Each wheel turns from 0 to -1000 degrees, about 2.8 counter-clockwise turns,
                    // over the same 2500 ms as the slide, so wheels and body stop together.
                    ObjectAnimator spin1 = ObjectAnimator.ofFloat(wheel, property, new float[]{0f, -1000f});
                    spin1.setDuration(2500L);
                    ObjectAnimator spin2 = ObjectAnimator.ofFloat(train.trainGear2, property, new float[]{0f, -1000f});
                    spin2.setDuration(2500L);
                    ObjectAnimator spin3 = ObjectAnimator.ofFloat(train.trainGear3, property, new float[]{0f, -1000f});
                    spin3.setDuration(2500L);
                    ObjectAnimator spin4 = ObjectAnimator.ofFloat(train.trainGear4, property, new float[]{0f, -1000f});
                    spin4.setDuration(2500L);
                    ObjectAnimator spin5 = ObjectAnimator.ofFloat(train.trainGear5, property, new float[]{0f, -1000f});
                    spin5.setDuration(2500L);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(new Animator[]{slide, spin1, spin2, spin3, spin4, spin5});
                    set.start();
                    // Added after start(), yet it still receives the end event because the set
                    // finishes 2500 ms later; that end runs the default branch.
                    set.addListener(new TrainAnimationListener(train, 5));
                }

                return;
            }
            case 2: {
                Color_Train color_train = train;
                color_train.isFinishing();

                return;
            }
            case 1: {
                Color_Train color_train = train;
                if(!color_train.isFinishing()) {
                    color_train.isDestroyed();
                }

                // The loop and countdown restart only while the activity is live and a training
                // task is marked active, as stages 0 and 3 set it.
                if(!train.isFinishing() && train.ActiveTaskIsTraining) {
                    train.loop();
                    train.startCountdown();
                }

                return;
            }
            // Marks the task active, then plays the localized direction clip followed by the sound
            // for selectedTag; an empty language setting selects a CallbackWrapper, any other a
            // MultiPurposeHandler, each built with code 10 and this listener.
            case 0: {
                Color_Train color_train = train;
                if(!color_train.isFinishing() && !color_train.isDestroyed()) {
                    train.ActiveTaskIsTraining = true;
                    String s = LocaleUtils.getLanguage(train);
                    int me = AppConstants.initState;
                    if(s.equals("")) {
                        SoundManager sound = SoundManager.getInstance();
                        sound.play(train, LocaleUtils.getLocalizedSound(train, R.raw.directions_put_the_pic_with_color_in_carriage0),
                                AppConstants.colorSound(train.selectedTag),
                                new CallbackWrapper(10, this));
                    } else {
                        SoundManager sound = SoundManager.getInstance();
                        sound.play(train, LocaleUtils.getLocalizedSound(train, R.raw.directions_put_the_pic_with_color_in_carriage0),
                                AppConstants.colorSound(train.selectedTag),
                                new MultiPurposeHandler(10, this));
                    }
                }

                return;
            }
            // Shows an interstitial with a TaggedWrapper bound to this listener when none is
            // showing; while one is already showing, the next round starts straight away instead.
            case 4: {
                Color_Train color_train = train;
                if(!color_train.isFinishing() && !color_train.isDestroyed()) {
                    Ads_InterstitialAd_plus ads = train.interstitialAd;
                    if(!ads.is_showing_ads) {
                        ads.show_ads(train, new TaggedWrapper(8, this));
                    } else {
                        int state = AppConstants.initState;
                        train.startRound();
                    }
                }

                return;
            }

            // Plays the same two-part instruction as stage 0 with the other pair of callback
            // types, but leaves ActiveTaskIsTraining unchanged.
            default: {
                Color_Train c = train;
                if(!c.isFinishing() && !c.isDestroyed()) {
                    String s = LocaleUtils.getLanguage(train);
                    int me = AppConstants.initState;
                    if(s.equals("")) {
                        SoundManager sound2 = SoundManager.getInstance();
                        sound2.play(train, LocaleUtils.getLocalizedSound(train, R.raw.directions_put_the_pic_with_color_in_carriage0),
                                AppConstants.colorSound(train.selectedTag),
                                new DelegatingCallback(10, this));
                    } else {
                        SoundManager sound2 = SoundManager.getInstance();
                        sound2.play(train, LocaleUtils.getLocalizedSound(train, R.raw.directions_put_the_pic_with_color_in_carriage0),
                                AppConstants.colorSound(train.selectedTag),
                                new TypedCallbackAdapter(10, this));
                    }
                }

                return;
            }
        }
    }
}
