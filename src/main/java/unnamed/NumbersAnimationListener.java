/*
 * Reacts to the end of animations on the numbers game screen, with the mode given at construction
 * choosing the reaction. Mode 0 sets the count text and starts the countdown. Mode 1 saves
 * progress and plays a celebration. Any other mode checks the rotation and moves on to an ad or a
 * new game setup. Each branch acts only while the activity is not finishing, and the start and
 * repeat callbacks do nothing.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ads_InterstitialAd_plus;
import com.prisavan.learnarabic.Castum_View.CircleTextview;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.R;

import java.util.Locale;

public final class NumbersAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Bee_Houses_Numbers activity;

    public NumbersAnimationListener(Bee_Houses_Numbers activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onCountdownStart(Animation animation) {
    }

    private final void onCountdownRepeat(Animation animation) {
    }

    private final void onWinStart(Animation animation) {
    }

    private final void onWinRepeat(Animation animation) {
    }

    private final void onRotationStart(Animation animation) {
    }

    private final void onRotationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                // Skipping when the activity is finishing keeps the listener off views of a screen
                // that is closing.
                if (!activity.isFinishing()) {
                    String lang = LocaleUtils.getLanguage(activity);
                    int langIndex = AppConstants.defaultIndex;
                    if (lang.equals("")) {
                        Locale locale = new Locale("", "");
                        TextView target = activity.numberText;
                        Integer zero = 0;
                        String fraction1 = String.format(locale, "", zero);
                        Object[] args = new Object[1];
                        int currentNumber = activity.targetNumber;
                        // targetNumber indexes AppConstants.numberValues, so it must lie within
                        // that array or an ArrayIndexOutOfBoundsException is thrown.
                        args[0] = AppConstants.numberValues[currentNumber];

                        String fraction2 = String.format(locale, "", args);
                        // The shown text is the two formatted parts joined by a slash.
                        target.setText(fraction1 + "/" + fraction2);
                    } else {
                        Locale locale = new Locale("", "");
                        TextView target = activity.numberText;
                        Integer zero = 0;
                        String fraction1 = String.format(locale, "", zero);
                        Object[] args = new Object[1];
                        int number = activity.targetNumber;
                        args[0] = AppConstants.numberValues[number];

                        String fraction2 = String.format(locale, "", args);
                        target.setText(fraction1 + "/" + fraction2);

                    }
                    // The initialized flag limits the house setup to the first mode 0 end. The
                    // check getShowHelp() == 0 narrows it further.
                    if (activity.initialized) {
                        activity.initialized = false;
                        if (activity.gameSession.getShowHelp() == 0) {
                            Bee_Houses_Numbers.setupHouseAnimation(activity);
                        }
                    }
                    // The countdown starts on every mode 0 end, after the optional setup, and the
                    // text's animation is cleared after it starts.
                    Bee_Houses_Numbers.startCountdown(activity);
                    activity.numberText.clearAnimation();
                }
            }
            break;
            case 1: {
                if (!activity.isFinishing()) {
                    // Raises the cap by 3 only while it is below 19: 16 becomes 19 and then stays,
                    // and 18 becomes 21.
                    if (activity.maxNumber < 19) {
                        activity.maxNumber += 3;
                    }

                    int progressId = activity.progressId;
                    int eventValue = activity.targetNumber;
                    // Progress for progressId and targetNumber is written before any sound or
                    // animation starts.
                    AppContainer.get(activity).getLanguageDao().updateProgress(progressId, eventValue, activity);

                    LottieAnimationView lottieView = new LottieAnimationView(activity);

                    // Stopping the current sound first keeps the win sound from overlapping it.
                    SoundManager.getInstance().stop();
                    SoundManager.getInstance().play(activity, R.raw.win_kids);

                    // Full-size layout parameters with FIT_XY stretch the animation over the whole
                    // parent layout.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lottieView.setLayoutParams(layoutParams);
                    lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // RandomUtils.nextInt(3) chooses which CELEBRATION_ANIMATIONS entry plays.
                    int animationIndex = RandomUtils.nextInt(3);
                    lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[animationIndex]);

                    activity.parentLayout.addView(lottieView);

                    // The listener is attached before playAnimation, so it is in place for the
                    // animation's first events.
                    RatingOwner listener = new RatingOwner(0, activity, lottieView);
                    lottieView.addAnimatorListener(listener);
                    lottieView.playAnimation();
                }
            }
            break;
            default: {
                if (!activity.isFinishing()) {
                    double rotation = activity.rotation;
                    CircleTextview numberText = activity.numberText;
                    // A rotation of 98.8 or more resets the angle to 0. It then either shows the
                    // interstitial with a CallbackDispatcher3 continuation or, when ads are
                    // already showing, runs setupGame directly. Below the threshold only the
                    // text's animation is cleared.
                    if (rotation >= 98.8) {
                        numberText.setAngle(0.0F);
                        Ads_InterstitialAd_plus ad = activity.interstitialAd;
                        boolean showingAds = ad.is_showing_ads;
                        if (!showingAds) {
                            ad.show_ads(activity,
                                    new CallbackDispatcher3(
                                            7, this));
                        } else {
                            activity.setupGame();
                        }

                    } else {
                        numberText.clearAnimation();
                    }
                }
            }
            break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
