/*
 * Runs a matching game: three target images show randomly chosen animals, and three draggable
 * cards show the same animals in shuffled order. Each image's tag carries its animal index, so a
 * card matches a target when their tag strings are equal. startNewRound, run on every onResume,
 * picks the animals, tints the targets and sets the tags. onTouch drags one card at a time and
 * tests the finger's screen position on release. A correct drop hides the card, clears the
 * target's tint, shows stars, updates the score and plays the animal's sounds. A wrong drop or a
 * miss sends the card back and may start the idle countdown.
 */
package com.prisavan.learnarabic.Animals;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.ActionCallback;
import unnamed.AdCallback;
import unnamed.AnimationConfig;
import unnamed.BubbleAnimation;
import unnamed.CallbackDispatcher4;
import unnamed.CloudEmitter;
import unnamed.DelayedRunnable;
import unnamed.ImageLoader;
import unnamed.IdleCountdownTimer;
import unnamed.ImageRequestBuilder2;
import unnamed.LocalizedActivity;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;

public class Animals_Drag_And_Drop extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {

    public static final int INITIAL_STATE = 0;
    public ImageView draggableImage1, draggableImage2, draggableImage3;
    public ImageView targetImage1, targetImage2, targetImage3;
    public final int slotCount = 3;
    /**
     * Filled with the three targets in onCreate, and again in startNewRound if empty; its order
     * decides which target wins when hit boxes overlap.
     */
    public final ArrayList targetViews = new ArrayList<>();
    public View touchView;
    /**
     * Id of the progress record, restored from the bundle or taken from a new record, and passed
     * to every score update.
     */
    public int savedProgress;
    public ProgressRecord progress;

    /**
     * Id of the card being dragged, or 0 when none is. While it is set, touches on the other cards
     * are consumed and ignored; ACTION_UP and ACTION_CANCEL reset it.
     */
    public int dragTargetId = 0;
    /**
     * Set to the card's centre on ACTION_DOWN, so each move keeps the card's centre under the
     * finger.
     */
    public float touchStartX = 0;
    public float touchStartY;
    public int correctCount = 0;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public LottieAnimationView confettiAnimation;
    public final String lottieViewId = "id_lottieAnimationview";
    public ConstraintLayout contentParent;
    public FrameLayout adsContainer;
    public CloudEmitter confettiAnimator;
    public IdleCountdownTimer idleTimer = null;

    public boolean isStopped = true;
    public int wrongInThisRound;
    /**
     * Counts wrong drops in the current round; reset in startNewRound and sent with each correct
     * drop's score update.
     */
    public int pendingScore;

    /**
     * When false, every touch on a card is consumed without effect; startNewRound sets it back to
     * true.
     */
    public boolean isTouchEnabled=true;
    /** Set when a level's last answer is placed; with ads on, an ad comes before the next round. */
    public boolean levelCompleted;
    public boolean adsDisabled;

    // Animates towards the target that matches the first draggable image as a hint
    public static void showHint(Animals_Drag_And_Drop drop) {
        ArrayList targets = drop.targetViews;
        try {
            View matchingTarget = null;
            for (int i = 0; i < targets.size(); i++) {
                // Tags are compared as strings because card tags hold Integers while target tags
                // hold Strings; Integer 5 and "5" both give "5".
                if (drop.draggableImage1.getTag().toString().equals(((ImageView) targets.get(i)).getTag().toString())) {
                    matchingTarget = (View) targets.get(i);
                    break;
                }
            }
            if (matchingTarget == null) {
                return;
            }
            PropertyValuesHolder[] holders = {
                    PropertyValuesHolder.ofFloat("x", drop.draggableImage1.getLeft() + drop.draggableImage1.getPivotX(),
                            matchingTarget.getLeft() + drop.draggableImage1.getPivotX()),
                    PropertyValuesHolder.ofFloat("y", drop.draggableImage1.getY() + drop.draggableImage1.getPivotY(),
                            matchingTarget.getY() + drop.draggableImage1.getPivotY())};
            ObjectAnimator hintAnimator = ObjectAnimator.ofPropertyValuesHolder(drop.contentParent, holders);
            hintAnimator.setDuration(1500);
            hintAnimator.setRepeatMode(ObjectAnimator.RESTART);
            hintAnimator.setRepeatCount(1);
            drop.confettiAnimator = new CloudEmitter(drop.contentParent, drop.contentParent.getChildCount(), 0.0f, 0.0f, 45,
                    (int) (drop.finishButton.getWidth() * 1.2), hintAnimator, drop);
        } catch (Exception e) {
            Log.e("here", e.toString());
        }
    }

    // Moves a released image back to its start position
    public static void returnToStart(View view) {
        // Dragging moves the card with setX and setY, which change its translation, so animating
        // the translation back to 0 returns it to its layout position. A computed duration of 0 or
        // less falls back to 1000 ms.
        int duration = ErrorLogger2.computeDuration(view, view.getBottom(), 80, 100);
        ObjectAnimator backAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f));
        backAnimator.setDuration(duration <= 0 ? 1000 : duration);
        backAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == finishButton.getId()) {
            hasPendingAction=true;
            SoundPlayer.playClick(v, R.raw.click_effect);
            finish();
        }
    }

    public final void startIdleCountdown() {
        // Starts nothing while wrongInThisRound is positive or a timer already runs. onPause and
        // ACTION_DOWN set the field to null, which allows a new timer.
        if (wrongInThisRound > 0 || idleTimer != null) return; // منع التكرار

        int time = ErrorLogger2.randomInRange(10001,10000);

        idleTimer = new IdleCountdownTimer(this, time, time, 4);
        idleTimer.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_animals_drag_and_drop);

        if (!AppContainer.isInitialized(this)) {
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

        contentParent = findViewById(R.id.animals_drag_and_drop_parent_content);

        adsContainer = findViewById(R.id.animals_drag_and_drop_ads_content);

        isStopped=false;

        touchView = findViewById(R.id.touch);

        String entry = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_animals_drag_and_drop_ar), 3, 0);

        // On re-creation the id comes from the bundle written by onSaveInstanceState; on a fresh
        // start it is taken from the new record.
        if (savedInstanceState != null) {
            savedProgress = savedInstanceState.getInt("id_progress");
            progress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, entry);

        } else {
            progress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, entry);
            savedProgress = progress.getId();
        }

        finishButton.setOnClickListener(this);

        draggableImage1.setOnTouchListener(this);
        draggableImage2.setOnTouchListener(this);
        draggableImage3.setOnTouchListener(this);

        // touchView gets this listener only so that onTouch can consume its touches.
        touchView.setOnTouchListener(this);

        // The emptiness check keeps the list at three entries, since startNewRound has the same
        // fill step.
        if (targetViews.isEmpty()) {
            targetViews.add(targetImage1);
            targetViews.add(targetImage2);
            targetViews.add(targetImage3);
        }


        handler = new Handler();
        handler.postDelayed(new DelayedRunnable(12, this), 1000);

        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

        pendingTask = new ActionCallback(this, 8);
        this.getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onStop() {
        if (!hasPendingAction) {
            AdInterstitialHelper.onStopped();
        }

        if(confettiAnimator !=null){
            confettiAnimator.stop();
            confettiAnimator =null;
        }
        // isStopped is true between onStop and the next onResume; onCreate sets it to false.
        isStopped=true;

        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        Ads_Banner_View.remove_ads(adsContainer);

        super.onDestroy();

    }

    @Override
    public final void onPause() {

        Ads_Banner_View.onpasue(adsContainer);

        // The timer is cancelled and nulled so that startIdleCountdown's guard allows a new one
        // after resume.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }

        SoundManager.getInstance().release();

        super.onPause();

    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.onRestarted();
        hasPendingAction=false;
        super.onRestart();

    }

    @Override
    public final void onResume() {
        super.onResume();

        isStopped=false;
        Ads_Banner_View.onresume_ads(adsContainer);
        // A new round is dealt on every resume, so any partly finished round is discarded.
        startNewRound();

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", savedProgress);

        super.onSaveInstanceState(outState);
    }

    /**
     * Each call resets the round: it tints the targets, zeroes the counters, picks three animal
     * indices, loads and tags the targets, then gives the cards the same animals in a shuffled
     * order.
     */
    public final void startNewRound() {

        // The orange tint marks a target as not yet answered; a correct drop clears it on that
        // target alone.
        targetImage1.setColorFilter(Color.parseColor("#E07300"));
        targetImage2.setColorFilter(Color.parseColor("#E07300"));
        targetImage3.setColorFilter(Color.parseColor("#E07300"));
        correctCount=0;
        pendingScore =0;

        LocaleUtils.applyLocale(this);

        if (targetViews.isEmpty()) {
            targetViews.add(targetImage1);
            targetViews.add(targetImage2);
            targetViews.add(targetImage3);
        }

        // Indices are drawn from 0 up to the animal count minus one.
        int count = AppConstants.getAnimalCount();

        Random random = new Random();
        int random1 = random.nextInt(count);

        isTouchEnabled=true;

        SoundManager.getInstance().play(this,
                LocaleUtils.getLocalizedSound(this,R.raw.directions_drag_the_animal_shape),
                new CallbackDispatcher4(5,this));

        // random2 is redrawn while it equals random1. loopCounter is zeroed first so that
        // loopLimitReached bounds the retries, and the loop stops at that limit even if the values
        // still match.
        int random2 = random.nextInt(count);
        LocaleUtils.loopCounter = 0;
        while (random2 == random1 && !LocaleUtils.loopLimitReached()) {
            random2 = random.nextInt(count);
        }


        int random3 = random.nextInt(count);
        LocaleUtils.loopCounter = 0;
        while (random3 == random1 || random3 == random2 && !LocaleUtils.loopLimitReached()) {
            random3 = random.nextInt(count);
        }

        // Load random images
        ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getAnimalImage(random1)).into(targetImage1);
        ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getAnimalImage(random2)).into(targetImage2);
        ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getAnimalImage(random3)).into(targetImage3);
        // Targets get String tags, while the cards further down get Integer tags.
        targetImage1.setTag(String.valueOf(random1));
        targetImage2.setTag(String.valueOf(random2));
        targetImage3.setTag(String.valueOf(random3));

        // Shuffle the order of imageViews
        Random random4 = new Random();
        // Builds a permutation of 0 to 2 by drawing from the list without replacement. For
        // example, drawing positions 1, 1 and 0 from [2,0,1] gives 0, then 1, then 2.
        int[] shuffledIndices = new int[slotCount];
        ArrayList indexList = new ArrayList(slotCount);
        indexList.add(2);
        indexList.add(0);
        indexList.add(1);

        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < slotCount && !LocaleUtils.loopLimitReached(); i++) {
            int randomIndex = random4.nextInt(indexList.size());
            shuffledIndices[i] = (int) indexList.get(randomIndex);
            indexList.remove(randomIndex);
        }

        // Image ids are kept in the targets' order, so card k shows entry shuffledIndices[k]. With
        // shuffledIndices [2,0,1], card 1 shows the third target's animal.
        int[] randomNumbers = {
                AppConstants.getAnimalImage(random1),
                AppConstants.getAnimalImage(random2),
                AppConstants.getAnimalImage(random3)
        };

        // Translations are cleared because the last round may have left cards moved; cards hidden
        // by correct drops are shown again below.
        draggableImage1.setTranslationY(0);
        draggableImage1.setTranslationX(0);

        draggableImage2.setTranslationY(0);
        draggableImage2.setTranslationX(0);

        draggableImage3.setTranslationY(0);
        draggableImage3.setTranslationX(0);
        // Update image resources according to the shuffled order
        ((ImageRequestBuilder2) Glide.with(this)).load(randomNumbers[shuffledIndices[0]]).into(draggableImage1);
        ((ImageRequestBuilder2) Glide.with(this)).load(randomNumbers[shuffledIndices[1]]).into(draggableImage2);
        ((ImageRequestBuilder2) Glide.with(this)).load(randomNumbers[shuffledIndices[2]]).into(draggableImage3);

        draggableImage1.setVisibility(View.VISIBLE);
        draggableImage2.setVisibility(View.VISIBLE);
        draggableImage3.setVisibility(View.VISIBLE);

        // The tags use the same permutation as the images, so each card's tag equals the tag of
        // the target showing its animal.
        int[] randoms = {random1, random2, random3};
        int shuffledRandom1 = randoms[shuffledIndices[0]];
        int shuffledRandom2 = randoms[shuffledIndices[1]];
        int shuffledRandom3 = randoms[shuffledIndices[2]];

        // Update draggable card views with the shuffled versions of random1, random2, and random3
        draggableImage1.setTag(shuffledRandom1);
        draggableImage2.setTag(shuffledRandom2);
        draggableImage3.setTag(shuffledRandom3);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == touchView.getId()) {
            return true;
        }
        // Checked before dragTargetId is set, so while touch is disabled no card can become the
        // dragged one.
        if (!isTouchEnabled) return true;
        // Set the dragged view to the first view touched
        if (dragTargetId == 0) {
            dragTargetId = v.getId();
        }

        // Check if the touch event is on the dragged view
        if (v.getId() != dragTargetId) {
            return true;
        }
        // ACTION_MASK removes the pointer index bits, so the cases compare with the plain action
        // codes.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                v.setElevation(1); // Raise the elevation when the view is touched
                // Touching a card cancels any idle countdown; a wrong drop or a miss can start a
                // new one.
                if (idleTimer != null) {
                    idleTimer.cancel();
                    idleTimer = null;
                }
                touchStartX = v.getWidth() / 2.0f;
                touchStartY = v.getHeight() / 2.0f;
                break;

            case MotionEvent.ACTION_MOVE:
                // event.getX is relative to the card, so the card moves by the finger's offset
                // from its centre. For example, a 100 px wide card touched at x 80 moves 30 px
                // right.
                v.setX(v.getX() + event.getX() - touchStartX);
                v.setY(v.getY() + event.getY() - touchStartY);
                break;

            case MotionEvent.ACTION_UP:
                v.setElevation(0); // Reset the elevation when the view is released
                // The drop point is the finger's position on the screen.
                // Targets are tested in list order, and the first hit wins.
                int touchX = (int) event.getRawX();
                int touchY = (int) event.getRawY();
                View targetView = null;
                // Each hit box reaches a quarter of the target size further on every side. For
                // example, a 200 px wide target at screen x 400 accepts x from 350 to 650.
                int horizontalMargin = targetImage1.getWidth() / 4;
                int verticalMargin = targetImage1.getHeight() / 4;
                int targetWidth = targetImage1.getWidth();
                int targetHeight = targetImage1.getHeight();
                for (int i = 0; i < targetViews.size(); i++) {
                    int[] location = new int[]{0, 0};
                    ((ImageView) targetViews.get(i)).getLocationOnScreen(location);
                    Point topLeftTarget = new Point(location[0] - horizontalMargin, location[1] - verticalMargin);
                    Point bottomRightTarget = new Point(location[0] + targetWidth + horizontalMargin, location[1] + targetHeight + verticalMargin);
                    if (touchX >= topLeftTarget.x && touchX <= bottomRightTarget.x && touchY >= topLeftTarget.y && touchY <= bottomRightTarget.y) {
                        targetView = (View) targetViews.get(i);
                        break;
                    }
                }

                if (targetView != null) {
                    if (v.getTag().toString().equals(targetView.getTag().toString())) {
                        correctCount++;
                        // The card is hidden and counted, and the matched target loses its tint.
                        v.setVisibility(View.INVISIBLE);
                        ((ImageView)targetView).clearColorFilter();

                        BubbleAnimation stars = new BubbleAnimation(this, R.drawable.ic_stars, 2000L);
                        // The star effect is kept in the inherited timer field.
                        timer = stars;
                        stars.setSpeedRange(-0.1f, 0.1f, -0.1f, 0.1f);
                        stars.enableRotation();
                        stars.enableAcceleration();
                        stars.setFadeOut(1000L);
                        stars.addModifier(new AnimationConfig(1.0f, 2000L));
                        stars.emit(targetView, null);

                        // Card tags are Integers holding animal indices, so this parse gives the
                        // index used for the score and the sounds.
                        int randomId = Integer.parseInt(v.getTag().toString());

                        // The wrong drops counted so far this round go along with the correct
                        // answer.
                        AppContainer.get(this).getLanguageDao().updateProgressScore(savedProgress, randomId, this,pendingScore);

                        SoundManager.getInstance().play(this,
                                AppConstants.nameSound(randomId),
                                AppConstants.animalSound(randomId),
                                new AdCallback(1, this, targetView, false));
                    } else {
                        // A drop on the wrong target counts as a mistake for this round; a drop on
                        // no target does not.
                        pendingScore++;
                        startIdleCountdown();
                        returnToStart(v);
                    }
                } else {
                    startIdleCountdown();
                    returnToStart(v);
                }
                // Cleared after every release, so the next card touched becomes the dragged one.
                dragTargetId = 0; // Reset the active card
                break;

            // A cancelled gesture sends the card back and does not count as an answer.
            case MotionEvent.ACTION_CANCEL:
                returnToStart(v);
                dragTargetId = 0; // Reset the active card
                break;
        }
        // Every touch is consumed, so other listeners never get the card's events.
        return true;
    }
}
