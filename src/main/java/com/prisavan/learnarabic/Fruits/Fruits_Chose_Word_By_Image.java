/*
 * Runs a three-option matching game over item indices 0 to 27. Each round draws a target and two
 * more indices, shuffles them into three slots, and either shows the target's picture with three
 * word buttons (level 0 or above levelLimit) or plays its sound with three picture options.
 * onResume calls loadNextRound, which fills the slots and rewrites choice1 to choice3 to match
 * them. onClick then passes a slot's choice to handleButtonChoice or handleImageChoice, which
 * compare it with targetIndex. A correct tap stores the score with the round's mistakeCount, locks
 * the options and plays praise or, once answeredCount reaches requiredCount, a Lottie celebration.
 * A wrong tap counts a mistake and disables that option, and lifecycle callbacks use showingAds to
 * coordinate with the interstitial opened from the finish image.
 */
package com.prisavan.learnarabic.Fruits;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import unnamed.AnimationEndListener;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.CallbackDispatcher2;
import unnamed.IdleCountdownTimer;
import unnamed.AdCallback;
import unnamed.MultiTypeCallback;
import unnamed.AdCallback;
import unnamed.LocalizedActivity;
import unnamed.ComponentDispatcher;
import unnamed.AdCallback;
import unnamed.ConstraintParams;
import unnamed.MixedHolder;
import unnamed.BubbleAnimation;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.TaskRunnable;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;
import unnamed.TypedCallbackAdapter;
import unnamed.AnimationConfig;

public class Fruits_Chose_Word_By_Image extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {

    public Button optionButton1;

    public Button optionButton2;

    public Button optionButton3;

    public ImageView questionImage;

    /**
     * Item index shown in the first option slot. loadNextRound remaps choice1 to choice3 to follow
     * the shuffled display order, so the slot a player taps maps to the item it shows; choice2 and
     * choice3 do the same for slots two and three.
     */
    public int choice1;

    public int choice2;

    public int choice3;

    /**
     * Index of the correct item for the round, drawn in 0 to 27 by loadNextRound. Both handlers
     * compare a tapped slot's choice with it, and it selects the round's picture and sound.
     */
    public int targetIndex;

    public ArrayList<Button> buttonList;

    public ArrayList<ImageView> imageViewList;

    public static final int INITIAL_VALUE = 0;

    public Image_View_Width_Same_Height_By_Width_Default finishImage;

    public View touchArea;

    public ImageView optionImage1;
    public ImageView optionImage2;
    public ImageView optionImage3;

    public int progressId;
    public BubbleAnimation starsEffect;

    public ProgressRecord progressRecord;

    public LinearLayout linearLayout;

    public LinearLayout relativeLayout;

    /**
     * startIdleTimer starts no timer while this is above zero.
     */
    public int idleSecs;

    /**
     * Levels above this, or level 0, run the word-button mode, and levels 1 through 5 run the
     * picture mode. The same test appears in startCelebration, loadNextRound and onCreate, so all
     * three must keep agreeing.
     */
    public final int levelLimit = 5;

    /**
     * Set when the finish image opens the interstitial. While it is true, onStop skips
     * AdInterstitialHelper.onHostStopped, and onRestart clears it only when no interstitial is
     * showing.
     */
    public boolean showingAds = false;

    /**
     * Correct answers needed before the Lottie branch. It goes from 2 to 3 the first time the
     * threshold is met and is not changed after that.
     */
    public int requiredCount = 2;

    /**
     * loadNextRound does not reset this, so it counts correct answers across rounds; both choice
     * handlers compare it with requiredCount.
     */
    public int answeredCount = 0;

    /**
     * Null when no countdown runs. startIdleTimer creates one only while this is null, and
     * cancelIdleTimer cancels and nulls it, so at most one timer exists at a time.
     */
    public IdleCountdownTimer idleTimer = null;

    public boolean useSavedPosition = false;

    /**
     * Set by startCelebration; onStop stops it and clears the reference.
     */
    public CloudEmitter celebrationEmitter;

    public ConstraintLayout contentLayout;

    public FrameLayout adsContent;

    /**
     * Returns early when idleSecs is positive or a timer already exists. Otherwise it passes the
     * single value from ErrorLogger2.randomInRange as both timer arguments.
     */
    public final void startIdleTimer() {
        if (idleSecs > 0 || idleTimer != null) return;
        int delaySec = ErrorLogger2.randomInRange(10001, 10000);
        long delayMs = delaySec;
        idleTimer = new IdleCountdownTimer(this, delayMs, delayMs, 22);
        idleTimer.start();
    }

    /**
     * Runs on every click and in onPause, so a pending idle countdown is stopped before a tap is
     * judged. Nulling the field lets startIdleTimer create a fresh timer later.
     */
    public final void cancelIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
    }

    /**
     * Scales contentLayout through an ObjectAnimator and starts a CloudEmitter at the window
     * position of the option holding the correct item. The first branch measures word buttons for
     * word mode and the second measures option images for picture mode. Each branch stores the new
     * emitter in celebrationEmitter so onStop can stop it.
     */
    public static void startCelebration(Fruits_Chose_Word_By_Image activity) {
        // Uses the same level test as loadNextRound, so word buttons are measured exactly when
        // word mode built the round.
        if (LocaleUtils.getLevel(activity) > activity.levelLimit || LocaleUtils.getLevel(activity) == 0) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2F);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2F);

            ObjectAnimator selectionAnim = ObjectAnimator.ofPropertyValuesHolder(activity.contentLayout, scaleX, scaleY);
            ImageLoader.setupAnimator(selectionAnim, 500L, 2, 5);

            int[] headerImageLocation = new int[2];
            // useSavedPosition is set in onCreate and at the start of each round and cleared here.
            // So each round's celebration starts at the correct option; without it, the clouds
            // start at the middle option.
            if (activity.useSavedPosition) {
                int target = activity.targetIndex;
                if (target == activity.choice1) {
                    activity.optionButton1.getLocationInWindow(headerImageLocation);
                } else if (target == activity.choice2) {
                    activity.optionButton2.getLocationInWindow(headerImageLocation);
                } else if (target == activity.choice3) {
                    activity.optionButton3.getLocationInWindow(headerImageLocation);
                }
                activity.useSavedPosition = false;
            } else {
                activity.optionButton2.getLocationInWindow(headerImageLocation);
            }

            ViewGroup rootLayout = activity.contentLayout;
            int cloudCount = rootLayout.getChildCount();
            // The spawn point is the option's window position offset by the middle button's pivot.
            // For example, a button at window (40, 600) with pivot (150, 60) gives (190, 660).
            float spawnFrameX = headerImageLocation[0] + activity.optionButton2.getPivotX();
            float spawnFrameY = headerImageLocation[1] + activity.optionButton2.getPivotY();
            // Worked: a finish image 100 px wide gives (int) 120.0 = 120.
            int rotationRange = (int) (activity.finishImage.getWidth() * 1.2);

            activity.celebrationEmitter = new CloudEmitter(rootLayout, cloudCount, spawnFrameX, spawnFrameY,
                    45, rotationRange, selectionAnim, activity);
            return;
        }
        // Picture mode repeats the same steps on the option images, because loadNextRound sets the
        // word buttons to GONE in this mode.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2F);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2F);

        ObjectAnimator selectionAnim = ObjectAnimator.ofPropertyValuesHolder(activity.contentLayout, scaleX, scaleY);
        ImageLoader.setupAnimator(selectionAnim, 500L, 2, 5);

        int[] headerImageLocation = new int[2];
        if (activity.useSavedPosition) {
            int target = activity.targetIndex;
            if (target == activity.choice1) {
                activity.optionImage1.getLocationInWindow(headerImageLocation);
            } else if (target == activity.choice2) {
                activity.optionImage2.getLocationInWindow(headerImageLocation);
            } else if (target == activity.choice3) {
                activity.optionImage3.getLocationInWindow(headerImageLocation);
            }
            activity.useSavedPosition = false;
        } else {
            activity.optionImage2.getLocationInWindow(headerImageLocation);
        }

        ViewGroup rootLayout = activity.contentLayout;
        int cloudCount = rootLayout.getChildCount();
        float spawnFrameX = headerImageLocation[0] + activity.optionImage2.getPivotX();
        float spawnFrameY = headerImageLocation[1] + activity.optionImage2.getPivotY();
        int rotationRange = (int) (activity.finishImage.getWidth() * 1.2);

        activity.celebrationEmitter = new CloudEmitter(rootLayout, cloudCount, spawnFrameX, spawnFrameY,
                45, rotationRange, selectionAnim, activity);
    }

    /**
     * Judges a tap on a word button, where choice is the item shown on that button. A match sends
     * the score with the round's mistakes, turns the button green, hides the other buttons, then
     * picks the reward by answeredCount. A miss counts the mistake, tints the button red and
     * disables it, so each wrong option can be tapped once while the rest stay open.
     */
    public final void handleButtonChoice(int choice, Button button) {
        if (choice == targetIndex) {

            BubbleAnimation stars = new BubbleAnimation(this, R.drawable.ic_stars, 1500L);
            starsEffect = stars;
            stars.setSpeedByComponentsRange(-0.05f, 0.05f, -0.05f, 0.05f);
            stars.applyRandomRotation();
            stars.applyRandomScale();
            stars.setFadeOut(1000L);
            stars.addModifier(new AnimationConfig(0.15f, 1500L));
            stars.emitFrom(button);

            // mistakeCount holds the wrong taps made so far this round, so the score store gets the
            // miss count along with the item.
            AppContainer.get(this).getLanguageDao().updateProgressScore(progressId, targetIndex, this, mistakeCount);

            button.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.btn_around_green_back)));
            button.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            // The shared counter is set back to 0 before each loop that checks
            // LocaleUtils.loopLimitReached(), so a value left by an earlier loop does not carry
            // over into this one.
            LocaleUtils.loopCounter = 0;

            for (int i = 0; i < buttonList.size() && !LocaleUtils.loopLimitReached(); i++) {
                if (((Button) buttonList.get(i)).getId() != button.getId()) {
                    ((Button) buttonList.get(i)).setVisibility(View.INVISIBLE);
                }
            }

            // Disabled views take no clicks, so extra taps during the reward sounds are ignored
            // until loadNextRound enables the views again.
            optionButton1.setEnabled(false);
            optionButton2.setEnabled(false);
            optionButton3.setEnabled(false);
            questionImage.setEnabled(false);

            answeredCount++;
            // With the starting values, the first correct answer (1 < 2) takes the praise branch.
            // The second (2 >= 2) takes this branch and raises requiredCount to 3. After that,
            // while answeredCount is not reset, each later correct answer takes this branch as
            // well.
            if (answeredCount >= requiredCount) {
                if (requiredCount == 2) requiredCount++;
                // The view is only created and configured here. It is handed to
                // AnimationEndListener and AdCallback, and this method never adds it to a layout
                // itself.
                LottieAnimationView lottie = new LottieAnimationView(this);
                ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, lottie);
                lottie.setScaleType(ImageView.ScaleType.FIT_XY);
                lottie.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextIndex(3)]);
                lottie.addAnimatorListener(new AnimationEndListener(this, lottie, 0));
                SoundManager.getInstance().play(this, AppConstants.getSound(targetIndex), new AdCallback(8, this, lottie, false));
            } else {
                SoundManager.getInstance().play(this, AppConstants.getSound(targetIndex), LocaleUtils.getPraiseSounds(this)[RandomUtils.nextIndex(3)], new MultiTypeCallback(20, this));
            }
        } else {
            // Unlike a wrong picture tap, a wrong word tap does not start the idle timer;
            // setSelected marks the button as a tried option.
            mistakeCount++;
            button.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.btn_around_red_alpha)));
            button.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            button.setSelected(true);
            button.setEnabled(false);
            SoundManager.getInstance().play(this, LocaleUtils.getWrongSounds(this)[RandomUtils.nextIndex(3)]);
        }
    }

    /**
     * Picture-mode counterpart of handleButtonChoice, where choice is the item whose image fills
     * the tapped slot. On a match the tapped image is disabled at once, the star burst is larger
     * and longer, and 1 rather than 0 goes to AnimationEndListener. On a miss the idle timer is
     * started before the image turns red and is disabled.
     */
    public final void handleImageChoice(int choice, ImageView image) {
        if (choice == targetIndex) {
            image.setEnabled(false);

            BubbleAnimation stars = new BubbleAnimation(this, R.drawable.ic_stars, 2000L);
            starsEffect = stars;
            stars.setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.1f);
            stars.applyRandomRotation();
            stars.applyRandomScale();
            stars.setFadeOut(1000L);
            stars.addModifier(new AnimationConfig(0.2f, 2000L));
            stars.emitFrom(image);

            AppContainer.get(this).getLanguageDao().updateProgressScore(progressId, targetIndex, this, mistakeCount);

            LocaleUtils.loopCounter = 0;

            for (int i = 0; i < imageViewList.size() && !LocaleUtils.loopLimitReached(); i++) {
                if (((ImageView) imageViewList.get(i)).getId() != image.getId()) {
                    ((ImageView) imageViewList.get(i)).setVisibility(View.INVISIBLE);
                }
            }

            optionImage1.setEnabled(false);
            optionImage2.setEnabled(false);
            optionImage3.setEnabled(false);
            questionImage.setEnabled(false);

            image.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.btn_around_green_back)));
            image.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            answeredCount++;
            if (answeredCount >= requiredCount) {
                if (requiredCount == 2) requiredCount++;
                LottieAnimationView lottie = new LottieAnimationView(this);
                ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, lottie);
                lottie.setScaleType(ImageView.ScaleType.FIT_XY);
                lottie.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextIndex(3)]);
                lottie.addAnimatorListener(new AnimationEndListener(this, lottie, 1));
                SoundManager.getInstance().play(this, AppConstants.getSound(targetIndex), new AdCallback(8, this, lottie, false));
            } else {
                SoundManager.getInstance().play(this, AppConstants.getSound(targetIndex), LocaleUtils.getPraiseSounds(this)[RandomUtils.nextIndex(3)], new ComponentDispatcher(18, this));
            }
        } else {
            mistakeCount++;
            // Only a wrong picture tap starts the idle timer; the next click on any view cancels
            // it in onClick.
            startIdleTimer();
            image.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.btn_around_red_alpha)));
            image.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            image.setEnabled(false);
            SoundManager.getInstance().play(this, LocaleUtils.getWrongSounds(this)[RandomUtils.nextIndex(3)]);
        }
    }


    /**
     * Builds a new round. mistakeCount goes back to 0 first so misses from the previous round are
     * not reported with this one.
     */
    public final void loadNextRound() {
        mistakeCount = 0;
        useSavedPosition = true;
        LocaleUtils.applyLocale(this);
        // Both branches draw a target and two more indices, shuffle the slot order, fill the
        // slots, remap choice1 to choice3 to that order, then play a prompt. They differ in what
        // the slots show and what questionImage holds.
        if (LocaleUtils.getLevel(this) > levelLimit || LocaleUtils.getLevel(this) == 0) {
        /*
         * Text mode: the item's picture is shown with three word options.
         */
            LocaleUtils.applyLocale(this);

            AppConstants.ensureInitialized();

            Random rand = new Random();
            // The target always starts as choice1 and reaches a random slot only through the
            // shuffle below.
            choice1 = targetIndex = rand.nextInt(28);

            int i = 0;
            LocaleUtils.loopCounter = 0;

            // Restores all three buttons after a previous correct answer hid two of them and
            // disabled all three. Without this step the new round would show a single button or
            // buttons that cannot be tapped.
            while (i < buttonList.size()) {
                ((Button) buttonList.get(i)).setVisibility(View.VISIBLE);
                ((Button) buttonList.get(i)).setEnabled(true);
                i++;
            }
            questionImage.setEnabled(true);

            // Clears the green or red tint left from the previous round.
            optionButton1.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            optionButton2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            optionButton3.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));

            optionButton1.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            optionButton2.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            optionButton3.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            choice2 = rand.nextInt(28);

            LocaleUtils.loopCounter = 0;

            // Redraws choice2 until it differs from the target, unless
            // LocaleUtils.loopLimitReached() ends the loop first.
            while (choice1 == choice2 && !LocaleUtils.loopLimitReached()) {
                choice2 = rand.nextInt(28);
            }

            choice3 = rand.nextInt(28);
            LocaleUtils.loopCounter = 0;
            while (choice3 == choice1 || (choice3 == choice2 && !LocaleUtils.loopLimitReached())) {
                choice3 = rand.nextInt(28);
            }

            // order[k] tells which of the three drawn items goes into slot k + 1.
            int[] order = pickThreeIndices();

            String[] imageNames = new String[]{AppConstants.getName(choice1), AppConstants.getName(choice2), AppConstants.getName(choice3)};

            // Each word gets its first character, span range 0 to 1, drawn in red.
            Spannable wordToSpan = new SpannableStringBuilder(imageNames[order[0]]);
            wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            optionButton1.setAllCaps(false);
            optionButton2.setAllCaps(false);
            optionButton3.setAllCaps(false);

            optionButton1.setActivated(false);
            optionButton2.setActivated(false);
            optionButton3.setActivated(false);

            optionButton1.setSelected(false);
            optionButton2.setSelected(false);
            optionButton3.setSelected(false);

            optionButton1.setText(wordToSpan);

            wordToSpan = new SpannableStringBuilder(imageNames[order[1]]);
            wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            optionButton2.setText(wordToSpan);

            wordToSpan = new SpannableStringBuilder(imageNames[order[2]]);
            wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            optionButton3.setText(wordToSpan);

            int[] choiceArray = new int[]{choice1, choice2, choice3};


            // Worked: with draws {7, 12, 3} and order {2, 0, 1}, buttons 1, 2 and 3 show the names
            // of items 3, 7 and 12. choice1 to choice3 become 3, 7 and 12, so onClick hands each
            // button the item it displays; skipping this remap would judge taps by the pre-shuffle
            // order.
            choice1 = choiceArray[order[0]];
            choice2 = choiceArray[order[1]];
            choice3 = choiceArray[order[2]];

            ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getImage(targetIndex)).S().into(questionImage);

            // Category 0 picks the fruit prompt and any other value picks the vegetable prompt;
            // both go through LocaleUtils.getLocalizedSound.
            int directionsSound = AppConstants.itemCategories[targetIndex] == 0
                    ? LocaleUtils.getLocalizedSound(this, R.raw.directions_whats_the_fruit_called)
                    : LocaleUtils.getLocalizedSound(this, R.raw.directions_whats_the_veges_called);

            SoundManager.getInstance().play(this, directionsSound, new CallbackDispatcher2(20, this));
        } else {

            // Picture mode does not show the item. Its sound plays and the player picks among
            // three images, while questionImage becomes a megaphone that replays the sound when
            // tapped.
            linearLayout.setVisibility(View.VISIBLE);

            AppConstants.ensureInitialized();

            Random rand = new Random();

            choice1 = targetIndex = rand.nextInt(28);

            questionImage.setEnabled(true);

            choice2 = rand.nextInt(28);

            LocaleUtils.loopCounter = 0;

            while (choice1 == choice2 && !LocaleUtils.loopLimitReached()) {
                choice2 = rand.nextInt(28);
            }

            choice3 = rand.nextInt(28);
            LocaleUtils.loopCounter = 0;
            while (choice3 == choice1 || (choice3 == choice2 && !LocaleUtils.loopLimitReached())) {
                choice3 = rand.nextInt(28);
            }

            int[] order = pickThreeIndices();

            // Images are gathered in draw order and placed with the same order array used for the
            // choice remap below, which keeps slot images and choice values matched.
            int[] imageResources = new int[]{AppConstants.getImage(choice1), AppConstants.getImage(choice2), AppConstants.getImage(choice3)};

            optionImage1.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            optionImage2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            optionImage3.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));

            optionImage1.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            optionImage2.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            optionImage3.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            ImageLoader.loadDrawable(imageResources[order[0]], (ImageRequestBuilder2) Glide.with(this)).into(optionImage1);

            ImageLoader.loadDrawable(imageResources[order[1]], (ImageRequestBuilder2) Glide.with(this)).into(optionImage2);

            ImageLoader.loadDrawable(imageResources[order[2]], (ImageRequestBuilder2) Glide.with(this)).into(optionImage3);

            // GONE rather than INVISIBLE, so the word buttons take no space in this layout.
            optionButton1.setVisibility(View.GONE);
            optionButton2.setVisibility(View.GONE);
            optionButton3.setVisibility(View.GONE);

            optionImage1.setEnabled(true);
            optionImage2.setEnabled(true);
            optionImage3.setEnabled(true);
            questionImage.setEnabled(true);

            // Moves the question image under linearLayout, sets its biases and a ratio that
            // derives its height from its width at 1.1:1. The changed params take effect only
            // through setLayoutParams below.
            ConstraintParams layoutParams = (ConstraintParams) questionImage.getLayoutParams();
            layoutParams.horizontalBias = 0.1f;
            layoutParams.verticalBias = 0.2f;
            layoutParams.topToBottom = linearLayout.getId();
            layoutParams.dimensionRatio = "H,1.1:1";

            relativeLayout.setVisibility(View.GONE);

            questionImage.setLayoutParams(layoutParams);
            ((ImageRequestBuilder2) Glide.with(this)).load(R.drawable.ic_megaphone).into(questionImage);

            int[] choiceArray = new int[]{choice1, choice2, choice3};


            choice1 = choiceArray[order[0]];
            choice2 = choiceArray[order[1]];
            choice3 = choiceArray[order[2]];

            optionImage1.setVisibility(View.VISIBLE);
            optionImage2.setVisibility(View.VISIBLE);
            optionImage3.setVisibility(View.VISIBLE);

            // The item's sound is the only prompt in this mode.
            int audioToPlay = AppConstants.getSound(targetIndex);
            SoundManager.getInstance().play(this, audioToPlay, new TypedCallbackAdapter(20, this));
        }
    }

    /**
     * Returns a random order of slot indices 0, 1 and 2 by drawing one remaining value at a time
     * from a list and removing it. Example: draws at positions 1, 0, 0 from [2, 0, 1] give 0, then
     * 2, then 1, so the result is {0, 2, 1}. Because every pick is random, the starting order of
     * the list does not matter.
     */
    public static int[] pickThreeIndices() {
        Random rand = new Random();
        int[] chosen = new int[3];
        ArrayList<Integer> numbers = new ArrayList<>(3);
        numbers.add(2);
        numbers.add(0);
        numbers.add(1);

        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < 3 && !LocaleUtils.loopLimitReached(); i++) {
            int index = rand.nextInt(numbers.size());
            chosen[i] = numbers.get(index);
            numbers.remove(index);
        }

        return chosen;
    }

    /**
     * Routes every click on the screen and cancels the idle timer first. Option slots pass the
     * choice currently mapped to them, which relies on loadNextRound having remapped choice1 to
     * choice3 for the round on screen.
     */
    @Override
    public void onClick(View v) {
        cancelIdleTimer();
        // showingAds is set before the interstitial is shown, so a following onStop skips
        // AdInterstitialHelper.onHostStopped.
        if (v.getId() == finishImage.getId()) {
            showingAds = true;
            interstitialAd.show_ads(this, new AdCallback(8, this, v, false));
        } else if (v.getId() == optionButton1.getId()) {
            handleButtonChoice(choice1, optionButton1);
        } else if (v.getId() == optionButton2.getId()) {
            handleButtonChoice(choice2, optionButton2);
        } else if (v.getId() == optionButton3.getId()) {
            handleButtonChoice(choice3, optionButton3);
        } else if (v.getId() == questionImage.getId()) {
            // Tapping the question image replays the target's sound in either mode.
            SoundManager.getInstance().play(this, AppConstants.getSound(targetIndex));
        } else if (v.getId() == optionImage1.getId()) {
            handleImageChoice(choice1, optionImage1);
        } else if (v.getId() == optionImage2.getId()) {
            handleImageChoice(choice2, optionImage2);
        } else if (v.getId() == optionImage3.getId()) {
            handleImageChoice(choice3, optionImage3);
        }
    }

    /**
     * Returns true for every event, so the touch area consumes all touches it receives.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == touchArea.getId()) {
        }
        return true;
    }

    /**
     * Binds views and listeners, opens a progress record, and sets up the back handler and a
     * delayed task. The round itself is not built here: onResume calls loadNextRound, which needs
     * the view fields and lists filled in this method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruits_chose_word_by_image);

        // Leaves for the splash screen when AppContainer is not initialized; the return skips all
        // setup below, including the handler.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        optionButton1 = findViewById(R.id.fruits_chose_word_by_image_button_1);
        optionButton2 = findViewById(R.id.fruits_chose_word_by_image_button_2);
        optionButton3 = findViewById(R.id.fruits_chose_word_by_image_button_3);
        questionImage = findViewById(R.id.fruits_chose_word_by_image_image);
        finishImage = findViewById(R.id.finish);
        touchArea = findViewById(R.id.touch);
        optionImage1 = findViewById(R.id.activity_chose_animals_by_sound_image_1);
        optionImage2 = findViewById(R.id.activity_chose_animals_by_sound_image_2);
        optionImage3 = findViewById(R.id.activity_chose_animals_by_sound_image_3);
        linearLayout = findViewById(R.id.linearLayout);
        relativeLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.fruits_chose_word_by_image_parent_content);
        adsContent = findViewById(R.id.fruits_chose_word_by_image_ads_content);
        // These lists feed the loops that hide the untapped options and make the buttons visible
        // again.
        buttonList = new ArrayList<>(3);
        imageViewList = new ArrayList<>(3);
        buttonList.add(optionButton1);
        buttonList.add(optionButton2);
        buttonList.add(optionButton3);
        touchArea.setOnTouchListener(this);
        finishImage.setOnClickListener(this);
        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
        questionImage.setOnClickListener(this);
        optionImage1.setOnClickListener(this);
        optionImage2.setOnClickListener(this);
        optionImage3.setOnClickListener(this);
        imageViewList.add(optionImage1);
        imageViewList.add(optionImage2);
        imageViewList.add(optionImage3);

        String key = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_fruits_chose_word_by_image_ar), 3, 0);
        // After recreation, progressId comes from the bundle written by onSaveInstanceState rather
        // than from the new record, so scores keep going to the earlier id. saveActivity still
        // runs to fill progressRecord.
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
            MixedHolder progressStore = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            progressRecord = progressStore.saveActivity(28, this, key);
        } else {
            MixedHolder progressStore = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            progressRecord = progressStore.saveActivity(28, this, key);
            progressId = progressRecord.getId();
        }

        optionImage1.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
        optionImage2.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
        optionImage3.setBackgroundResource(R.drawable.btn_bacjground_square_elev);

        // Word mode gives its buttons the board background, using the same level test as
        // loadNextRound.
        if (LocaleUtils.getLevel(this) > levelLimit || LocaleUtils.getLevel(this) == 0) {
            optionButton1.setBackgroundResource(R.drawable.board);

            optionButton2.setBackgroundResource(R.drawable.board);

            optionButton3.setBackgroundResource(R.drawable.board);

        }

        useSavedPosition = true;

        // The handler is kept so onDestroy can remove the delayed TaskRunnable if the activity
        // ends within the 1000 ms delay.
        handler = new Handler();

        handler.postDelayed(new TaskRunnable(12, this), 1000L);

        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishImage);

        // Passing this as lifecycle owner ties the back callback to the activity's lifecycle.
        pendingTask = new BackPressHandler(this, 2);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    /**
     * Pauses the banner, drops any idle countdown and stops sound playback before the screen
     * leaves the foreground.
     */
    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adsContent);
        cancelIdleTimer();
        SoundManager.getInstance().stop();
        super.onPause();
    }

    @Override
    public final void onStop() {
        // onHostStopped is skipped when the stop follows the interstitial opened from the finish
        // image.
        if (!showingAds) {
            AdInterstitialHelper.onHostStopped();
        }
        // The emitter is stopped and released, so the field stays null until the next
        // startCelebration.
        if (celebrationEmitter != null) {
            celebrationEmitter.stop();
            celebrationEmitter = null;
        }
        super.onStop();
    }

    /**
     * showingAds is cleared only when no interstitial is showing, so a restart while the ad is
     * still up keeps onStop skipping onHostStopped.
     */
    @Override
    public final void onRestart() {
        if (!interstitialAd.is_showing_ads) {
            AdInterstitialHelper.onHostRestarted();
            showingAds = false;
        }
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume with no interstitial showing builds a new round and resumes the banner, so
        // returning to the screen gives a fresh question; while the ad shows, the round is left as
        // it is.
        if (!interstitialAd.is_showing_ads) {
            loadNextRound();
            Ads_Banner_View.onresume_ads(adsContent);
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers the early return in onCreate; removeCallbacksAndMessages(null)
        // clears every pending callback on this handler, including the delayed TaskRunnable.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored under the key that onCreate reads back on recreation.
        savedInstanceState.putInt("id_progress", progressId);
        super.onSaveInstanceState(savedInstanceState);
    }
}
