/*
 * Runs a three-animal drag-and-drop matching round. onResume calls setupRound when no interstitial
 * ad is showing. setupRound tints three target slots, loads three randomly picked animal images
 * into them, and loads the same three, shuffled, into draggable views. onTouch lets one draggable
 * at a time follow the finger, then on release hit-tests the raw touch point against the targets'
 * screen boxes and compares tags. A correct drop hides the piece, untints the target, plays stars
 * and a sound, and records a score against progressValue. A wrong or missed drop starts the idle
 * timer and animates the piece home; only a wrong one counts as a mistake.
 */
package com.prisavan.learnarabic.Game;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ActionCallback;
import unnamed.AdCallback;
import unnamed.AdInterstitialHelper;
import unnamed.AnimationCallback;
import unnamed.AnimationConfig;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BubbleAnimation;
import unnamed.CloudEmitter;
import unnamed.DelayedRunnable;
import unnamed.ErrorLogger2;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.TaggedDispatcher;

public class Drag_Drop extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {

    public ImageView draggableImage1;
    public ImageView draggableImage2;
    public ImageView draggableImage3;
    public ImageView targetImage1;
    public ImageView targetImage2;
    public ImageView targetImage3;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ConstraintLayout contentLayout;
    public FrameLayout adsContainer;
    /**
     * Id of the progress record that scores are written against; saved as "id_progress" in
     * onSaveInstanceState and read back in onCreate after recreation.
     */
    public int progressValue;
    public ProgressRecord gameProgress;
    /**
     * Touches on this overlay are consumed by onTouch without moving anything.
     */
    public View touchOverlay;
    public boolean isActive = true;
    public LottieAnimationView lottieAnimationView;

    /**
     * Drag gate: onTouch ignores every draggable while this is false; setupRound sets it back to
     * true.
     */
    public boolean flag = true;
    /**
     * Id of the draggable being dragged, or 0 when none. The first view touched claims it, so
     * touches on other pieces are ignored until ACTION_UP or ACTION_CANCEL resets it.
     */
    public int currentTopImageId = 0;
    /**
     * Set to half the dragged view's size on ACTION_DOWN, so ACTION_MOVE keeps the view centred on
     * the finger.
     */
    public float xDelta = 0;
    public float yDelta = 0;
    public int correctCount = 0;
    public final int itemCount = 3;
    /**
     * The three target views, filled once by setupRound and scanned in order by the drop hit test
     * and by animateToMatch.
     */
    public final ArrayList<ImageView> targetViews = new ArrayList<>();
    public final String lottieViewId = "id_lottieAnimationview";
    /**
     * Created by animateToMatch; onStop releases it and sets it back to null.
     */
    public CloudEmitter dragAnimator;
    public BubbleAnimation bubbleAnimation;
    /**
     * Non-null only while a countdown runs. ACTION_DOWN and onPause cancel and null it, so
     * scheduleIdleTimer can start a fresh one later.
     */
    public IdleCountdownTimer idleTimer = null;
    public int idleTicks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drag_drop);

        // Without an initialized container the game cannot run, so it reroutes to the splash
        // screen and returns before any view lookup.
        boolean bool = AppContainer.isInitialized(this);

        if (!bool) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }


        draggableImage1 = findViewById(R.id.animals_drag_and_drop_image_1);
        draggableImage2 = findViewById(R.id.animals_drag_and_drop_image_2);
        draggableImage3 = findViewById(R.id.animals_drag_and_drop_image_3);
        finishButton = findViewById(R.id.finish);
        targetImage1 = findViewById(R.id.animals_drag_and_drop_image_top_1);
        targetImage2 = findViewById(R.id.animals_drag_and_drop_image_top_2);
        targetImage3 = findViewById(R.id.animals_drag_and_drop_image_top_3);
        contentLayout = findViewById(R.id.animals_drag_and_drop_parent_content);
        adsContainer = findViewById(R.id.animals_drag_and_drop_ads_content);

        isActive = false;
        touchOverlay = findViewById(R.id.touch);

        // The progress key is built from the game icon's resource entry name.
        String entryName = this.getResources().getResourceEntryName(R.drawable.main_icon_game_drag_drop_ar);
        String id = ErrorLogger2.buildKey(entryName, 3, 0);
        // Both branches call saveActivity. Only a fresh start takes progressValue from the
        // returned record; a recreated activity keeps the id it saved earlier.
        if (savedInstanceState != null) {
            progressValue = savedInstanceState.getInt("id_progress");
            gameProgress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, id);
        } else {
            gameProgress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, id);
            progressValue = gameProgress.getId();
        }

        finishButton.setOnClickListener(this);
        draggableImage1.setOnTouchListener(this);
        draggableImage2.setOnTouchListener(this);
        draggableImage3.setOnTouchListener(this);
        touchOverlay.setOnTouchListener(this);


        // onDestroy clears this handler, which drops the delayed task if the activity goes away
        // within the first second.
        handler = new Handler();
        handler.postDelayed(new DelayedRunnable(28, this), 1000);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

        // Registered with the activity as lifecycle owner, so the back-press callback is removed
        // when the activity is destroyed.
        pendingTask = new ActionCallback(this, 23);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    /**
     * Starts a new round. It is called from onResume, so coming back to the activity discards a
     * round in progress and deals three fresh animals.
     */
    public final void setupRound() {
        // The green tint marks a target as still unmatched; a correct drop clears it.
        targetImage1.setColorFilter(Color.parseColor("#4abe5d"));
        targetImage2.setColorFilter(Color.parseColor("#4abe5d"));
        targetImage3.setColorFilter(Color.parseColor("#4abe5d"));
        correctCount = 0;
        // mistakeCount counts wrong drops; it is stored with each correct answer and reset every
        // round.
        mistakeCount = 0;

        LocaleUtils.applyLocale(this);
        // Filled only once, so repeated rounds don't add the targets again.
        if (targetViews.size() == 0) {
            targetViews.add(targetImage1);
            targetViews.add(targetImage2);
            targetViews.add(targetImage3);
        }
        // The three animal indices are drawn from 0 to getAnimalCount() - 1.
        int num = AppConstants.getAnimalCount();
        Random rand = new Random();
        int index1 = rand.nextInt(num);
        flag = true;
        int resource = LocaleUtils.getLocalizedSound(this, R.raw.directions_drag_the_animal_shape);
        SoundManager.getInstance().play(this, resource, new TaggedDispatcher(14, this));
        int index2 = rand.nextInt(num);
        // The shared counter limits how often a random pick is retried.
        LocaleUtils.loopCounter = 0;
        // Redraws index2 while it equals index1, giving up once loopLimitReached returns true; in
        // that case two targets can show the same animal.
        while (true) {
            if (index2 == index1) {
                if (LocaleUtils.loopLimitReached()) {
                    break;
                }
                index2 = rand.nextInt(num);
            } else {
                break;
            }
        }
        int index3 = rand.nextInt(num);
        LocaleUtils.loopCounter = 0;
        // index3 is redrawn unconditionally on a clash with index1, but on a clash with index2
        // only until the loop limit is reached.
        while (true) {
            if (index3 == index1 || (index3 == index2 && !LocaleUtils.loopLimitReached())) {
                index3 = rand.nextInt(num);
            } else {
                break;
            }
        }

        ImageRequestBuilder2 topRequests1 = (ImageRequestBuilder2) Glide.with(this);
        topRequests1.load(AppConstants.getAnimalImage(index1)).into(targetImage1);
        ImageRequestBuilder2 topRequests2 = (ImageRequestBuilder2) Glide.with(this);
        topRequests2.load(AppConstants.getAnimalImage(index2)).into(targetImage2);
        ImageRequestBuilder2 topRequests3 = (ImageRequestBuilder2) Glide.with(this);
        topRequests3.load(AppConstants.getAnimalImage(index3)).into(targetImage3);

        // Targets carry their animal index as a String tag. The drop test and animateToMatch
        // compare tags through toString, so these match the Integer tags set on the draggables
        // below.
        targetImage1.setTag(String.valueOf(index1));
        targetImage2.setTag(String.valueOf(index2));
        targetImage3.setTag(String.valueOf(index3));

        // Shuffles the slot order {2,0,1} into randomIndices by drawing and removing one entry at
        // a time. Draws 1, 0, 0 give 0, 2, 1: draggable 1 shows target 1's animal, draggable 2
        // shows target 3's, and draggable 3 shows target 2's. A break before all three draws
        // leaves the remaining entries at 0.
        Random rand1 = new Random();
        int[] randomIndices = new int[3];
        ArrayList<Integer> digits = new ArrayList<Integer>(3);
        digits.add(2);
        digits.add(0);
        digits.add(1);
        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < 3; i++) {
            if (LocaleUtils.loopLimitReached()) {
                break;
            } else {
                int randomIndex = rand1.nextInt(digits.size());
                randomIndices[i] = digits.get(randomIndex);
                digits.remove(randomIndex);
            }
        }
        final int[] images = new int[3];
        images[0] = AppConstants.getAnimalImage(index1);
        images[1] = AppConstants.getAnimalImage(index2);
        images[2] = AppConstants.getAnimalImage(index3);

        // Clearing translation returns pieces dragged in the last round to their layout positions,
        // because setX and setY during a drag change translation.
        draggableImage1.setTranslationY(0);
        draggableImage1.setTranslationX(0);
        draggableImage2.setTranslationY(0);
        draggableImage2.setTranslationX(0);
        draggableImage3.setTranslationY(0);
        draggableImage3.setTranslationX(0);

        ImageRequestBuilder2 dragRequests1 = (ImageRequestBuilder2) Glide.with(this);
        dragRequests1.load(images[randomIndices[0]]).into(draggableImage1);
        ImageRequestBuilder2 dragRequests2 = (ImageRequestBuilder2) Glide.with(this);
        dragRequests2.load(images[randomIndices[1]]).into(draggableImage2);
        ImageRequestBuilder2 dragRequests3 = (ImageRequestBuilder2) Glide.with(this);
        dragRequests3.load(images[randomIndices[2]]).into(draggableImage3);
        draggableImage1.setVisibility(View.VISIBLE);
        draggableImage2.setVisibility(View.VISIBLE);
        draggableImage3.setVisibility(View.VISIBLE);

        final int[] indices = new int[3];
        indices[0] = index1;
        indices[1] = index2;
        indices[2] = index3;

        // Each draggable is tagged with the animal index of the image it shows, the value the drop
        // test matches against the target tags.
        final int tag1 = indices[randomIndices[0]];
        final int tag2 = indices[randomIndices[1]];
        final int tag3 = indices[randomIndices[2]];

        draggableImage1.setTag(tag1);
        draggableImage2.setTag(tag2);
        draggableImage3.setTag(tag3);



    }

    /**
     * Starts one idle countdown after a wrong or missed drop, unless idleTicks is positive or a
     * timer is already running. The duration from ErrorLogger2.randomInRange is used as both the
     * total time and the tick interval.
     */
    public final void scheduleIdleTimer() {
        if (idleTicks <= 0) {
            if (idleTimer == null) {
                int timerDuration = ErrorLogger2.randomInRange(10001, 10000);
                long millis = timerDuration;
                idleTimer = new IdleCountdownTimer(Drag_Drop.this, millis, millis, 14);
                idleTimer.start();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // hasPendingAction stays true while the interstitial runs, so onStop skips
        // AdInterstitialHelper.onAppStopped; onRestart clears it once no ad is showing.
        if (view.getId() == (finishButton.getId())) {
            hasPendingAction = true;
            interstitialAd.show_ads(this, new AdCallback(6, this, view, false));
        } else
            return;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every path returns true, so the touched view keeps receiving the rest of the gesture
        // even when it is not moved.
        if (view.getId() == touchOverlay.getId())
            return true;
        if (!flag)
            return true;
        // The first touched draggable claims the drag; touches on other views do nothing until
        // currentTopImageId goes back to 0.
        if (currentTopImageId == 0) {
            currentTopImageId = view.getId();
        }
        if (view.getId() == currentTopImageId) {
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Raising the elevation draws the dragged piece above its siblings; ACTION_UP
                    // sets it back to 0.
                    view.setElevation(1);

                    if (idleTimer != null) {
                        idleTimer.cancel();
                        idleTimer = null;
                    }

                    xDelta = view.getWidth() / 2f;
                    yDelta = view.getHeight() / 2f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The event's x and y are relative to the view, so subtracting the half-size
                    // centres the piece under the finger. With a 100-pixel-wide view and the
                    // finger at x=70 inside it, the view moves 20 pixels right.
                    view.setX(view.getX() + motionEvent.getX() - xDelta);
                    view.setY(view.getY() + motionEvent.getY() - yDelta);
                    break;
                case MotionEvent.ACTION_UP:

                    view.setElevation(0);
                    // Raw screen coordinates are used because the targets are located with
                    // getLocationOnScreen.
                    int x_cord = (int) motionEvent.getRawX();
                    int y_cord = (int) motionEvent.getRawY();
                    // Each target's hit box is widened by a quarter of targetImage1's size on every
                    // side. For a 160×160 target at (100, 200), x spans 60..300 and y spans
                    // 160..400. Every target uses targetImage1's size, and the first box
                    // containing the point wins.
                    int distance_x = targetImage1.getWidth() / 4;
                    int distance_y = targetImage1.getHeight() / 4;
                    int adjusted_height = targetImage1.getWidth();
                    int adjusted_width = targetImage1.getHeight();

                    View dropTargetView = null;
                    for (int i = 0; i < targetViews.size(); i++) {
                        int[] location = new int[]{0, 0};
                        targetViews.get(i).getLocationOnScreen(location);
                        Point top_left = new Point(location[0] - distance_x, location[1] - distance_y);
                        Point bottom_right = new Point(location[0] + adjusted_height + distance_x, location[1] + adjusted_width + distance_y);
                        if (x_cord >= top_left.x
                                && x_cord <= bottom_right.x
                                && y_cord >= top_left.y
                                && y_cord <= bottom_right.y) {
                            dropTargetView = targetViews.get(i);
                            break;
                        }
                    }


                    if (dropTargetView != null) {
                        if (view.getTag().toString().equals(dropTargetView.getTag().toString())) {
                            correctCount++;
                            view.setVisibility(View.INVISIBLE);
                            ((ImageView) dropTargetView).clearColorFilter();

                            bubbleAnimation = new BubbleAnimation(this, R.drawable.ic_stars, 2000);
                            float marginFraction = -0.1f;
                            float marginPercentage = 0.1f;
                            bubbleAnimation.setSpeedRange(marginFraction, marginPercentage, marginFraction, marginPercentage);
                            bubbleAnimation.initRotation();
                            bubbleAnimation.initAcceleration();
                            bubbleAnimation.setFadeOut(1000);
                            bubbleAnimation.addModifier(new AnimationConfig(1.0f, 2000));
                            bubbleAnimation.emit(dropTargetView, null);
                            // The draggable's Integer tag, read back as a number, is the animal
                            // index used for the score and the sounds.
                            int index = Integer.parseInt(view.getTag().toString());
                            // mistakeCount holds the wrong drops made before this correct one in
                            // the round.
                            AppContainer.get(this).getLanguageDao().updateProgressScore(progressValue, index, this, mistakeCount);
                            int cWord = AppConstants.getAnimalSound(index);
                            int cName = AppConstants.animalSound(index);
                            AnimationCallback listener = new AnimationCallback(6, Drag_Drop.this, dropTargetView, false);
                            SoundManager.getInstance().play(Drag_Drop.this, cWord, cName, listener);
                        } else {
                            // A drop on the wrong target counts as a mistake. A drop outside every
                            // target does not, but both start the idle timer and send the piece
                            // back.
                            mistakeCount++;

                            scheduleIdleTimer();
                            resetViewPosition(view);
                        }
                    } else {

                        scheduleIdleTimer();
                        resetViewPosition(view);

                    }
                    // Releasing the claim lets the next touch pick any remaining piece.
                    currentTopImageId = 0;
                    return true;
                // A cancelled gesture returns the piece without scoring and without starting the
                // idle timer.
                case MotionEvent.ACTION_CANCEL:
                    resetViewPosition(view);
                    currentTopImageId = 0;
                    return true;
            }
            return true;
        } else
            return true;
    }

    /**
     * Animates a piece's translation back to 0, undoing the setX and setY moves made while
     * dragging. A computed duration of 0 or less falls back to 1000 ms.
     */
    public static void resetViewPosition(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f));
        int bottom = view.getBottom();
        int duration = ErrorLogger2.computeDuration(view, bottom, 80, 100);
        objectAnimator.setDuration(duration <= 0 ? 1000 : duration);
        objectAnimator.start();
    }

    @Override
    public final void onStop() {
        // When the stop comes from the ad opened by the finish button, the app-stopped hook is
        // skipped.
        if (!hasPendingAction) {
            AdInterstitialHelper.onAppStopped();
        }
        if (dragAnimator != null) {
            dragAnimator.release();
            dragAnimator = null;
        }
        // isActive is true while the activity is stopped; onResume sets it back to false.
        isActive = true;
        super.onStop();
    }

    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adsContainer);
        // The idle timer is dropped here so it does not fire while paused; only another wrong or
        // missed drop starts a new one.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        SoundManager.getInstance().stop();
        super.onPause();
    }

    /**
     * Finds the target whose tag matches draggableImage1's tag. It builds x and y holders running
     * from that draggable's position to the target's, each offset by the draggable's pivot, and
     * passes an animator on contentLayout to a CloudEmitter kept in dragAnimator for onStop to
     * release. The animator runs for 1500 ms and plays twice with RESTART. setupRound must have
     * run first so the targets are filled and tagged.
     */
    public static void animateToMatch(Drag_Drop activity) {
        View view = null;
        for (int i = 0; i < activity.targetViews.size(); i++) {
            String selectedView = activity.draggableImage1.getTag().toString();
            String itemTag = activity.targetViews.get(i).getTag().toString();
            if (selectedView.equals(itemTag)) {
                view = activity.targetViews.get(i);
                break;
            }
        }
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("x",
                activity.draggableImage1.getLeft() + activity.draggableImage1.getPivotX(),
                view.getLeft() + activity.draggableImage1.getPivotX());

        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("y",
                activity.draggableImage1.getY() + activity.draggableImage1.getPivotY(),
                view.getY() + activity.draggableImage1.getPivotY());

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(activity.contentLayout, xHolder, yHolder);

        animator.setDuration(1500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(1);
        int particleCount = activity.contentLayout.getChildCount();
        // Speed is 1.2 times the finish button's width; for example, a 100-pixel button gives 120.
        int speed = (int) (activity.finishButton.getWidth() * 1.2);
        activity.dragAnimator = new CloudEmitter(activity.contentLayout, particleCount, 0, 0, 45, speed, animator, activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While an interstitial is showing, resuming does nothing: the round underneath is not
        // reset and the banner is not resumed.
        if (!interstitialAd.is_showing_ads) {
            isActive = false;
            Ads_Banner_View.onresume_ads(adsContainer);
            setupRound();
        } else
            return;
    }

    @Override
    public final void onRestart() {

        // The restart hook and the flag reset run only once no interstitial is showing.
        if (!interstitialAd.is_showing_ads) {
            AdInterstitialHelper.onAppRestarted();
            hasPendingAction = false;
        }
        super.onRestart();
    }

    @Override
    public final void onDestroy() {


        // Removing all callbacks cancels the delayed task posted in onCreate if it has not run
        // yet.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);

        }
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stored so onCreate can keep writing to the same progress record after recreation.
        outState.putInt("id_progress", progressValue);
        super.onSaveInstanceState(outState);
    }
}
