/*
 * Runs one drag-and-drop matching round: a target image sits on top and three draggable slots show
 * it plus two other randomly drawn animals in shuffled order. onCreateView binds the views, reads
 * the arguments and queues a delayed start task. onResume picks and tags the images and plays the
 * spoken instructions. onStart attaches this fragment as the touch listener. onTouch drags one
 * slot at a time, and on release checks whether it landed near the target with a matching tag. A
 * correct drop hides every slot and plays the animal's sounds; otherwise the piece animates home
 * and a hint countdown may begin.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class AnimalDragDropFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Animal index the player must match, read from the "id_position" argument; each slot's tag is
     * compared against it on drop.
     */
    public int targetIndex;
    /**
     * Grab offsets are set to half the dragged view's size on ACTION_DOWN, so ACTION_MOVE keeps
     * the view centred under the finger.
     */
    public float grabOffsetX;
    public float grabOffsetY;
    /**
     * Cleared after a correct drop so later touches are swallowed; onResume sets it back to true
     * for the next round.
     */
    public boolean touchEnabled = true;
    public ConstraintLayout contentLayout;
    public ImageView imageSlot1, imageSlot2, imageSlot3, targetImage;
    public View touchArea;
    /**
     * Read from the "load_help" argument, defaulting to 1 when absent.
     */
    public int helpLevel = 1;
    /**
     * startHintTimer only starts a countdown while this is zero or below.
     */
    public int helpCount;
    /**
     * Non-null only while a countdown exists; it is cancelled and nulled on touch down and in
     * onDestroyView, so startHintTimer never runs two at once.
     */
    public IdleCountdownTimer hintTimer = null;
    /**
     * Id of the view being dragged, 0 when none; touches on any other view are ignored until
     * ACTION_UP or ACTION_CANCEL resets it.
     */
    public int activeTouchId = 0;

    public CloudEmitter floatingAnimation;

    /**
     * Animates translation back to zero, which returns the view to its laid-out spot because setX
     * and setY during a drag only change translation.
     */
    public static void animateReturn(View v) {
        int duration = ErrorLogger2.computeDuration(v, v.getBottom(), 80, 100);
        // Falls back to one second when the computed duration is zero or negative.
        if (duration <= 0) duration = 1000;
        PropertyValuesHolder x = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0);
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0);
        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(v, x, y);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Builds an animator over contentLayout whose values run from slot 1's pivot point to the same
     * offset at the target, and hands it to a CloudEmitter stored so onPause can stop it.
     */
    public static void startFloatingAnimation(AnimalDragDropFragment fragment) {
        PropertyValuesHolder propertyXHolder = PropertyValuesHolder
                .ofFloat("", fragment.imageSlot1.getLeft() + fragment.imageSlot1.getPivotX(), fragment.targetImage.getLeft() + fragment.imageSlot1.getPivotX());
        PropertyValuesHolder propertyYHolder = PropertyValuesHolder
                .ofFloat("", fragment.imageSlot1.getY() + fragment.imageSlot1.getPivotY(), fragment.targetImage.getY() + fragment.imageSlot1.getPivotY());

        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(fragment.contentLayout, propertyXHolder, propertyYHolder);
        animator.setDuration(1500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // A repeat count of 1 with RESTART plays the 1.5 s run twice, each time from the start.
        animator.setRepeatCount(1);
        fragment.floatingAnimation = new CloudEmitter(fragment.contentLayout, fragment.contentLayout.getChildCount(), 0f, 0f, 45, fragment.imageSlot1.getHeight() / 3, animator, fragment.getHostActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_animals_drag_drop, container,
                false);

        imageSlot1 = rootView.findViewById(R.id.animals_drag_and_drop_image_1);
        imageSlot2 = rootView.findViewById(R.id.animals_drag_and_drop_image_2);
        imageSlot3 = rootView.findViewById(R.id.animals_drag_and_drop_image_3);
        targetImage = rootView.findViewById(R.id.animals_drag_and_drop_image_top);
        contentLayout = rootView.findViewById(R.id.fragment_content_parent);
        touchArea = rootView.findViewById(R.id.touch);
        contentLayout.setBackgroundResource(R.drawable.background_animals_drag_drop);

        // Without arguments targetIndex stays 0 and helpLevel stays 1.
        if (getArguments() != null) {
            targetIndex = getArguments().getInt("id_position", 0);
            helpLevel = getArguments().getInt("load_help", 1);
        }

        // A LocalizedActivity host gets its shared handler, created lazily, to queue the task; any
        // other host gets a fresh Handler, and the task receives 1 instead of 0.
        if (getHostActivity() != null && getHostActivity() instanceof LocalizedActivity) {
            LocalizedActivity activity = (LocalizedActivity) getHostActivity();
            if (activity.handler == null) {
                activity.handler = new Handler();
            }
            activity.handler.postDelayed(new DelayedStartTask(this, 0), 1000);
        } else {
            new Handler().postDelayed(new DelayedStartTask(this, 1), 1000);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after cancelling lets startHintTimer create a new timer if the view is
        // rebuilt.
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        SoundManager.getInstance().stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a LocalizedActivity host, or while an interstitial ad is showing, no new round
        // is set up and the views keep their previous state.
        if (getHostActivity() == null || !(getHostActivity() instanceof LocalizedActivity)
                || ((LocalizedActivity) getHostActivity()).interstitialAd.is_showing_ads) {
            return;
        }
        targetImage.setColorFilter(Color.parseColor(""));
        LocaleUtils.applyLocale(getHostActivity());
        final int numberOfAnimals = AppConstants.animalCount();

        Random rand = new Random();

        int target = this.targetIndex;
        // Drawn from 0 up to numberOfAnimals minus one.
        int wrong1 = rand.nextInt(numberOfAnimals);

        touchEnabled = true;
        SoundManager.getInstance().play(getHostActivity(), LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_drag_the_animal_shape), new SoundListener(16, this));
        ImageLoader2.with(this).load(AppConstants.imageRes(target)).into(targetImage);

        // Redraw until distinct, giving up after too many tries
        LocaleUtils.loopCounter = 0;
        // If the loop limit is reached first, wrong1 can still equal the target.
        while (wrong1 == target && !LocaleUtils.loopLimitReached()) {
            wrong1 = rand.nextInt(numberOfAnimals);
        }

        // Second distractor, drawn from the same range.
        int wrong2 = rand.nextInt(numberOfAnimals);
        LocaleUtils.loopCounter = 0;
        while (wrong2 == target || wrong2 == wrong1 && !LocaleUtils.loopLimitReached()) {
            wrong2 = rand.nextInt(numberOfAnimals);
        }

        // Creates an arraylist of the three numbers scrambled correctly
        Random rn = new Random();
        int scramble[] = new int[3];
        ArrayList<Integer> list = new ArrayList<Integer>(3);
        list.add(2);
        list.add(0);
        list.add(1);

        // Draws without replacement from {2, 0, 1} to build a permutation; e.g. picks at indices
        // 1, 0, 0 give 0, then 2, then 1, so scramble is {0, 2, 1}. If the limit stops the loop
        // early, the remaining entries stay 0.
        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < 3 && !LocaleUtils.loopLimitReached(); i++) {
            int index = rn.nextInt(list.size());
            scramble[i] = list.get(index);
            list.remove(index);
        }

        // Entries are in the order target, wrong1, wrong2; the same scramble index reads this
        // array and changing, so each slot's image and tag always agree.
        int location[] = {AppConstants.imageRes(target), AppConstants.imageRes(wrong1), AppConstants.imageRes(wrong2)};

        // Resets position of imageviews
        imageSlot1.setTranslationY(0);
        // Clears the drag offsets left over from the previous round.
        imageSlot1.setTranslationX(0);
        imageSlot2.setTranslationY(0);
        imageSlot2.setTranslationX(0);
        imageSlot3.setTranslationY(0);
        imageSlot3.setTranslationX(0);

        ImageLoader2.with(this).load(location[scramble[0]]).into(imageSlot1);
        ImageLoader2.with(this).load(location[scramble[1]]).into(imageSlot2);
        ImageLoader2.with(this).load(location[scramble[2]]).into(imageSlot3);

        imageSlot1.setVisibility(View.VISIBLE);
        imageSlot2.setVisibility(View.VISIBLE);
        imageSlot3.setVisibility(View.VISIBLE);

        int changing[] = {target, wrong1, wrong2};

        // With scramble {0, 2, 1}, slot 1 is tagged with the target, slot 2 with wrong2 and slot 3
        // with wrong1.
        int tag1 = changing[scramble[0]];
        int tag2 = changing[scramble[1]];
        int tag3 = changing[scramble[2]];

        imageSlot1.setTag(tag1);
        imageSlot2.setTag(tag2);
        imageSlot3.setTag(tag3);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping the emitter here keeps it from running while the fragment is paused.
        if (floatingAnimation != null) {
            floatingAnimation.stop();
            floatingAnimation = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        LocaleUtils.applyLocale(getHostActivity());
        LocaleUtils.applyLocale(getHostActivity());
        // All three slots and the touch area share one listener; onTouch consumes touch-area
        // events without acting on them.
        imageSlot1.setOnTouchListener(this);
        imageSlot2.setOnTouchListener(this);
        imageSlot3.setOnTouchListener(this);
        touchArea.setOnTouchListener(this);
    }

    public final void startHintTimer() {
        int mode = AppConstants.mode;
        // Starts a countdown only when helpCount is zero or less and none is already running.
        if (helpCount <= 0) {
            if (this.hintTimer == null) {
                int idleTime = ErrorLogger2.randomInRange(10001, 10000);
                (hintTimer = new IdleCountdownTimer(this, idleTime, idleTime, 20)).start();
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // handle touch events here
        if (view.getId() == touchArea.getId()) return true;
        if (!touchEnabled) return true;
        // The first view touched claims the drag, so a second finger on another slot cannot move
        // it at the same time.
        if (activeTouchId == 0) {
            activeTouchId = view.getId();
        }
        if (view.getId() != activeTouchId)
            return true;
        // Masking drops the pointer-index bits so multi-touch actions match the plain cases.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                targetImage.setColorFilter(Color.parseColor(""));
                // Raising the elevation draws the dragged slot above its siblings.
                view.setElevation(1f);
                if (hintTimer != null) {
                    hintTimer.cancel();
                    hintTimer = null;
                }
                grabOffsetX = view.getWidth() / 2f;
                grabOffsetY = view.getHeight() / 2f;
                break;
            case MotionEvent.ACTION_MOVE:
                //As the touch moves we move the X and Y Coordinates
                view.setX(view.getX() + motionEvent.getX() - grabOffsetX);
                view.setY(view.getY() + motionEvent.getY() - grabOffsetY);
                break;
            case MotionEvent.ACTION_UP:
                view.setElevation(0);
                // Raw coordinates are screen-based, matching getLocationOnScreen below.
                int returnX = (int) motionEvent.getRawX();

                int returnY = (int) motionEvent.getRawY();

                // Drop zone: the target image widened by a quarter on each side
                ImageView rightPosImage = null;
                int[] location = new int[]{0, 0};
                int offset = 4;
                // Example: a 200 by 160 target at screen (100, 300) gives offsets 50 and 40, so
                // drops count when x is 50 to 350 and y is 260 to 500.
                int xOff = targetImage.getWidth() / offset;
                int yOff = targetImage.getHeight() / offset;
                targetImage.getLocationOnScreen(location);
                Point lowerLeft = new Point(location[0] - xOff, location[1] - yOff);
                Point lowerRight = new Point(location[0] + targetImage.getWidth() + xOff, location[1] + targetImage.getHeight() + yOff);

                if ((returnX >= lowerLeft.x && returnX <= lowerRight.x)
                        && (returnY >= lowerLeft.y && returnY <= lowerRight.y)) {
                    rightPosImage = targetImage;
                }

                if (rightPosImage != null) {
                    // Tags hold ints set in onResume, so both sides are compared as strings.
                    if (view.getTag().toString().equals(String.valueOf(targetIndex))) {
                        rightPosImage.clearColorFilter();
                        // Disabling touch and hiding every slot ends the round; the next onResume
                        // shows the slots and enables touch again.
                        touchEnabled = false;

                        view.setVisibility(View.INVISIBLE);
                        imageSlot1.setVisibility(View.INVISIBLE);
                        imageSlot2.setVisibility(View.INVISIBLE);
                        imageSlot3.setVisibility(View.INVISIBLE);
                        SoundManager.getInstance().play(getHostActivity(), AppConstants.nameSound(targetIndex), AppConstants.animalSound(targetIndex), new PlaybackCallback(18, this));
                    } else {
                        rightPosImage.setColorFilter(Color.parseColor(""));
                        // Send the piece back to its start
                        startHintTimer();
                        animateReturn(view);
                    }
                } else {
                    targetImage.setColorFilter(Color.parseColor(""));
                    // Send the piece back to its start
                    startHintTimer();
                    animateReturn(view);
                }
                // Releases the claim so any slot can be dragged next.
                activeTouchId = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends the piece home without tinting the target or starting
                // the hint timer.
                animateReturn(view);
                activeTouchId = 0;
                break;
        }
        return true;
    }
}
