/*
 * Runs a find-the-picture round: a word is spoken, three pictures appear, and the child taps the
 * one that matches. Pictures, sounds and names come from flat tables built from animal, food,
 * vehicle and extra sets, so one index picks the same entry in each. onCreate builds the picture
 * table and the progress record, onResume starts a round through startNewRound, and onClick routes
 * taps to onPictureSelected. A correct pick is scored and celebrated; a wrong one is tinted and
 * answered with a sound. The pause and destroy methods stop sounds, timers, ads and animations.
 */
package com.prisavan.learnarabic.Game;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.ActionCallback;
import unnamed.AdCallback;
import unnamed.AdInterstitialHelper;
import unnamed.AnimationConfig;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BubbleAnimation;
import unnamed.CloudEmitter;
import unnamed.DelayedTask;
import unnamed.ErrorLogger2;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocalizedActivity;
import unnamed.LocaleUtils;
import unnamed.MultiPurposeHandler;
import unnamed.ProgressRecord;
import unnamed.RandomUtils;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.SwitchAnimatorListener;

public class Find_Picture extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Id of the first view touched outside the overlay; stays at DEFAULT_STATE until onTouch
     * records one.
     */
    public int firstTouchedViewId;
    /**
     * Id of the progress record for this game, kept across recreation under the "id_progress" key.
     */
    public int progressId;
    public boolean isStopped = true;
    /**
     * Gates taps on the pictures and the speaker text; the finish button works whatever its value.
     */
    public boolean inputEnabled = true;
    /**
     * Set when the finish button closes the screen so onStop skips marking the app as paused.
     */
    public boolean finishing = false;

    public ImageView firstPicture;
    public ImageView secondPicture;
    public ImageView thirdPicture;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public FrameLayout adsContainer;
    public ConstraintLayout gameLayout;
    public TextView speakerText;
    public View touchOverlay;

    public ProgressRecord progressTracker;
    public IdleCountdownTimer idleTimer = null;

    public CloudEmitter celebrationAnimator;
    /**
     * When true, the next startCelebration centers on the target picture instead of the middle
     * one, then clears itself.
     */
    public boolean animateToTarget = false;

    /**
     * Value of firstTouchedViewId before any touch is recorded.
     */
    public static final int DEFAULT_STATE = 0;

    public ArrayList wordList;
    public int[] soundIds;
    public int[] pictureIds;
    /**
     * Combined-table indices shown in the first, second and third picture views, after the shuffle
     * in startNewRound.
     */
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;
    /**
     * Combined-table index of the word spoken this round; the right answer.
     */
    public int targetIndex;
    public int wrongTapCount;

    /**
     * Scales the whole game layout to 1.2 and builds a CloudEmitter at a point on screen. The
     * point is the window position of the chosen picture plus the second picture's pivot.
     * emitterCount comes from the finish button's width, so a 100 px button gives (int)(100 * 1.2)
     * = 120.
     */
    public static void startCelebration(Find_Picture activity) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator particleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                activity.gameLayout, scaleX, scaleY);
        ImageLoader.setupAnimator(particleAnimator, 500L, 2, 5);

        int[] position = new int[2];
        // If none of the three indices equals targetIndex, position stays at {0, 0}.
        if (activity.animateToTarget) {
            if (activity.targetIndex == activity.firstIndex) {
                activity.firstPicture.getLocationInWindow(position);
            } else if (activity.targetIndex == activity.secondIndex) {
                activity.secondPicture.getLocationInWindow(position);
            } else if (activity.targetIndex == activity.thirdIndex) {
                activity.thirdPicture.getLocationInWindow(position);
            }
            activity.animateToTarget = false;
        } else {
            activity.secondPicture.getLocationInWindow(position);
        }

        ConstraintLayout rootLayout = activity.gameLayout;
        int layoutChildCount = rootLayout.getChildCount();
        float centerX = position[0] + activity.secondPicture.getPivotX();
        float centerY = position[1] + activity.secondPicture.getPivotY();

        int emitterCount = (int) (activity.finishButton.getWidth() * 1.2);
        int emitterDelay = 45;

        activity.celebrationAnimator = new CloudEmitter(
                rootLayout,
                layoutChildCount,
                centerX, centerY,
                emitterDelay,
                emitterCount,
                particleAnimator,
                activity
        );
    }

    /**
     * Handles a tap on one picture. It compares its combined-table index with targetIndex: a match
     * records the score, plays stars, a Lottie animation and a praise sound; a miss counts a
     * mistake and gives a red tint and a wrong sound.
     */
    public final void onPictureSelected(int selectedIndex, ImageView view) {
        if (selectedIndex == targetIndex) {
            // mistakeCount is the number of wrong taps this round, because startNewRound resets it
            // to 0.
            AppContainer.get(this)
                    .getLanguageDao()
                    .updateProgressScore(progressId, targetIndex, this, mistakeCount);

            // Star effect attached to the tapped picture, with a slight random shake.
            timer = new BubbleAnimation(this,
                    R.drawable.ic_stars, 1500L);
            timer.setShakeRange(-0.05F, 0.05F, -0.05F, 0.05F);
            timer.prepare();
            timer.begin();
            timer.setDuration(1000L);
            timer.addAnimation(new AnimationConfig(0.15F, 1500L));
            timer.attachTo(view);

            // Hide the two wrong pictures, leaving only the correct one
            if (firstIndex == targetIndex) {
                secondPicture.setVisibility(View.INVISIBLE);
                thirdPicture.setVisibility(View.INVISIBLE);
            } else if (secondIndex == targetIndex) {
                firstPicture.setVisibility(View.INVISIBLE);
                thirdPicture.setVisibility(View.INVISIBLE);
            } else if (thirdIndex == targetIndex) {
                firstPicture.setVisibility(View.INVISIBLE);
                secondPicture.setVisibility(View.INVISIBLE);
            }

            // Blocks further taps so the same round cannot be scored twice while the celebration
            // plays.
            inputEnabled = false;

            view.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.btn_around_green_back)));
            view.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            LottieAnimationView celebrationView = new LottieAnimationView(this);
            ImageLoader.setSize(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    celebrationView);
            celebrationView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Picks one of three celebration animations; the table must hold at least three
            // entries.
            int animationIndex = RandomUtils.nextIndex(3);
            celebrationView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[animationIndex]);

            celebrationView.addAnimatorListener(new SwitchAnimatorListener(3, this,
                    celebrationView));

            int[] winSounds = LocaleUtils.getPraiseSounds(this);
            int winSoundIndex = RandomUtils.nextIndex(3);

            // The callback is handed the animation view so it can act on it once the praise sound
            // ends.
            AdCallback winSoundCallback = new AdCallback(7, this,
                    celebrationView, false);

            SoundManager.getInstance().play(this, winSounds[winSoundIndex],
                    R.raw.win_kids, winSoundCallback);

        } else {
            // Counts this wrong tap; the count is written with the score when the right picture is
            // finally tapped.
            mistakeCount++;

            // Starts the idle countdown only if no timer is already running.
            startIdleTimer();

            view.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.btn_around_red_alpha)));
            view.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            int[] loseSounds = LocaleUtils.getWrongSounds(this);
            int loseIndex = RandomUtils.nextIndex(3);
            SoundManager.getInstance().play(this, loseSounds[loseIndex]);
        }
    }

    /**
     * Lazily builds one flat table in this order: animals, food, vehicles, then the first 11
     * extras, the order of the sounds and names. With 20 animals, 15 foods and 10 vehicles,
     * vehicles take 35–44 and extras 45–55. extraIds must hold at least 11 entries or the copy
     * throws.
     */
    public final int getPictureId(int index) {
        if (pictureIds == null) {
            int[] animals = AppConstants.getImages2();
            int[] food = AppConstants.getImages3();
            int[] other = AppConstants.extraIds;
            int[] vehicles = AppConstants.vehiclePictures();
            // Only the first 11 entries of the extra set are used
            int[] allPictures = new int[
                    animals.length + food.length + 11 + vehicles.length];

            System.arraycopy(animals, 0, allPictures, 0, animals.length);
            System.arraycopy(food, 0, allPictures, animals.length, food.length);
            System.arraycopy(other, 0, allPictures,
                    animals.length + food.length + vehicles.length, 11);
            System.arraycopy(vehicles, 0, allPictures,
                    animals.length + food.length, vehicles.length);

            this.pictureIds = allPictures;
        }

        if (index < pictureIds.length) {
            return pictureIds[index];
        } else {
            return 0;
        }
    }

    /**
     * Lazily builds one flat sound table: animals, food, vehicles, then all extra sounds, matching
     * the picture and word order. With 20 animals, 15 foods and 10 vehicles, index 35 is the first
     * vehicle sound. Unlike the picture table, every extra sound is copied. An index past the end
     * returns 0.
     */
    public final int getSoundId(int index) {
        if (soundIds == null) {
            int[] animalSounds = AppConstants.getSounds2();
            int[] foodSounds = AppConstants.getSounds3();
            int[] vehicleSounds = AppConstants.vehicleSounds();
            int[] extraSounds = AppConstants.extraSounds();
            int[] allSounds = new int[
                    animalSounds.length + foodSounds.length +
                            vehicleSounds.length + extraSounds.length];

            System.arraycopy(animalSounds, 0, allSounds, 0, animalSounds.length);
            System.arraycopy(foodSounds, 0, allSounds,
                    animalSounds.length, foodSounds.length);
            System.arraycopy(vehicleSounds, 0, allSounds,
                    animalSounds.length + foodSounds.length, vehicleSounds.length);
            System.arraycopy(extraSounds, 0, allSounds,
                    animalSounds.length + foodSounds.length + vehicleSounds.length,
                    extraSounds.length);

            this.soundIds = allSounds;
        }

        if (index < soundIds.length) {
            return soundIds[index];
        } else {
            return 0;
        }
    }

    /**
     * Sets up one round. It clears the tints, draws targetIndex over the picture table, and picks
     * two more indices. It shuffles the three, loads their pictures, then plays the instruction
     * followed by the target word. pictureIds must already exist, which onCreate ensures by
     * calling getPictureId(0) before any onResume.
     */
    public final void startNewRound() {
        // Blocks taps while the round is rebuilt and the instructions are queued.
        inputEnabled = false;
        LocaleUtils.applyLocale(this);
        mistakeCount = 0;

        int pictureCount = pictureIds.length;
        // Color 0 gives a fully transparent tint, clearing the green or red from the last round.
        firstPicture.setBackgroundTintList(ColorStateList.valueOf(0));
        secondPicture.setBackgroundTintList(ColorStateList.valueOf(0));
        thirdPicture.setBackgroundTintList(ColorStateList.valueOf(0));
        firstPicture.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        secondPicture.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        thirdPicture.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

        Random random = new Random();
        targetIndex = random.nextInt(pictureCount);
        int targetSoundId = getSoundId(targetIndex);

        // The word list is built once, in the same category order as the picture and sound tables,
        // so a shared index names the matching picture.
        if (wordList == null || wordList.isEmpty()) {
            wordList = new ArrayList<>();
            wordList.addAll(Arrays.asList(AppConstants.getWords2()));
            wordList.addAll(Arrays.asList(AppConstants.getWords3()));
            wordList.addAll(Arrays.asList(AppConstants.vehicleNames()));
            wordList.addAll(Arrays.asList(AppConstants.extraNames()));
        }

        // Shows an empty label when the target lies beyond the word list.
        speakerText.setText(targetIndex < wordList.size() ? (String) wordList.get(targetIndex) : "");

        // Pick two other indices, giving up on distinctness once the attempt limit is hit
        firstIndex = targetIndex;
        secondIndex = random.nextInt(pictureCount);
        // The counter is reset before each loop so every loop gets its own attempt budget from
        // loopLimitReached.
        LocaleUtils.loopCounter = 0;
        while (firstIndex == secondIndex && !LocaleUtils.loopLimitReached()) {
            secondIndex = random.nextInt(pictureCount);
        }

        thirdIndex = random.nextInt(pictureCount);
        LocaleUtils.loopCounter = 0;
        // The limit check applies only to the clash with firstIndex; a clash with secondIndex
        // keeps the loop drawing regardless of the limit.
        while (thirdIndex == secondIndex ||
                (thirdIndex == firstIndex && !LocaleUtils.loopLimitReached())) {
            thirdIndex = random.nextInt(pictureCount);
        }

        // Picture ids are captured before the shuffle, so pictureIdArray[k] still belongs to the
        // k-th unshuffled index.
        int[] pictureIdArray = new int[]{
                getPictureId(firstIndex),
                getPictureId(secondIndex),
                getPictureId(thirdIndex)
        };

        // Shuffle the three positions so the answer is not always first
        Random shuffler = new Random();
        // Builds a random order of 0, 1 and 2 by drawing without replacement. If the loop limit
        // stops it early, the unfilled slots stay 0.
        int[] shuffleOrder = new int[3];
        List<Integer> numbers = new ArrayList<>(3);
        numbers.add(2);
        numbers.add(0);
        numbers.add(1);
        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < 3 && !LocaleUtils.loopLimitReached(); i++) {
            int shuffleIndex = shuffler.nextInt(numbers.size());
            shuffleOrder[i] = numbers.get(shuffleIndex);
            numbers.remove(shuffleIndex);
        }

        int[] shuffledIndices = new int[]{firstIndex, secondIndex, thirdIndex};
        // Reorders the indices. With shuffleOrder {1, 2, 0}, the first view gets the old
        // secondIndex and the third gets the target.
        firstIndex = shuffledIndices[shuffleOrder[0]];
        secondIndex = shuffledIndices[shuffleOrder[1]];
        thirdIndex = shuffledIndices[shuffleOrder[2]];

        firstPicture.setVisibility(View.VISIBLE);
        secondPicture.setVisibility(View.VISIBLE);
        thirdPicture.setVisibility(View.VISIBLE);

        // Uses the same shuffleOrder as the indices, so each view's picture matches the index that
        // scoring checks.
        ImageLoader.load(pictureIdArray[shuffleOrder[0]],
                (ImageRequestBuilder2) Glide.with(this)).into(firstPicture);
        ImageLoader.load(pictureIdArray[shuffleOrder[1]],
                (ImageRequestBuilder2) Glide.with(this)).into(secondPicture);
        ImageLoader.load(pictureIdArray[shuffleOrder[2]],
                (ImageRequestBuilder2) Glide.with(this)).into(thirdPicture);

        // Plays the localized find-the-picture instruction, then the target's word sound, with the
        // callback run after playback.
        SoundManager.getInstance().play(this,
                LocaleUtils.getLocalizedSound(this,
                        R.raw.directions_find_the_picture),
                targetSoundId,
                new MultiPurposeHandler(15, this));
    }

    /**
     * Starts the idle countdown only when wrongTapCount is not positive and no timer exists. The
     * same duration is passed for both timer arguments.
     */
    public final void startIdleTimer() {
        if (wrongTapCount <= 0 && idleTimer == null) {
            int countdownDuration = ErrorLogger2.randomInRange(10001, 10000);
            idleTimer = new IdleCountdownTimer(this,
                    countdownDuration, countdownDuration, 16);
            idleTimer.start();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }

        if (inputEnabled) {
            if (viewId == firstPicture.getId()) {
                onPictureSelected(firstIndex, firstPicture);
            } else if (viewId == secondPicture.getId()) {
                onPictureSelected(secondIndex, secondPicture);
            } else if (viewId == thirdPicture.getId()) {
                onPictureSelected(thirdIndex, thirdPicture);
            } else if (viewId == speakerText.getId()) {
                Animation vibration = AnimationUtils.loadAnimation(this,
                        R.anim.vibration);
                view.startAnimation(vibration);
                SoundManager.getInstance().play(this,
                        getSoundId(targetIndex));
            }
        }

        // Checked outside the inputEnabled gate, so the child can leave even during a celebration.
        if (viewId == finishButton.getId()) {
            finishing = true;
            SoundPlayer.playEffect(view, R.raw.click_effect);
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_find_picture);

        boolean prerequisitesReady = AppContainer.isInitialized(this);
        if (!prerequisitesReady) {
            startActivity(new Intent(this,
                    BabyGamesSplashActivity.class));
            finish();
        } else {
            gameLayout = findViewById(R.id.activity_chose_animals_by_sound_parent);
            firstPicture = findViewById(R.id.activity_chose_animals_by_sound_image_1);
            secondPicture = findViewById(R.id.activity_chose_animals_by_sound_image_2);
            thirdPicture = findViewById(R.id.activity_chose_animals_by_sound_image_3);
            adsContainer = findViewById(R.id.activity_chose_animals_by_sound_ads_content);
            speakerText = findViewById(R.id.activity_chose_animals_by_sound_speaker);
            finishButton = findViewById(R.id.finish);
            touchOverlay = findViewById(R.id.touch);

            firstPicture.post(new DelayedTask(this, 0));

            // The game key is the icon's resource name without its three-character suffix
            String resourceName = getResources().getResourceEntryName(
                    R.drawable.main_icon_game_find_photo_ar);
            // For example, main_icon_game_find_photo_ar gives main_icon_game_find_photo.
            String baseProgressCode = resourceName.substring(0, resourceName.length() - 3);

            LocaleUtils.applyLocale(this);

            // Builds pictureIds now, since saveActivity and startNewRound both read its length.
            getPictureId(0);

            // On recreation the saved progressId is kept; progressTracker starts null on a new
            // instance, so saveActivity is still called, but its id is not used.
            if (savedInstanceState != null) {
                progressId = savedInstanceState.getInt(
                        "id_progress");
                if (progressTracker == null) {
                    progressTracker = AppContainer.get(this).getProgressDao().saveActivity(
                            pictureIds.length, this, baseProgressCode);
                }
            } else {
                progressTracker = AppContainer.get(this).getProgressDao().saveActivity(pictureIds.length,
                        this,
                        baseProgressCode);
                progressId = progressTracker.getId();
            }

            isStopped = false;
            // Taps stay off until a round sets up its own input state.
            inputEnabled = false;

            finishButton.setOnClickListener(this);
            firstPicture.setOnClickListener(this);
            secondPicture.setOnClickListener(this);
            thirdPicture.setOnClickListener(this);
            touchOverlay.setOnTouchListener(this);

            // Kept in a field so onDestroy can drop this delayed task if the screen closes within
            // the second.
            handler = new Handler();
            handler.postDelayed(new DelayedTask(this, 1),
                    1000L);

            ImageLoader.load(
                    R.drawable.btn_back_home_square_ico_home,
                    (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

            // Back presses go through this callback rather than the default finish.
            pendingTask = new ActionCallback(this, 29);
            getOnBackPressedDispatcher().addCallback(this, pendingTask);
        }
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed start
            // task.
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Stops every sound and cancels the idle timer and the emitter so nothing plays or fires
        // while the screen is hidden.
        SoundManager.getInstance().stopAll();
        Ads_Banner_View.onpasue(adsContainer);
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        if (celebrationAnimator != null) {
            celebrationAnimator.stop();
            celebrationAnimator = null;
        }
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Coming back to the screen clears finishing so a later onStop marks a pause again.
        AdInterstitialHelper.markResumed();
        finishing = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isStopped = false;
        Ads_Banner_View.onresume_ads(adsContainer);
        // Every resume starts a fresh round, so a child returning to the screen gets a new
        // question.
        startNewRound();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        // Leaving through the finish button is not counted as a pause.
        if (!finishing) {
            AdInterstitialHelper.markPaused();
        }
        isStopped = true;
        super.onStop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == touchOverlay.getId()) {
            return true;
        } else {
            if (firstTouchedViewId == DEFAULT_STATE) {
                firstTouchedViewId = view.getId();
            }
            view.getId();
            return true;
        }
    }
}
