package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;
import android.widget.ImageView;

import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.R;

/**
 * Hears the end of a game's flight animation; the number given first says which game step it is:
 * <ul>
 * <li>10: FruitShootFragment's arrow reached a fruit or left the screen.</li>
 * <li>13: Order_Letters_of_words' win animation ended: the next word.</li>
 * <li>15: Shoot_the_fruit's arrow reached a fruit or left the screen.</li>
 * </ul>
 * A hit on the fruit that was asked for marks it, plays its sound, bounces it and fades the arrow
 * away; a hit on another fruit plays an error sound. Either way the arrow sweeps again, until all
 * the asked-for fruits are hit and the win step starts.
 */
public final class ViewDropListener implements Animator.AnimatorListener {
    public final int kind;
    /** The game screen (activity or fragment) the animation belongs to. */
    public final Object source;

    public ViewDropListener(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1: {
                // Alphabet_Order_Letter_Of_Word: the word's win animation is over; the round goes
                // on when its sounds end (MultiCallbackListener kind 2).
                com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word order =
                        (com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word) source;
                if (order.winAnimationView != null && !order.isFinishing()) {
                    order.parentLayout.removeView(order.winAnimationView);
                }
                return;
            }
            case 10:
                fruitShot((FruitShootFragment) source);
                return;
            case 13: {
                // Order_Letters_of_words: the word's win animation is over; the next word is dealt.
                Order_Letters_of_words order = (Order_Letters_of_words) ((CallbackDispatcher3) source).target;
                order.actionBarAnimation.removeAnimatorListener(this);
                if (!order.isFinishing() && !order.isDestroyed()) {
                    order.actionBarAnimation.setVisibility(View.GONE);
                    order.answerView.setTextColor(order.defaultAnswerColor);
                    order.eraserView.setEnabled(true);
                    order.setupRound();
                }
                return;
            }
            case 15:
                arrowShot((Shoot_the_fruit) source);
                return;
            case 6: {
                // Complete_Blanks_All: the win animation after three solved rows is over.
                Complete_Blanks_All blanks = (Complete_Blanks_All) source;
                if (!blanks.isFinishing() && !blanks.isDestroyed()) {
                    blanks.winAnimation.setVisibility(View.INVISIBLE);
                    blanks.newRound();
                }
                return;
            }
            default:
        }
    }

    private static ObjectAnimator bounce(View view) {
        ObjectAnimator bounce = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        bounce.setDuration(200L);
        bounce.setRepeatMode(ObjectAnimator.REVERSE);
        bounce.setRepeatCount(1);
        return bounce;
    }

    private static ObjectAnimator fade(View view) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fade.setDuration(300L);
        return fade;
    }

    private static void fruitShot(FruitShootFragment fragment) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
            return;
        }
        ImageView fruit = fragment.hitFruitView;
        boolean wanted = fragment.hasTarget && fruit != null
                && String.valueOf(fragment.selectedPosition).equals(String.valueOf(fruit.getTag()));
        if (wanted) {
            fruit.setActivated(true);
            fragment.shotCount++;
            SoundManager.getInstance().play(fragment.getActivity(), AppConstants.getSound(fragment.selectedPosition));
            fragment.bounceAnimator = bounce(fruit);
            fragment.bounceAnimator.addListener(new FragmentAnimatorListener(fragment, fruit, 0));
            fragment.bounceAnimator.start();
        } else if (fragment.hasTarget) {
            SoundManager.getInstance().play(fragment.getActivity(), LocaleUtils.getWrongSounds(fragment.getActivity())[RandomUtils.nextInt(3)]);
        }
        fragment.fadeAnimator = fade(fragment.arrowView);
        fragment.fadeAnimator.addListener(new FragmentAnimatorListener(fragment, fragment.arrowView, 1));
        fragment.fadeAnimator.start();
        fragment.arrowView.setTranslationX(0f);
        fragment.arrowView.setAlpha(1f);
        fragment.hasTarget = false;
        fragment.hitFruitView = null;
        // The correct fruit fills four of the seven slots; hitting all four ends the level.
        if (fragment.shotCount >= 4) {
            fragment.canShoot = false;
            SoundManager.getInstance().play(fragment.getActivity(), AppConstants.getSound(fragment.selectedPosition),
                    LocaleUtils.getPraiseSounds(fragment.getActivity())[RandomUtils.nextInt(3)], new MultiTypeCallback(19, fragment));
        } else {
            fragment.startArrowAnimation();
        }
    }

    private static void arrowShot(Shoot_the_fruit activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ImageView fruit = activity.targetFruit;
        if (activity.hitFruit && fruit != null) {
            fruit.setActivated(true);
            activity.hitCount++;
            SoundManager.getInstance().play(activity, LocaleUtils.getPraiseSounds(activity)[RandomUtils.nextInt(3)]);
            activity.pulseAnimator = bounce(fruit);
            activity.pulseAnimator.addListener(new AnimationStateListener(activity, fruit, 0));
            activity.pulseAnimator.start();
            // The hit fruit fades out and keeps its place.
            activity.blinkAnimator = fade(fruit);
            activity.blinkAnimator.setStartDelay(400L);
            activity.blinkAnimator.addListener(new AnimationStateListener(activity, fruit, 1));
            activity.blinkAnimator.start();
        }
        activity.arrowView.setTranslationX(0f);
        activity.hitFruit = false;
        activity.targetFruit = null;
        if (activity.fruitList != null && activity.hitCount >= activity.fruitList.size()) {
            // Every fruit is hit: the celebration plays with the win sounds, then the interstitial.
            activity.canShoot = false;
            activity.arrowView.setVisibility(View.INVISIBLE);
            activity.cancelIdleTimer();
            com.airbnb.lottie.LottieAnimationView celebration = new com.airbnb.lottie.LottieAnimationView(activity);
            celebration.setTag(activity.lottieViewIdName);
            celebration.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextIndex(3)]);
            activity.lottieView = celebration;
            SoundManager.getInstance().play(activity, LocaleUtils.getPraiseSounds(activity)[RandomUtils.nextInt(3)],
                    R.raw.win_kids, new TaggedWrapper(24, activity));
        } else {
            activity.startArrowAnimation();
        }
    }
}
