/*
 * A balloon game screen: each round picks a random letter, shows its first character, and tells
 * the BalloonGameScene drawn by Balloon_Render to offer five choices. onResume starts a new round
 * every time through resetRound. onDragProgress adds up the progress it is given and animates the
 * letter view, with a short bump or, once the total reaches 98.8, a long fly-out, spin and return
 * sequence. Static helpers take the activity as an argument to place confetti, build a particle
 * emitter or start an idle countdown. onPause, onStop and onDestroy cancel the timer, stop the
 * emitter and release sound, ads and bitmaps. Leaving with the finish button suppresses the
 * interstitial that onStop otherwise shows.
 */
package com.prisavan.learnarabic.Alphabet;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Alphabet.Alphabet_BalloonView_Library.Balloon_Render;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.CircleTextview;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.ActionCallback;
import unnamed.BalloonAnimationListener;
import unnamed.BalloonGameScene;
import unnamed.CloudEmitter;
import unnamed.ErrorLogger2;
import unnamed.FlyAnimation;
import unnamed.GameActivityRef;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocalizedActivity;
import unnamed.LocaleUtils;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;

public class Alphabet_Balloon extends LocalizedActivity implements View.OnClickListener {

    public static final int defaultValue = 0;
    public boolean isInitialized = false;
    /**
     * Index into AppConstants' letter list, chosen in resetRound in the range 0 up to, but not
     * including, getLetterCount().
     */
    public int letterIndex;
    public int lastStep;
    /** Right balloons popped in this round; five finish it. */
    public int correctCount;

    public ConstraintLayout contentParent;
    public FrameLayout adsContainer;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public CircleTextview letterView;
    public BalloonGameScene screen;
    public Balloon_Render balloonRender;
    public ProgressRecord gameSession;
    public AnimationSet letterAnimation;
    public FlyAnimation flyAnimation;
    /**
     * Total progress passed to onDragProgress in the current round. resetRound sets it back to 0.
     */
    public float dragDistance;
    public final String lottieIdKey = "id_lottieAnimationview";
    public CloudEmitter particleEmitter;
    public LottieAnimationView primaryConfetti;
    public LottieAnimationView secondaryConfetti;
    public LottieAnimationView lottieAnimationView;
    /**
     * Null means no countdown is running. startCountdown creates a timer only when this is null,
     * and onPause cancels and clears it.
     */
    public IdleCountdownTimer countdownTimer = null;
    public int countdownRemaining;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_balloon);

        // Without an initialized AppContainer the activity hands over to the splash screen and
        // returns before any view is looked up. In that case isInitialized stays false.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        contentParent = findViewById(R.id.content_parent);
        isInitialized = true;

        balloonRender = findViewById(com.prisavan.learnarabic.R.id.color_balloon_content_balloon);
        balloonRender.setfps(40);
        balloonRender.setVisibility(View.VISIBLE);
        balloonRender.setZOrderOnTop(true);
        letterView = findViewById(com.prisavan.learnarabic.R.id.game_ltters);
        LocaleUtils.applyLocale(this);
        adsContainer = findViewById(R.id.color_balloon_ads_content);

        finishButton = findViewById(R.id.finish);
        finishButton.setOnClickListener(this);

        String cutName = ErrorLogger2.buildKey(this.getResources().getResourceEntryName(R.drawable.main_icon_alphabet_balloons_ar), 3, defaultValue);
        // Both branches create a session through saveActivity. On a restore, progressId comes from
        // the bundle written in onSaveInstanceState; on a fresh start, it comes from the new
        // session.
        if (savedInstanceState != null) {
            this.progressId = savedInstanceState.getInt("id_progress");
            this.gameSession = AppContainer.get(this).getProgressDao()
                    .saveActivity(AppConstants.getLetterCount(), this, cutName);
        } else {
            this.gameSession = AppContainer.get(this).getProgressDao()
                    .saveActivity(AppConstants.getLetterCount(), this, cutName);
            this.progressId = this.gameSession.getId();
        }

        // The scene is fetched again in resetRound, so this reference is refreshed on every
        // resume.
        this.screen = (BalloonGameScene) this.balloonRender.get_screen();

        hasPendingAction = false;

        handler = new Handler();
        // Runs GameActivityRef with code 0 one second after creation. onDestroy removes anything
        // still pending on this handler.
        handler.postDelayed(new GameActivityRef(this, 0), 1000);

        ImageLoader.loadIcon(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

        pendingTask = new ActionCallback(this, 3);
        // Back presses go to ActionCallback with code 3, registered against this activity's
        // lifecycle.
        getBackPressedDispatcher().addCallback(this, pendingTask);
    }

    /**
     * Called from every onResume. It asks the scene to clear, resets the letter's rotation and
     * drag total, and picks a new random letter. The GameActivityRef with code 1 is posted to the
     * render view's queue, so it runs after work already queued on that view.
     */
    public final void resetRound() {
        LocaleUtils.applyLocale(this);
        this.screen = (BalloonGameScene) this.balloonRender.get_screen();
        this.screen.clearRequested = true;
        this.letterView.setAngle(0);
        this.dragDistance = 0;
        // The bound is exclusive. For example, if getLetterCount returns 28, the index falls in 0
        // to 27.
        this.letterIndex = new Random().nextInt(AppConstants.getLetterCount());

        this.letterView.setText(AppConstants.getLetterName(this.letterIndex).substring(0, 1));
        this.screen.initialIndex = this.letterIndex;
        // The scene is configured for five pops and five choices around the chosen letter.
        this.screen.maxPops = 5;
        this.screen.resetChoices(this.letterIndex, 5);

        balloonRender.post(new GameActivityRef(this, 1));
    }

    /**
     * Each call replaces letterAnimation with a newly built set and starts it on the letter view.
     * The total carries over between calls until the next resetRound.
     */
    public final void onDragProgress(float distance) {
        this.dragDistance += distance;

        // Full progress plays the long celebration sequence, otherwise only a short bump
        if (this.dragDistance >= (double) 98.8) {
            // Long timeline, all times in ms: a bump from 0 to 200 and a fly from 200 to 1200.
            // From 1200 to 2700 the letter grows to 2x while moving. It spins 720 degrees from
            // 2700 to 3700 and back from 3700 to 4700. From 4700 to 6200 it moves back and shrinks
            // to 0.5.
            this.letterAnimation = new AnimationSet(true);
            this.letterAnimation.setFillAfter(true);
            this.letterAnimation.setFillBefore(true);
            this.flyAnimation = new FlyAnimation(this.letterView, (int) this.dragDistance);
            // The pivot is at 50,50 in absolute pixels. One reversed repeat means 100 ms growing
            // to 1.2x, then 100 ms shrinking back.
            Animation scaleAnim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 50, 50);
            scaleAnim.setRepeatCount(1);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setDuration(100);
            this.flyAnimation.setFillBefore(false);
            this.flyAnimation.setStartOffset(200);
            this.flyAnimation.setDuration(1000);

            Animation outScaleAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f);
            outScaleAnim.setDuration(1500);
            outScaleAnim.setStartOffset(1200);
            outScaleAnim.setFillBefore(false);
            // The centre stays 0,0 when contentParent is null, which makes the out and return
            // moves zero.
            float parentCenterX = 0, parentCenterY = 0;
            if (this.contentParent != null) {
                float parentWidth = contentParent.getWidth();
                float parentHeight = contentParent.getHeight();
                parentCenterX = parentWidth / 2.0f;
                parentCenterY = parentHeight / 2.0f;
            }

            float letterWidth = 0, letterHeight = 0;
            if (letterView != null) {
                letterWidth = letterView.getWidth();
                letterHeight = letterView.getHeight();
            }
            // For example, a 1080 by 1920 parent and a 200-pixel-tall letter give a move of -540
            // horizontally and 760 vertically.
            Animation outAnim = new TranslateAnimation(0.0f, -parentCenterX, 0.0f, parentCenterY - letterHeight);
            outAnim.setDuration(1500);
            outAnim.setFillAfter(true);
            outAnim.setStartOffset(1200);

            // The rotation pivot uses absolute coordinates, placed near the spot the out move
            // carries the letter to.
            Animation rowAnim = new RotateAnimation(0,
                    720,
                    RotateAnimation.ABSOLUTE,
                    -parentCenterX + letterWidth, RotateAnimation.ABSOLUTE, parentCenterY);

            Animation rowOutAnim = new RotateAnimation(0,
                    -720,
                    RotateAnimation.ABSOLUTE,
                    -this.contentParent.getWidth() / 2.0f + this.letterView.getWidth(), RotateAnimation.ABSOLUTE, this.contentParent.getHeight() / 2.0f);

            rowOutAnim.setFillBefore(false);

            // Exactly undoes outAnim's offsets, so the net translation is zero once the set ends
            // at 6200 ms.
            Animation returnAnim = new TranslateAnimation(0.0f, parentCenterX, 0.0f, -(parentCenterY - letterHeight));
            returnAnim.setDuration(1500);
            returnAnim.setFillAfter(true);
            returnAnim.setStartOffset(4700);
            Animation shrinkAnim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f);
            shrinkAnim.setDuration(1500);
            shrinkAnim.setStartOffset(4700);
            shrinkAnim.setFillBefore(false);

            rowAnim.setDuration(1000);
            rowAnim.setFillBefore(false);
            rowAnim.setStartOffset(2700);
            rowOutAnim.setStartOffset(3700);
            rowOutAnim.setDuration(1000);
            this.letterAnimation.addAnimation(scaleAnim);
            this.letterAnimation.addAnimation(this.flyAnimation);
            this.letterAnimation.addAnimation(outScaleAnim);
            this.letterAnimation.addAnimation(outAnim);
            this.letterAnimation.addAnimation(rowAnim);
            this.letterAnimation.addAnimation(rowOutAnim);
            this.letterAnimation.addAnimation(returnAnim);
            this.letterAnimation.addAnimation(shrinkAnim);

            // Two listeners with codes 0 and 1: one fires for the out move alone, the other for
            // the whole set.
            outAnim.setAnimationListener(new BalloonAnimationListener(this, 0));
            this.letterAnimation.setAnimationListener(new BalloonAnimationListener(this, 1));
        } else {
            // Short form: only the bump and the fly, with no fill flags on the set.
            this.letterAnimation = new AnimationSet(true);
            this.flyAnimation = new FlyAnimation(this.letterView, (int) this.dragDistance);
            Animation scaleAnim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 50, 50);
            scaleAnim.setRepeatCount(1);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setDuration(100);
            this.flyAnimation.setFillBefore(false);
            this.flyAnimation.setStartOffset(200);
            this.flyAnimation.setDuration(1000);
            this.letterAnimation.addAnimation(scaleAnim);
            this.letterAnimation.addAnimation(this.flyAnimation);
        }
        this.letterView.startAnimation(this.letterAnimation);
    }

    @Override
    public final void onPause() {
        // Stops drawing and asks the scene to clear before pausing the banner ad. Any running
        // countdown is cancelled and dropped, so startCountdown can create a new one later.
        this.balloonRender.stopRendering();
        this.screen.clearRequested = true;
        SoundManager.getInstance().stop();
        Ads_Banner_View.onpasue(this.adsContainer);
        super.onPause();
        SoundManager.getInstance().resume();
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.refresh();
        // Clearing the flag on restart means the next onStop shows the interstitial again.
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
        // Every resume, including a return from the background, starts a new round with a new
        // random letter.
        resetRound();
    }

    @Override
    public final void onStop() {
        // hasPendingAction is set by the finish button, so leaving that way skips the
        // interstitial.
        if (!hasPendingAction)
            AdInterstitialHelper.showInterstitial();
        if (this.particleEmitter != null) {
            this.particleEmitter.stop();
            particleEmitter = null;
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed
            // GameActivityRef posted in onCreate.
            handler.removeCallbacksAndMessages(null);
        }
        SoundManager.getInstance().stop();
        if (this.screen != null) {
            this.screen.recycleBitmaps();
        }
        Ads_Banner_View.remove_ads(this.adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved under "id_progress" so onCreate can read it back on recreation.
        outState.putInt("id_progress", this.progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == finishButton.getId()) {
            // The flag is set before finish so that the following onStop skips the interstitial.
            hasPendingAction = true;
            SoundPlayer.play(v, R.raw.click_effect);
            finish();
        }
    }

    /**
     * The two confetti views are created and sized from the rectangle only on the first call;
     * later calls reuse them at that size. Each call centres an idle view on the rectangle and
     * plays it. When both are playing, the first one is restarted.
     */
    public static void placeConfetti(Alphabet_Balloon activity, RectF input) {
        if (activity.primaryConfetti == null) {
            activity.primaryConfetti = new LottieAnimationView(activity);
            activity.secondaryConfetti = new LottieAnimationView(activity);
            // For example, left 100 and right 300 give a width of 200.
            int width = (int) (input.right - input.left);
            int height = (int) (input.bottom - input.top);
            ImageLoader.setViewSize(width,height, activity.primaryConfetti);
            ImageLoader.setViewSize(width,height, activity.secondaryConfetti);
            activity.primaryConfetti.layout(0, 0, width, height);
            activity.secondaryConfetti.layout(0, 0, width, height);
            activity.primaryConfetti.setAnimation("confetti_balloon.json");
            activity.secondaryConfetti.setAnimation("confetti_balloon.json");
            activity.primaryConfetti.setVisibility(View.VISIBLE);
            activity.secondaryConfetti.setVisibility(View.VISIBLE);
            activity.contentParent.addView(activity.primaryConfetti);
            activity.contentParent.addView(activity.secondaryConfetti);
        }
        // Use whichever confetti view is idle; restart the first one if both are playing
        if (!activity.primaryConfetti.isAnimating()) {
            // Centring: with a centre x of 200 and a view width of 200, the view's x becomes 100.
            activity.primaryConfetti.setX(input.centerX() - activity.primaryConfetti.getWidth() / 2.0f);
            activity.primaryConfetti.setY(input.centerY() - activity.primaryConfetti.getHeight() / 2.0f);
            activity.primaryConfetti.playAnimation();
        } else if (!activity.secondaryConfetti.isAnimating()) {
            activity.secondaryConfetti.setX(input.centerX() - activity.primaryConfetti.getWidth() / 2.0f);
            activity.secondaryConfetti.setY(input.centerY() - activity.primaryConfetti.getHeight() / 2.0f);
            activity.secondaryConfetti.playAnimation();
        } else {
            activity.primaryConfetti.setX(input.centerX() - activity.primaryConfetti.getWidth() / 2.0f);
            activity.primaryConfetti.setY(input.centerY() - activity.primaryConfetti.getHeight() / 2.0f);
            activity.primaryConfetti.playAnimation();
        }
    }

    /**
     * Builds a scale animator on contentParent and hands it to a new CloudEmitter. The emitter is
     * kept in particleEmitter so onStop can stop it and release it.
     */
    public static void startBurstEmitter(Alphabet_Balloon activity) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator emitterAnim = ObjectAnimator.ofPropertyValuesHolder(activity.contentParent, scaleX, scaleY);
        emitterAnim.setDuration(500);
        emitterAnim.setRepeatMode(ValueAnimator.REVERSE);
        // If the animator is run, 10 reversed repeats mean 11 passes of 500 ms, 5500 ms in total.
        // Because the last pass runs forward, it ends at 1.2x scale.
        emitterAnim.setRepeatCount(10);
        activity.particleEmitter = new CloudEmitter(activity.contentParent, activity.contentParent.getChildCount(), activity.contentParent.getPivotX(), activity.contentParent.getPivotY(), 45,
                (int) (1.2d * (double) activity.finishButton.getWidth()), emitterAnim, activity);
    }

    /**
     * Starts a timer only when none exists and countdownRemaining is 0 or less, so repeated calls
     * while one is running do not stack timers.
     */
    public static void startCountdown(Alphabet_Balloon activity) {
        if (activity.countdownRemaining <= 0 && activity.countdownTimer == null) {
            int  timeout = ErrorLogger2.randomInRange(10001, 10000);
            activity.countdownTimer = new IdleCountdownTimer(activity, timeout, timeout, 0);
            activity.countdownTimer.start();
        }
    }

}
