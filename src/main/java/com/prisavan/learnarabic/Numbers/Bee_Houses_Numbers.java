/*
 * Runs a number game that shows and speaks a target from 2 up to maxNumber while a
 * Bee_Number_Render surface draws a BeeView. onCreate checks the app container, binds the views,
 * loads the bee house, schedules a delayed DelayedRunnable and opens a progress session whose
 * completed stages can raise maxNumber. Every onResume calls setupGame, which picks a new target,
 * plays the sounds, animates the number label and starts rendering. onPause, onStop and onDestroy
 * cancel the timer and emitter that the static helpers store, along with rendering, sounds and
 * handler callbacks.
 */
package com.prisavan.learnarabic.Numbers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.CircleTextview;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers_Library.Bee_Number_Render;
import com.prisavan.learnarabic.R;

import java.util.Locale;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.IdleCountdownTimer;
import unnamed.MultiPurposeHandler;
import unnamed.LocalizedActivity;
import unnamed.MixedHolder;
import unnamed.CallbackDispatcher4;
import unnamed.DelayedRunnable;
import unnamed.ImageLoader;
import unnamed.ActionCallback;
import unnamed.SoundManager;
import unnamed.ErrorLogger2;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.BeeView;
import unnamed.ImageRequestBuilder2;
import unnamed.NumbersAnimationListener;
import unnamed.LocaleUtils;
import unnamed.CounterAnimation;

public class Bee_Houses_Numbers extends LocalizedActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    public BeeView gameScreen;
    /**
     * maxNumber starts at 2, may be raised in onCreate from the session's completed stages, and is
     * capped at 19 in setupGame. It is the upper bound for targetNumber.
     */
    public int targetNumber, tapCount,
            maxNumber = 2, lastValue, remainingTime;
    public IdleCountdownTimer countDownTimer =null;
    public CloudEmitter floatingAnimator;
    public ConstraintLayout parentLayout;
    public float rotation;
    public ProgressRecord gameSession;
    public FrameLayout adsContainer;
    public CircleTextview numberText;
    public boolean initialized =false;
    public Bee_Number_Render renderView;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ImageView houseImage;
    public AnimationSet animationSet;
    public CounterAnimation effectPlayer;

    /**
     * Animates parentLayout's x and y from its own pivot to the centre of houseImage within the
     * parent. With a 1000 by 1600 parent and the default centre pivot, the start is (500, 800); a
     * house 200 wide at left 100 ends at x 200. A 1500 ms duration with one repeat gives two
     * passes. The emitter gets 0 for both sizes and a width of 1.2 times the finish button's,
     * truncated, so 100 becomes 120.
     */
    public static void setupHouseAnimation(final Bee_Houses_Numbers numbers) {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat("x", numbers.parentLayout.getPivotX(), numbers.houseImage.getLeft() + numbers.houseImage.getPivotX()),
                PropertyValuesHolder.ofFloat("y", numbers.parentLayout.getPivotY(), numbers.houseImage.getTop() + numbers.houseImage.getPivotY()),
        };
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(numbers.parentLayout, holders);
        animator.setDuration(1500);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(1);
        int cloud_default_width = (int) (numbers.finishButton.getWidth() * 1.2);
        numbers.floatingAnimator = new CloudEmitter(numbers.parentLayout, numbers.parentLayout.getChildCount(),
                0f,
                0f,
                45, cloud_default_width, animator, numbers);
    }

    /**
     * Starts a timer only when remainingTime is at most 0 and no timer exists. The same random
     * value goes in as both timer arguments, with 5 as the last argument.
     */
    public static void startCountdown(final Bee_Houses_Numbers numbers) {
        if (numbers.remainingTime <= 0 && numbers.countDownTimer == null) {
            int time = ErrorLogger2.randomInRange(10001, 10000);
            numbers.countDownTimer = new IdleCountdownTimer(numbers, time, time, 5);
            numbers.countDownTimer.start();
        }
    }

    /**
     * Runs on every onResume, so each return to the screen draws a new target. gameScreen.crashed
     * stays true while the round is being set up and is cleared just before the label animation
     * and rendering start.
     */
    public final void setupGame() {
        LocaleUtils.applyLocale(this);
        LocaleUtils.applyLocale(this);
        numberText.setAngle(0f);
        if (maxNumber >= 19) maxNumber = 19;
        renderView.setVisibility(View.VISIBLE);
        tapCount = 0;
        gameScreen = (BeeView) renderView.get_screen();
        gameScreen.crashed = true;
        rotation = 0;
        gameScreen.host = new MultiPurposeHandler(6, this);
        // nextInt(maxNumber - 1) + 2 gives a value from 2 to maxNumber inclusive: with maxNumber 2
        // it is always 2, and with 19 it ranges from 2 to 19. This needs maxNumber to be at least
        // 2, which the field's start value and the onCreate rule guarantee. It also needs
        // AppConstants.NUMBERS to have an index of up to 19.
        targetNumber = new Random().nextInt(maxNumber - 1) + 2;
        String localelanguage = LocaleUtils.getLanguage(this);
        // The branches differ only in the locale passed to String.format; both print the same
        // NUMBERS entry.
        if (localelanguage.equals("ar")) {
            Locale locale = new Locale("ar", "US");
            numberText.setText(String.format(locale, "%d", AppConstants.NUMBERS[targetNumber]));
        } else {
            Locale locale = new Locale("en", "US");
            numberText.setText(String.format(locale, "%d", AppConstants.NUMBERS[targetNumber]));
        }
        // Plays the localized directions sound together with the target's number sound, with
        // CallbackDispatcher4(7, this) as the callback.
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this,
                R.raw.directions_help_bees_reach_number0), AppConstants.numberSound(targetNumber), new CallbackDispatcher4(7, this));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.center_to_left);
        animation.setAnimationListener(new NumbersAnimationListener(this, 0));
        gameScreen.crashed = false;
        numberText.startAnimation(animation);
        renderView.startRendering();
    }

    @Override
    public void onClick(View view) {
        // This screen finishes directly, with no interstitial. hasPendingAction still makes onStop
        // skip pausing the ad helper.
        if (view.getId() == finishButton.getId()) {
            hasPendingAction = true;
            SoundPlayer.play(view, R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bee_houses_numbers);
        // If the container is not ready, the splash screen opens and the activity finishes.
        // Calling finish() inside onCreate leads straight to onDestroy, so the null check on
        // handler there covers this path.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
        } else {
            parentLayout = findViewById(R.id.bee_houses_numbers_layout_parent_content);
            adsContainer = findViewById(R.id.bee_houses_numbers_ads_content);
            finishButton = findViewById(R.id.finish);
            renderView = findViewById(R.id.bee_houses_numbers_bee_number_render);
            houseImage = findViewById(R.id.bee_houses_numbers_house);
            numberText = findViewById(R.id.game_ltters);
            finishButton.setOnClickListener(this);
            ((ImageRequestBuilder2) Glide.with(this)).load(R.drawable.right_bee_house).into(houseImage);

            handler = new Handler();
            // The delayed runnable fires one second after creation unless onDestroy removes it
            // first.
            handler.postDelayed(new DelayedRunnable(14, this), 1000);
            renderView.setZOrderOnTop(true);
            renderView.setfps(30);
            initialized = true;
            String name = ErrorLogger2.buildKey(getResources().
                    getResourceEntryName(R.drawable.main_icon_bee_houses_numbers_ar), 3, defaultValue);
            // Restored progressId comes from the bundle; a fresh start takes it from the session.
            // Both branches open the session with 17.
            if (savedInstanceState != null) {
                progressId = savedInstanceState.getInt("id_progress");
                MixedHolder store = AppContainer.get(this).getProgressDao();
                AppConstants.ensureInitialized();
                gameSession = store.saveActivity(17, this, name);
            } else {
                MixedHolder store = AppContainer.get(this).getProgressDao();
                AppConstants.ensureInitialized();
                gameSession = store.saveActivity(17, this, name);
                progressId = gameSession.getId();
            }
            // Only more than 3 completed stages widen the range. A count of 3 leaves maxNumber at
            // 2, so the target is always 2. A count of 7 gives targets from 2 to 7, and 25 is
            // later capped to 19.
            if (gameSession.getStagesCompleted() > 3) {
                maxNumber = gameSession.getStagesCompleted();
            }
            ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
            // Back presses go to ActionCallback(this, 11), which is registered with this activity
            // as its lifecycle owner.
            pendingTask = new ActionCallback(this, 11);
            getOnBackPressedDispatcher().addCallback(this, pendingTask);
        }

    }

    @Override
    public final void onPause() {
        // The timer is cancelled first and then set to null, so startCountdown can create a new
        // one later.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        Ads_Banner_View.onpasue(adsContainer);
        renderView.stopRendering();
        SoundManager.getInstance().stopAll();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (gameScreen != null) {
            // Leaves the crashed flag set, as during setupGame's preparation, once the screen is
            // gone.
            gameScreen.crashed = true;
        }
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        // Unlike the other screen, this always resumes the helper and clears hasPendingAction,
        // whatever the ad state.
        AdInterstitialHelper.resume();
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onStop() {
        if (!hasPendingAction) AdInterstitialHelper.pause();
        if (floatingAnimator != null) {
            floatingAnimator.stop();
            floatingAnimator = null;
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
        setupGame();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved under the key that onCreate reads when the activity is recreated.
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }


}
