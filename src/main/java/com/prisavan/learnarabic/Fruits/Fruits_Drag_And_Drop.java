package com.prisavan.learnarabic.Fruits;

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

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.IdleCountdownTimer;
import unnamed.AdCallback;
import unnamed.MultiPurposeHandler;
import unnamed.LocalizedActivity;
import unnamed.MultiCallbackListener;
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
import unnamed.ImageRequestBuilder2;
import unnamed.AnimationConfig;

public class Fruits_Drag_And_Drop extends LocalizedActivity implements View.OnTouchListener, View.OnClickListener {

    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ConstraintLayout parentContent;
    public ImageView topImage1;
    public ImageView topImage2;
    public ImageView topImage3;
    public final ArrayList<ImageView> topImages = new ArrayList<>();
    public ImageView bottomImage1;
    public ImageView bottomImage2;
    public ImageView bottomImage3;
    public FrameLayout adsContainer;

    public boolean isPaused = true;
    public boolean touchEnabled = true;
    public float touchOffsetY;
    public float touchOffsetX = 0;
    public CloudEmitter dragController;

    public View touchView;
    public int correctCount = 0;
    public int selectedIndex;
    public LottieAnimationView lottieView;
    public ProgressRecord gameData;
    public final int itemCount = 3;
    public IdleCountdownTimer hintTimer = null;

    public static final int START_VALUE = 0;
    public int remainingTime;
    public int activeViewId = START_VALUE;
    public final String lottieIdName = "id_lottieAnimationview";

    /**
     * Moves the image back to its original position
     *
     * @param item the dragged image
     */
    public static void gameCorrect(View item) {
        int thiz = item.getBottom();
        int value_y = 80;
        int value_x = 100;
        int commenSpeed = ErrorLogger2.computeDuration(item, thiz, value_y, value_x);
        // Falls back to 1000 ms when the computed duration is zero or negative, so the return
        // animation always has a visible length.
        int duration = commenSpeed > 0 ? commenSpeed : 1000;

        // Dragging only changes translation (setX/setY), so animating translation back to 0
        // returns the image to its layout position.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                item,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
        );
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Sets up a new round of the game
     */
    public final void gameLogic() {

        topImage1.setColorFilter(Color.parseColor("#4abe5d"));
        topImage2.setColorFilter(Color.parseColor("#4abe5d"));
        topImage3.setColorFilter(Color.parseColor("#4abe5d"));

        mistakeCount = 0;
        correctCount = 0;
        LocaleUtils.applyLocale(this);

        // gameLogic runs on every resume, so the list is filled only once; otherwise it would hold
        // the three top images again each round.
        if (topImages.size() == 0) {
            topImages.add(topImage1);
            topImages.add(topImage2);
            topImages.add(topImage3);
        }

        AppConstants.ensureInitialized();

        Random rand = new Random();
        // Indices run 0..27 and are used both for AppConstants.itemTypes and for the image and
        // sound lookups.
        int rand_int1 = rand.nextInt(28);

        this.selectedIndex = rand_int1;
        this.touchEnabled = true;

        // An itemTypes value of 0 picks the fruits prompt; any other value picks the vegetables
        // prompt.
        int iMainSound = AppConstants.itemTypes[rand_int1] == 0 ? LocaleUtils.getLocalizedSound(this, R.raw.directions_drag_the_fruits_shape) : LocaleUtils.getLocalizedSound(this, R.raw.directions_drag_the_veges_shape);
        SoundManager.getInstance().play(this, iMainSound, new MultiCallbackListener(18, this));

        // Ensure the three random indices are different
        int rand_int2 = rand.nextInt(28);
        LocaleUtils.loopCounter = 0;
        while (rand_int1 == rand_int2 && !LocaleUtils.loopLimitReached()) {
            rand_int2 = rand.nextInt(28);
            // Re-generate rand_int2 until it's different from rand_int1
        }
        int rand_int3 = rand.nextInt(28);
        LocaleUtils.loopCounter = 0;
        while (rand_int1 == rand_int3 || (rand_int2 == rand_int3 && !LocaleUtils.loopLimitReached())) {
            rand_int3 = rand.nextInt(28);
            // Re-generate rand_int3 until it's different from rand_int1 and rand_int2
        }

        // set images references to the image views and tag them with the first indics
        ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getImage(rand_int1)).S().into(topImage1);
        ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getImage(rand_int2)).S().into(topImage2);
        ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getImage(rand_int3)).S().into(topImage3);


        // Top tags are Strings and bottom tags are Integers; matching always compares toString()
        // results, so "5" and 5 count as equal.
        topImage1.setTag(String.valueOf(rand_int1));
        topImage2.setTag(String.valueOf(rand_int2));
        topImage3.setTag(String.valueOf(rand_int3));

        // used to set the bottom view with the reference of the top ones random based on the values of the bottom images
        int[] values = new int[3];

        // Step 1: Create a list to store the values
        ArrayList<Integer> valueList = new ArrayList<>(3);

        // Shuffling these three values yields a permutation of 0..2 that maps each bottom slot to
        // one of the top images.
        valueList.add(2);
        valueList.add(0);
        valueList.add(1);

        Random randomVal = new Random();

        LocaleUtils.loopCounter = 0;
        // Each pass takes a random remaining value and removes it, so no slot value repeats.
        for (int i = 0; i < 3 && !LocaleUtils.loopLimitReached(); i++) {
            int index = randomVal.nextInt(valueList.size());
            values[i] = valueList.get(index);
            valueList.remove(index);
        }

        // Position k holds the image of the k-th top view, in the same order as the indices array
        // below.
        int[] images = new int[]{AppConstants.getImage(rand_int1), AppConstants.getImage(rand_int2), AppConstants.getImage(rand_int3)};

        // A matched image was hidden where it was dropped, so its translation is cleared before it
        // is shown again in its slot.
        this.bottomImage1.setTranslationY(0);
        this.bottomImage1.setTranslationX(0);

        this.bottomImage2.setTranslationY(0);
        this.bottomImage2.setTranslationX(0);

        this.bottomImage3.setTranslationY(0);
        this.bottomImage3.setTranslationX(0);

        ImageRequestBuilder2 n1 = (ImageRequestBuilder2) Glide
                .with(this);
        ImageLoader.load(images[values[0]], n1).into(this.bottomImage1);
        ImageRequestBuilder2 n2 = (ImageRequestBuilder2) Glide
                .with(this);
        ImageLoader.load(images[values[1]], n2).into(this.bottomImage2);

        ImageRequestBuilder2 n3 = (ImageRequestBuilder2) Glide
                .with(this);
        ImageLoader.load(images[values[2]], n3).into(this.bottomImage3);

        bottomImage1.setVisibility(View.VISIBLE);
        bottomImage2.setVisibility(View.VISIBLE);
        bottomImage3.setVisibility(View.VISIBLE);

        // Remaps each bottom slot to the item index of the image it shows. For example, with
        // values {1, 2, 0}, bottomImage1 shows images[1] and gets tag rand_int2.
        int[] indices = new int[]{rand_int1, rand_int2, rand_int3};

        rand_int1 = indices[values[0]];
        rand_int2 = indices[values[1]];
        rand_int3 = indices[values[2]];


        this.bottomImage1.setTag(rand_int1);
        this.bottomImage2.setTag(rand_int2);
        this.bottomImage3.setTag(rand_int3);

    }


    /**
     * this method used to detect when the user is touching the screen
     *
     * @param view        the touched view
     * @param motionEvent UP, DOWN and MOVE
     * @return always true
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // Touches on the full-screen touch view are consumed here and never start a drag.
        if (view.getId() == touchView.getId()) {
            return true;
        }

        if (!touchEnabled) return true;

        // 0 means no image is being dragged; the first touched image claims the drag until UP or
        // CANCEL resets it.
        if (activeViewId == START_VALUE)
            activeViewId = view.getId();

        // Events for any other image are ignored, so only one image moves at a time.
        if (view.getId() != activeViewId) return true;


        // set the behavior of the covered view of the entire screen
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

            //this block of code executes when the touching is started
            case MotionEvent.ACTION_DOWN: {
                // Raises the dragged image above its siblings while it is held.
                view.setElevation(1.0f);
                // stop hint timer
                if (hintTimer != null) {
                    hintTimer.cancel();
                    hintTimer = null;
                }

                // displacement
                this.touchOffsetX = view.getWidth() / 2.0f;
                this.touchOffsetY = view.getHeight() / 2.0f;


                break;
            }
            //this block of code executes when the touching is moving to any directions
            case MotionEvent.ACTION_MOVE: {

                // The event position is relative to the view, so view.getX() + event.getX() is the
                // finger in parent coordinates. Subtracting half the width keeps the image
                // centered on the finger. Example: x = 100, finger at 10, width 80 gives a new x
                // of 70, with the center at 110.
                float x = view.getX();
                float x2 = x + motionEvent.getX();
                view.setX(x2 - this.touchOffsetX);
                float y = view.getY();
                float y2 = y + motionEvent.getY();
                view.setY(y2 - this.touchOffsetY);

                break;
            }
            //this block of code executes when the action is up
            case MotionEvent.ACTION_UP: {
                view.setElevation(0);


                View targetView = null;

                // The drop point is the finger position in screen coordinates at release.
                int touchedX = (int) motionEvent.getRawX();
                int touchedY = (int) motionEvent.getRawY();


                // The hit area uses topImage1's size for all three top images.
                int tollerance = topImage1.getWidth() / 4;
                int tollerance2 = topImage1.getHeight() / 4;

                int objectWidth = topImage1.getWidth();
                int objectHeight = topImage1.getHeight();

                int[] xy = new int[]{0, 0};
                ImageView iw;

                for (int i = 0; i < topImages.size(); i++) {
                    iw = topImages.get(i);
                    iw.getLocationOnScreen(xy);

                    // The box reaches a quarter of the size beyond the image on every side.
                    // Example: width 200 at screen x 300 gives 250..550.
                    Point upperLeft = new Point(xy[0] - tollerance, xy[1] - tollerance2);
                    Point lowerRight = new Point(
                            xy[0] + objectWidth + tollerance,
                            xy[1] + objectHeight + tollerance2);

                    boolean touched_x = touchedX >= upperLeft.x && touchedX <= lowerRight.x;
                    boolean touched_y = touchedY >= upperLeft.y && touchedY <= lowerRight.y;
                    if (touched_x && touched_y) {
                        targetView = topImages.get(i);
                        break;
                    }

                }


                // check whether the dropped image matches the target image
                if (targetView != null) {
                    // Only a drop whose tag equals the target's tag counts as a match.
                    if (view.getTag().toString().equals(targetView.getTag().toString())) {
                        correctCount++;



                        // The matched image is hidden, and the green tint is removed from the
                        // target to mark it solved.
                        view.setVisibility(View.INVISIBLE);
                        ((ImageView) targetView).clearColorFilter();

                        // show stars over the matched image
                        BubbleAnimation stars = new BubbleAnimation(this, R.drawable.ic_stars, 2000L);
                        timer = stars;
                        stars.setSpeedRange(-0.1f, 0.1f, -0.1f, 0.1f);
                        stars.setupRotation();
                        stars.setupScale();
                        stars.setFadeOut(1000L);
                        stars.addModifier(new AnimationConfig(1.0f, 2000L));
                        stars.emit(targetView, null);


                        // The bottom tag holds the item index, which is used for both the saved
                        // answer and the item sound.
                        int value = Integer.parseInt(view.getTag().toString());
                        AppContainer.get(this).getLanguageDao().updateProgressScore(progressId, value, this, mistakeCount);
                        SoundManager.getInstance().play(this, AppConstants.getSound(value), new MultiPurposeHandler(20, this));

                    } else {
                        // Wrong match: count the mistake, start the hint timer and send the image back
                        mistakeCount++;

                        // The mistake count is stored in mistakeCount and passed to saveAnswer with
                        // the next correct match.
                        startHintTimer();
                        gameCorrect(view);
                    }
                } else {
                    // A drop outside every top image just sends the image back and does not count
                    // as a mistake.
                    gameCorrect(view);
                }

                // Releases the drag lock so another image can be picked up.
                activeViewId = START_VALUE;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                gameCorrect(view);
                activeViewId = START_VALUE;
                break;
            }
        }

        return true;
    }

    /**
     * Animates a hint from the first bottom image towards its matching top image
     *
     * @param mainActivity the game screen
     */
    public static void showHint(Fruits_Drag_And_Drop mainActivity) {
        View targetView = null;
        for (int i = 0; i < mainActivity.topImages.size(); i++) {


            // Finds the top image that matches bottomImage1, comparing by string form because the
            // tag types differ.
            if (mainActivity.bottomImage1.getTag().toString().equals(mainActivity.topImages.get(i).getTag().toString())) {
                targetView = mainActivity.topImages.get(i);
                break;
            }
        }
        // Moves parentContent from bottomImage1's position toward the matching top image, offset
        // by bottomImage1's pivot.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                mainActivity.parentContent,
                PropertyValuesHolder.ofFloat("x", mainActivity.bottomImage1.getLeft() + mainActivity.bottomImage1.getPivotX(), targetView.getLeft() + mainActivity.bottomImage1.getPivotX()),
                PropertyValuesHolder.ofFloat("y", mainActivity.bottomImage1.getY() + mainActivity.bottomImage1.getPivotY(), targetView.getY() + mainActivity.bottomImage1.getPivotY())
        );

        animator.setDuration(1500L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // One repeat means the hint plays twice, 3000 ms in total.
        animator.setRepeatCount(1);

        mainActivity.dragController = new CloudEmitter(mainActivity.parentContent, mainActivity.parentContent.getChildCount(), 0, 0, 45, (int) (mainActivity.finishButton.getWidth() * 1.2), animator, mainActivity);
    }

    /**
     * Starts the hint timer if it is not already running
     */
    public final void startHintTimer() {
        int time = remainingTime;
        int currentState = AppConstants.state;
        // The timer starts only when no time remains and none is running, so repeated wrong drops
        // never stack timers.
        if (time <= START_VALUE && hintTimer == null) {
            int i = ErrorLogger2.randomInRange(10001, 10000);
            hintTimer = new IdleCountdownTimer(this, i, i, 23);
            hintTimer.start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set content view for the fruits drag and drop screen
        setContentView(R.layout.activity_fruits_drag_and_drop);


        // Navigate to splash screen if the app is not ready
        if (!AppContainer.isInitialized(this)) {
            // Returns right after redirecting, so no views are bound and no progress is saved.
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        // References to UI components
        this.bottomImage1 = findViewById(R.id.fruits_drag_and_drop_image_1);
        this.bottomImage2 = findViewById(R.id.fruits_drag_and_drop_image_2);
        this.bottomImage3 = findViewById(R.id.fruits_drag_and_drop_image_3);

        // Finish button reference
        this.finishButton = findViewById(R.id.finish);
        // Top images
        this.topImage1 = findViewById(R.id.fruits_drag_and_drop_image_top_1);
        this.topImage2 = findViewById(R.id.fruits_drag_and_drop_image_top_2);
        this.topImage3 = findViewById(R.id.fruits_drag_and_drop_image_top_3);
        this.parentContent = findViewById(R.id.fruits_drag_and_drop_parent_content);
        // Ads banner
        this.adsContainer = findViewById(R.id.fruits_drag_and_drop_ads_content);
        // Activity is not paused
        this.isPaused = false;

        this.touchView = findViewById(R.id.touch);

        // Click listeners for UI components
        this.finishButton.setOnClickListener(this);
        this.bottomImage1.setOnTouchListener(this);
        this.bottomImage2.setOnTouchListener(this);
        this.bottomImage3.setOnTouchListener(this);

        // touch view listener
        this.touchView.setOnTouchListener(this);


        // Save the game activity under a name built from the icon resource
        String LocaleResourceName = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_fruits_drag_and_drop_ar), 3, 0);

        // A fresh start takes its progress id from the new record; a restore keeps the id saved in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            MixedHolder progressStore = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            this.gameData = progressStore.saveActivity(28, this, LocaleResourceName);
            this.progressId = this.gameData.getId();
        } else {
            progressId = savedInstanceState.getInt("id_progress");
            // Restore existing game activity
            MixedHolder progressStore = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            this.gameData = progressStore.saveActivity(28, this, LocaleResourceName);
        }

        // Run the delayed start task
        this.handler = new Handler();
        // This handler's callbacks are cleared in onDestroy, so the delayed task cannot run after
        // the activity is gone.
        this.handler.postDelayed(new TaskRunnable(13, this), 1000L);

        // Load finish button image
        ImageRequestBuilder2 finishRequest = (ImageRequestBuilder2)
                Glide.with(this);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, finishRequest)
                .into(this.finishButton);

        // Set up back press behavior with custom handler
        this.pendingTask = new BackPressHandler(this, 3);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onStop() {
        // Only when no action is pending
        if (!hasPendingAction) {
            // Skipped when leaving through the finish button, which sets hasPendingAction before
            // showing the interstitial.
            AdInterstitialHelper.onAppStopped();
        }

        // Clean up the drag controller container if it exists
        if (this.dragController != null) {
            // The hint animation is released on stop and rebuilt only by the next showHint call.
            this.dragController.release();
            this.dragController = null;
        }

        this.isPaused = true;
        super.onStop();
    }

    @Override
    public final void onDestroy() {

        // Remove any queued operations.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(this.adsContainer);
        super.onDestroy();
    }


    @Override
    public final void onPause() {

        SoundManager.getInstance().stop();
        // Onpause the banner ad when the game is paused
        Ads_Banner_View.onpasue(this.adsContainer);
        // Stop hint timer
        if (this.hintTimer != null) {
            // Cancelled so a hint cannot fire while the screen is not visible.
            this.hintTimer.cancel();
            this.hintTimer = null;
        }
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Clear the pending action when no ad is showing
        if (!interstitialAd.is_showing_ads) {
            // While an interstitial is on screen, the pending flag stays set.
            AdInterstitialHelper.onAppRestarted();
            hasPendingAction = false;
        }
        super.onRestart();

    }

    @Override
    public final void onResume() {

        // Activity is not paused
        isPaused = false;
        super.onResume();
        // Every resume without a showing ad starts a new round, discarding the current board.
        if (!interstitialAd.is_showing_ads) {
            // Resume the banner ad
            Ads_Banner_View.onresume_ads(this.adsContainer);
            // Re-initialize game state
            gameLogic();
        }
    }

    /**
     * The "id_progress" key must match the one read in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Save the current progress ID
        bundle.putInt("id_progress", this.progressId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.finishButton.getId()) {
            isPaused = true;
            // Marks the exit as pending so onStop skips onAppStopped while the ad is shown.
            this.hasPendingAction = true;
            this.interstitialAd.show_ads(this, new AdCallback(6, this, view, false));
        }
    }
}
