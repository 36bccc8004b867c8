/*
 * Runs a fruit-shooting game screen: an arrow sweeps up and down beside seven fruit images, and a
 * tap on the content area launches it sideways. The tap picks as target the first fruit, in order
 * one to seven, whose vertical band holds the arrow's centre and that is not activated; otherwise
 * the arrow flies to the parent's right edge. The flight animator's end is handed to
 * ViewDropListener. The flags canShoot, hitFruit, targetFruit and targetOffset carry one shot from
 * onTouch to that listener, and onPause tears down every animator, timer and emitter and resets
 * these flags.
 */
package com.prisavan.learnarabic.Fruits;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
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

import unnamed.ActivityTask;
import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.AppConstants;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.ErrorLogger2;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.ProgressRecord;
import unnamed.MixedHolder;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.ViewDropListener;

public class Shoot_the_fruit extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener{
    public ProgressRecord progressHolder;
    public ConstraintLayout contentParent;
    public FrameLayout adsContainer;
    public ImageView fruitImage1;
    public ImageView fruitImage2;
    public ImageView fruitImage3;
    public ImageView fruitImage4;
    public ImageView fruitImage5;
    public ImageView fruitImage6;
    public ImageView fruitImage7;
    public ArrayList fruitList;
    public ImageView arrowView;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ObjectAnimator arrowVerticalAnimator;
    public ObjectAnimator arrowFlightAnimator;
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator blinkAnimator;
    public int hitCount=0;
    public boolean canShoot=true;
    public float targetOffset;
    public boolean hitFruit=false;
    public ImageView targetFruit;
    public CloudEmitter fruitThrower;
    public int pendingCount;
    /**
     * Assigned 0 in the static block below; used to reset targetOffset and as a zero term in the
     * miss-duration formula.
     */
    public static final int ZERO;
    public final String lottieViewIdName = "id_lottieAnimationview";
    public LottieAnimationView lottieView;
    public int idleTicks;
    public IdleCountdownTimer idleTimer = null;

    static {
        ZERO = 0;
    }

    /**
     * Builds a scale animator for the whole content area and hands it, unstarted, to a
     * CloudEmitter with arrow and fruit geometry. Repeat mode 2 is REVERSE and the count is 10, so
     * it grows to 1.2 and back over eleven 500 ms passes. The emitter is kept in fruitThrower so
     * onPause can stop it.
     */
    public static void startCelebration(Shoot_the_fruit activity) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(activity.contentParent,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        scaleAnimator.setDuration(500);
        scaleAnimator.setRepeatMode(2);
        scaleAnimator.setRepeatCount(10);
        ViewGroup parent = activity.contentParent;
        // The y argument is the content area's vertical middle minus half a fruit height, e.g.
        // height 1000 and fruit 120 give 440.
        activity.fruitThrower = new CloudEmitter(parent, parent.getChildCount(), activity.arrowView.getX(),
                activity.contentParent.getHeight() * 0.5f - activity.fruitImage1.getHeight() / 2.0f, 45,
                activity.fruitImage1.getWidth(), scaleAnimator, activity);
    }

    /**
     * Starts at most one idle timer: it runs only when idleTicks is not positive and no timer is
     * held. The same delay is passed as both of the timer's time arguments.
     */
    public static void startIdleTimer(Shoot_the_fruit activity) {
        int ticks = activity.idleTicks;
        int mode = AppConstants.hintMode;
        if (ticks <= 0 && activity.idleTimer == null) {
            long delay = ErrorLogger2.randomInRange(10001, 10000);
            activity.idleTimer = new IdleCountdownTimer(activity, delay, delay, 31);
            activity.idleTimer.start();
        }
    }

    /**
     * Nulling the field lets startIdleTimer create a new timer later; called on every touch-down
     * and on pause.
     */
    public final void cancelIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
    }

    /**
     * Must run after the seven fruit views are bound, or the list would hold nulls. The list is
     * rebuilt only when it is null or has fewer than seven entries, so repeated calls do not add
     * duplicates.
     */
    public final void initFruitList(){
        if (fruitList == null || fruitList.size() < 7) {
            fruitList = new ArrayList(7);
            fruitList.add(fruitImage1);
            fruitList.add(fruitImage2);
            fruitList.add(fruitImage3);
            fruitList.add(fruitImage4);
            fruitList.add(fruitImage5);
            fruitList.add(fruitImage6);
            fruitList.add(fruitImage7);
        }
    }

    /**
     * Starts the vertical sweep that aiming depends on and enables shooting. It reads view tops,
     * bottoms and heights, so it needs a finished layout.
     */
    public final void startArrowAnimation() {
        if (arrowView.getVisibility() != View.VISIBLE) {
            arrowView.setVisibility(View.VISIBLE);
        }
        if (arrowVerticalAnimator != null) {
            arrowVerticalAnimator.removeAllListeners();
            arrowVerticalAnimator.cancel();
            arrowVerticalAnimator = null;
            arrowView.clearAnimation();
        }
        // The flight animates property X, which changes translationX; resetting it puts the arrow
        // back at its layout column before the next sweep.
        arrowView.setTranslationX(0);
        // Sweep length from half an arrow above fruit one to the bottom of fruit seven, e.g. tops
        // and bottoms 100 and 1300 with arrow height 100 give 1250.
        int distance = fruitImage7.getBottom()-fruitImage1.getTop()+arrowView.getHeight()/2;
        if (arrowVerticalAnimator == null) {
            arrowVerticalAnimator = new ObjectAnimator();
            arrowVerticalAnimator = ObjectAnimator.ofFloat(arrowView, "Y", fruitImage1.getTop()-arrowView.getHeight()/2.0f, (float) fruitImage7.getBottom());
            arrowVerticalAnimator.setInterpolator(new LinearInterpolator());
            // Mode 2 is REVERSE and 15 repeats give 16 passes, so the arrow bounces up and down
            // and then stops.
            arrowVerticalAnimator.setRepeatMode(2);
            // speed is one arrow height per second
            arrowVerticalAnimator.setDuration(distance * 1000L / arrowView.getHeight());
            arrowVerticalAnimator.setRepeatCount(15);
            // Auto-cancel stops any other running animator on the arrow with the same property.
            arrowVerticalAnimator.setAutoCancel(true);
        }
        // Shooting is enabled only here, once a fresh sweep is about to run.
        canShoot = true;
        arrowVerticalAnimator.start();
    }

    @Override
    public void onClick(View view) {
        // Setting the flag before finish() makes onStop skip AdInterstitialHelper.onAppStop for
        // this exit.
        if (view.getId() == finishButton.getId()) {
            hasPendingAction = true;
            SoundPlayer.play(view, R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shoot_the_fruit);
        // If the app container is not ready, the game redirects to the splash screen and returns
        // before any view is bound, so the other lifecycle methods must tolerate unset fields.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }
        hasPendingAction = false;
        contentParent = findViewById(R.id.shoot_the_fruit_content_parent);
        adsContainer = (FrameLayout) findViewById(R.id.shoot_the_fruit_ads_content);
        fruitImage1=(ImageView)findViewById(R.id.shoot_the_fruit_fruit_1);
        fruitImage2=(ImageView)findViewById(R.id.shoot_the_fruit_fruit_2);
        fruitImage3=(ImageView)findViewById(R.id.shoot_the_fruit_fruit_3);
        fruitImage4=(ImageView)findViewById(R.id.shoot_the_fruit_fruit_4);
        fruitImage5=(ImageView)findViewById(R.id.shoot_the_fruit_fruit_5);
        fruitImage6=(ImageView)findViewById(R.id.shoot_the_fruit_fruit_6);
        fruitImage7=(ImageView)findViewById(R.id.shoot_the_fruit_fruit_7);
        arrowView=(ImageView)findViewById(R.id.shoot_the_fruit_arrow);
        finishButton=(Image_View_Width_Same_Height_By_Width_Default)findViewById(R.id.finish);

        hasPendingAction = false;
        initFruitList();
        LocaleUtils.applyLocale(this);
        finishButton.setOnClickListener(this);
        String resourceEntryName = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_shoot_the_fruit_ar), 3, 0);
        // On recreation progressId comes from the saved bundle and the id of the newly saved
        // record is not used; on a first launch the returned record's id is kept.
        if (bundle != null) {
            progressId = bundle.getInt("id_progress");
            MixedHolder progressStore = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            progressHolder = progressStore.saveActivity(28, this, resourceEntryName);
        } else {
            MixedHolder progressStore = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            progressHolder = progressStore.saveActivity(28, this, resourceEntryName);
            progressId = progressHolder.getId();
        }
        handler = new Handler();
        // Task 0 runs one second after creation; onDestroy removes it if it is still pending.
        handler.postDelayed(new ActivityTask(this, 0), 1000);
        // The listener is on the whole content area, so a tap anywhere counts as a shot.
        contentParent.setOnTouchListener(this);
        ImageLoader.load(R.drawable.arrow, (ImageRequestBuilder2) Glide.with(this)).into(arrowView);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
        // Back presses go through this callback, registered against this activity's lifecycle.
        pendingTask = new BackPressHandler(this, 16);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // Clearing every pending callback keeps the delayed task from running after the
            // activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Cancels the idle timer, the lottie animation, sounds, the emitter and each animator.
        // Listeners are removed before each cancel so no end callback fires on a paused screen.
        cancelIdleTimer();
        Ads_Banner_View.onpasue(adsContainer);
        if (lottieView != null) {
            lottieView.cancelAnimation();
            // The lottie view is added at runtime, so it is removed from the parent rather than
            // only stopped.
            contentParent.removeView(lottieView);
        }
        SoundManager.getInstance().stopAll();
        if (fruitThrower != null) {
            fruitThrower.stop();
            fruitThrower=null;
        }
        if (arrowView != null) {
            arrowView.setVisibility(View.INVISIBLE);
        }
        if (arrowVerticalAnimator != null) {
            arrowVerticalAnimator.removeAllListeners();
            arrowVerticalAnimator.cancel();
            arrowVerticalAnimator = null;
        }
        if (arrowFlightAnimator != null) {
            arrowFlightAnimator.removeAllListeners();
            arrowFlightAnimator.cancel();
            arrowFlightAnimator = null;
        }
        if (pulseAnimator != null) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (blinkAnimator != null) {
            blinkAnimator.removeAllListeners();
            blinkAnimator.cancel();
            blinkAnimator = null;
        }
        // With canShoot false every tap is ignored until startArrowAnimation enables shooting
        // again.
        canShoot = false;
        hitFruit = false;
        targetOffset = ZERO;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.onAppRestart();
        // Clears the finish flag so the next stop reports to AdInterstitialHelper again.
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
        contentParent.post(new ActivityTask(this, 1));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Read back in onCreate so a recreated screen keeps the same progress id.
        bundle.putInt("id_progress", progressId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStop() {
        if (!hasPendingAction) {
            AdInterstitialHelper.onAppStop();
        }
        super.onStop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with 255 gives the action without pointer index: 0 is ACTION_DOWN and 5 is
        // ACTION_POINTER_DOWN, so only first and extra finger presses act.
        int actionMasked = motionEvent.getAction() & 255;
        if (actionMasked == 0 || actionMasked == 5) {
            // Any press resets idle timing, even one that cannot shoot.
            cancelIdleTimer();
            if (view.getId() == contentParent.getId()) {
                if (canShoot) {
                    // Cleared at once so further taps during the flight are ignored.
                    canShoot = false;
                    hitFruit = false;
                    targetFruit=null;
                    targetOffset = 0;
                    // Stopping the sweep freezes the arrow at the height that chooses the target.
                    if (arrowVerticalAnimator != null) {
                        arrowVerticalAnimator.removeAllListeners();
                        arrowVerticalAnimator.cancel();
                        arrowVerticalAnimator = null;
                    }
                    // vertical centre of the arrow decides which fruit row is aimed at
                    float startV = arrowView.getY() + arrowView.getHeight() / 2.0f;
                    // Bounds are strict, so a centre lying exactly on a fruit's top or bottom
                    // misses it. An activated fruit is skipped and the next fruit is tried.
                    if (startV > ((float) fruitImage1.getTop()) && startV < ((float) fruitImage1.getBottom()) && !fruitImage1.isActivated()) {
                        // Target X puts the arrow's right edge against the fruit's left edge, e.g.
                        // fruit left 900 and arrow width 100 give 800.
                        this.targetOffset = fruitImage1.getLeft() - arrowView.getWidth();
                        hitFruit = true;
                        targetFruit=fruitImage1;
                    } else if (startV > ((float) fruitImage2.getTop()) && startV < ((float) fruitImage2.getBottom()) && !fruitImage2.isActivated()) {
                        this.targetOffset = fruitImage2.getLeft() - arrowView.getWidth();
                        hitFruit = true;
                        targetFruit=fruitImage2;
                    } else if (startV > ((float) fruitImage3.getTop()) && startV < ((float) fruitImage3.getBottom()) && !fruitImage3.isActivated()) {
                        this.targetOffset = fruitImage3.getLeft() - arrowView.getWidth();
                        hitFruit = true;
                        targetFruit=fruitImage3;
                    } else if (startV > ((float) fruitImage4.getTop()) && startV < ((float) fruitImage4.getBottom()) && !fruitImage4.isActivated()) {
                        this.targetOffset = fruitImage4.getLeft() - arrowView.getWidth();
                        hitFruit = true;
                        targetFruit=fruitImage4;
                    } else if (startV > ((float) fruitImage5.getTop()) && startV < ((float) fruitImage5.getBottom()) && !fruitImage5.isActivated()) {
                        this.targetOffset = fruitImage5.getLeft() - arrowView.getWidth();
                        hitFruit = true;
                        targetFruit=fruitImage5;
                    } else if (startV > ((float) fruitImage6.getTop()) && startV < ((float) fruitImage6.getBottom()) && !fruitImage6.isActivated()) {
                        this.targetOffset = fruitImage6.getLeft() - arrowView.getWidth();
                        hitFruit = true;
                        targetFruit=fruitImage6;
                    } else if (startV <= ((float) fruitImage7.getTop()) || startV >= ((float) fruitImage7.getBottom()) || fruitImage7.isActivated()) {
                        hitFruit = false;
                        targetOffset = ZERO;
                    } else {
                        this.targetOffset = fruitImage7.getLeft() - arrowView.getWidth();
                        hitFruit = true;
                        targetFruit=fruitImage7;
                    }
                    canShoot = false;
                    SoundManager.getInstance().play(this, R.raw.shoot_arrow);
                    if (arrowFlightAnimator != null) {
                        arrowFlightAnimator.removeAllListeners();
                        arrowFlightAnimator.cancel();
                        arrowFlightAnimator = null;
                    }
                    if (hitFruit) {
                        // targetFruit is read only on a hit, where it has just been set.
                        arrowFlightAnimator = ObjectAnimator.ofFloat(arrowView, "X", new float[]{arrowView.getX(),(float) (targetFruit.getLeft()- arrowView.getWidth())});
                    } else {
                        // With one value the animator starts from the arrow's current X and ends
                        // at the parent's width, just past the right edge.
                        arrowFlightAnimator = ObjectAnimator.ofFloat(arrowView, "X", new float[]{(float) contentParent.getWidth()});
                    }
                    int duration;
                    if (hitFruit) {
                        // The hit duration uses the absolute target X at four arrow widths per
                        // second, e.g. 1000 × 800 / 400 = 2000 ms.
                        duration = (int) ((((float) 1000) * targetOffset) / ((float) (arrowView.getWidth() * 4)));
                    } else {
                        // The miss speed is three arrow widths per second over the gap from the
                        // arrow's right edge to the parent edge, e.g. width 1080, right 200 and
                        // arrow width 100 give 880000 / 300 = 2933 ms.
                        duration = (int) ((((float) 1000) * ((float) (contentParent.getWidth() - ZERO - arrowView.getRight()))) / ((float) (arrowView.getWidth() * 3)));
                    }
                    // A target left of one arrow width, or an arrow already past the right edge,
                    // gives zero or less; one second is used then.
                    if (duration <= 0) {
                        duration = 1000;
                    }
                    arrowFlightAnimator.setInterpolator(new LinearInterpolator());
                    arrowFlightAnimator.setDuration(((long) duration));
                    arrowFlightAnimator.setAutoCancel(true);
                    // Reset after use so the next shot computes its offset afresh.
                    targetOffset = ZERO;
                    arrowFlightAnimator.addListener(new ViewDropListener(15,this));
                    arrowFlightAnimator.setTarget(arrowView);
                    arrowFlightAnimator.start();
                }
            }
        }
        // Returning true consumes every event, including taps that do not shoot.
        return true;
    }
}
