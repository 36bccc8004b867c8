/*
 * NumberAnimationTask drives one tap in a number-counting screen, posted through a handler. For
 * task 0 it shakes the house image and updates the tap/target text. It adds the tap's share of
 * progress and plays either a short pulse-and-count animation or, once progress reaches the end, a
 * six-second finale. Then it plays the number sound and ends the round or restarts the countdown.
 * Any other task id only restarts the countdown. The activity's tapCount, targetNumber, rotation
 * and animation fields are read and rewritten here, so calls must come one tap at a time.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;

import java.util.Locale;

public final class NumberAnimationTask implements Runnable {
    /**
     * 0 runs tap handling; any other value just restarts the countdown.
     */
    public final int taskId;
    public final MultiPurposeHandler owner;

    public NumberAnimationTask(MultiPurposeHandler owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Rotates 0, 10, 0, -10, 0 degrees over 100 ms; a repeat count of 2 makes it play
                // three times.
                ObjectAnimator shake = ObjectAnimator.ofFloat(((Bee_Houses_Numbers) this.owner.owner).houseImage, "rotation", 0.0f, 10.0f, 0.0f, -10.0f, 0.0f);
                shake.setRepeatCount(2);
                shake.setDuration(100L);
                shake.start();
                Bee_Houses_Numbers activity = (Bee_Houses_Numbers) this.owner.owner;
                String language = LocaleUtils.getLanguage(activity);
                int initFlag = AppConstants.initFlag;
                if (language.equals("")) {
                    Locale locale = new Locale("", "");
                    TextView textView = activity.numberText;
                    // Shows the formatted NUMBER_VALUES entries for tapCount and targetNumber,
                    // joined by a slash.
                    textView.setText(String.format(locale, "", Integer.valueOf(AppConstants.NUMBER_VALUES[activity.tapCount])) + "/" + String.format(locale, "", Integer.valueOf(AppConstants.NUMBER_VALUES[activity.targetNumber])));
                } else {
                    Locale locale2 = new Locale("", "");
                    TextView textView2 = activity.numberText;
                    textView2.setText(String.format(locale2, "", Integer.valueOf(AppConstants.NUMBER_VALUES[activity.tapCount])) + "/" + String.format(locale2, "", Integer.valueOf(AppConstants.NUMBER_VALUES[activity.targetNumber])));
                }
                // Each tap adds 100 divided by the target's value: a value of 5 adds 20 per tap
                // and reaches 100 on the fifth tap.
                float progress = activity.rotation + (100.0f / AppConstants.NUMBER_VALUES[activity.targetNumber]);
                activity.rotation = progress;
                // With a value of 3, three steps of 33.333 sum to about 99.99, so a threshold
                // below 100 still catches the last tap.
                if (progress >= 98.8d) {
                    // Finale timeline: pulse from 0 to 200 ms, count from 200 to 1200, grow and
                    // move from 1200 to 2700, spin from 2700 to 3700, spin back from 3700 to 4700,
                    // then move back and shrink from 4700 to 6200.
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.setFillAfter(true);
                    animationSet.setFillBefore(true);
                    // The counter gets the progress truncated to an int, so 99.99 becomes 99.
                    activity.effectPlayer = new CounterAnimation(activity.numberText, (int) activity.rotation);
                    // Grows to 1.2 around an absolute 50,50 pixel pivot; repeat mode 2 (reverse)
                    // shrinks it back, 200 ms in total.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 50.0f, 50.0f);
                    scaleAnimation.setRepeatCount(1);
                    scaleAnimation.setRepeatMode(2);
                    scaleAnimation.setDuration(100L);
                    activity.effectPlayer.setFillBefore(false);
                    activity.effectPlayer.setStartOffset(200L);
                    activity.effectPlayer.setDuration(1000L);
                    ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f);
                    scaleAnimation2.setDuration(1500L);
                    scaleAnimation2.setStartOffset(1200L);
                    scaleAnimation2.setFillBefore(false);
                    View view = activity.parentLayout;
                    float textHeight = 0.0f;
                    // A missing layout or text view gives 0 offsets instead of throwing.
                    float width = view != null ? view.getWidth() / 2.0f : 0.0f;
                    View view2 = activity.parentLayout;
                    float height = view2 != null ? view2.getHeight() / 2.0f : 0.0f;
                    View view3 = activity.numberText;
                    float width2 = view3 != null ? view3.getWidth() : 0.0f;
                    View view4 = activity.numberText;
                    if (view4 != null) {
                        textHeight = view4.getHeight();
                    }
                    // Moves the text left by half the parent width and down by half the parent
                    // height minus the text height.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -width, 0.0f, height - textHeight);
                    translateAnimation.setDuration(1500L);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setStartOffset(1200L);
                    // Pivot type 0 is absolute pixels; 720 degrees makes two full turns.
                    RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 720.0f, 0, (-width) + width2, 0, height);
                    // Spins two turns the other way around the same pivot, computed again from the
                    // live view sizes.
                    RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, -720.0f, 0, ((-activity.parentLayout.getWidth()) / 2.0f) + activity.numberText.getWidth(), 0, activity.parentLayout.getHeight() / 2.0f);
                    rotateAnimation2.setFillBefore(false);
                    // Exactly undoes the first translation so the text returns to where it
                    // started.
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, width, 0.0f, -(height - textHeight));
                    translateAnimation2.setDuration(1500L);
                    translateAnimation2.setFillAfter(true);
                    translateAnimation2.setStartOffset(4700L);
                    ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f);
                    scaleAnimation3.setDuration(1500L);
                    scaleAnimation3.setStartOffset(4700L);
                    scaleAnimation3.setFillBefore(false);
                    rotateAnimation.setDuration(1000L);
                    rotateAnimation.setFillBefore(false);
                    rotateAnimation.setStartOffset(2700L);
                    rotateAnimation2.setStartOffset(3700L);
                    rotateAnimation2.setDuration(1000L);
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(activity.effectPlayer);
                    animationSet.addAnimation(scaleAnimation2);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.addAnimation(rotateAnimation);
                    animationSet.addAnimation(rotateAnimation2);
                    animationSet.addAnimation(translateAnimation2);
                    animationSet.addAnimation(scaleAnimation3);
                    // The translation and the whole set each get their own listener, told apart by
                    // the ids 1 and 2.
                    translateAnimation.setAnimationListener(new NumbersAnimationListener(activity, 1));
                    animationSet.setAnimationListener(new NumbersAnimationListener(activity, 2));
                    activity.animationSet = animationSet;
                    // In the finale the text shows only the target value, not the tap/target pair.
                    if (LocaleUtils.getLanguage(activity).equals("")) {
                        Locale locale3 = new Locale("", "");
                        TextView textView3 = activity.numberText;
                        textView3.setText(String.format(locale3, "", Integer.valueOf(AppConstants.NUMBER_VALUES[activity.targetNumber])));
                    } else {
                        Locale locale4 = new Locale("", "");
                        TextView textView4 = activity.numberText;
                        textView4.setText(String.format(locale4, "", Integer.valueOf(AppConstants.NUMBER_VALUES[activity.targetNumber])));
                    }
                } else {
                    // Before the final tap, only the pulse and the count animation run.
                    activity.animationSet = new AnimationSet(true);
                    activity.effectPlayer = new CounterAnimation(activity.numberText, (int) activity.rotation);
                    ScaleAnimation scaleAnimation4 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 50.0f, 50.0f);
                    scaleAnimation4.setRepeatCount(1);
                    scaleAnimation4.setRepeatMode(2);
                    scaleAnimation4.setDuration(100L);
                    activity.effectPlayer.setFillBefore(false);
                    activity.effectPlayer.setStartOffset(200L);
                    activity.effectPlayer.setDuration(1000L);
                    activity.animationSet.addAnimation(scaleAnimation4);
                    activity.animationSet.addAnimation(activity.effectPlayer);
                    activity.animationSet = activity.animationSet;
                }
                activity.numberText.startAnimation(activity.animationSet);
                // tapCount still holds this tap's index here; the final tap ends the round, stops
                // and hides the render view, and plays the sound with no callback.
                if (activity.targetNumber == activity.tapCount) {
                    activity.gameScreen.crashed = true;
                    activity.renderView.stopRendering();
                    activity.renderView.setVisibility(View.INVISIBLE);
                    SoundManager.getInstance().play(activity, AppConstants.numberSound(activity.tapCount));
                } else {
                    Bee_Houses_Numbers.startCountdown(activity);
                    // Other taps restart the countdown and play the sound with a CallbackWrapper
                    // that refers back to this task.
                    SoundManager.getInstance().play(activity, AppConstants.numberSound(activity.tapCount), new CallbackWrapper(6, this));
                }
                // Incremented last so that the comparison and the sound above use this tap's
                // index.
                activity.tapCount++;
                return;
            default:
                Bee_Houses_Numbers.startCountdown((Bee_Houses_Numbers) this.owner.owner);
                return;
        }
    }
}
