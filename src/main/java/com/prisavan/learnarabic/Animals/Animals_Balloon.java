/*
 * Runs a balloon-popping screen whose drawing is done by a render view and its BalloonAnimation2
 * screen object, with this activity handling setup, sound, timers, ads and lifecycle. onCreate
 * finds the views, registers or restores the progress record, posts a delayed task and installs a
 * back-press callback. Every onResume calls restartScene, which resets the screen's counters and
 * bitmaps, plays the spoken directions, starts the idle countdown and restarts drawing. onPause
 * undoes that by stopping drawing, sound and the countdown. placeBalloon and startPulseAnimation
 * are static helpers that work on an owner instance's views and fields.
 */
package com.prisavan.learnarabic.Animals;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Animals.Animals_BalloonView_Library.Balloon_Render;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.ActionCallback;
import unnamed.ComponentDispatcher;
import unnamed.DelayedRunnable;
import unnamed.ErrorLogger2;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocalizedActivity;
import unnamed.LocaleUtils;
import unnamed.BalloonAnimation2;
import unnamed.CloudEmitter;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;

public class Animals_Balloon extends LocalizedActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public Balloon_Render renderView;
    public BalloonAnimation2 renderScreen;
    public ProgressRecord progress;
    public LottieAnimationView balloonAnimation, secondBalloonAnimation, confettiAnimation;
    public CloudEmitter confettiAnimator;
    /**
     * popCount is zeroed on each restartScene; any positive remainingCount makes startCountdown
     * return without starting a timer.
     */
    public int popCount, remainingCount;

    public final String lottieViewId = "id_lottieAnimationview";

    public ConstraintLayout contentParent;
    public FrameLayout adsContainer;

    /**
     * Set to true in onCreate right after contentParent is looked up.
     */
    public boolean isLayoutReady = false;

    /**
     * Plays a celebration animation centred on the given rectangle. Two Lottie views are created
     * lazily on the first call and added to contentParent, so two pops can animate at once. The
     * first idle view is used, and if both are busy the first one is restarted at the new spot.
     * For example, rect left 100, right 300, top 50, bottom 250 gives a 200x200 view centred at
     * (200,150), so it is placed at x 100, y 50.
     */
    public static void placeBalloon(Animals_Balloon owner, final RectF balloon) {

        // أنشئ عرضَي الاحتفال عند أول استدعاء فقط

        if (owner.balloonAnimation == null) {

            owner.balloonAnimation = new LottieAnimationView(owner);
            owner.secondBalloonAnimation = new LottieAnimationView(owner);

            // The size comes from the first rectangle only; later rectangles reuse it.
            int w = (int) (balloon.right - balloon.left);
            int h = (int) (balloon.bottom - balloon.top);

            ImageLoader.setSize(w, h, owner.balloonAnimation);
            ImageLoader.setSize(w, h, owner.secondBalloonAnimation);
            // Calling layout sets the frame at once, so getWidth and getHeight return w and h
            // before any layout pass, which the centring below depends on.
            owner.balloonAnimation.layout(0, 0, w, h);
            owner.secondBalloonAnimation.layout(0, 0, w, h);

            owner.balloonAnimation.setAnimation("confetti_balloon.json");
            owner.secondBalloonAnimation.setAnimation("confetti_balloon.json");

            owner.balloonAnimation.setVisibility(View.VISIBLE);
            owner.secondBalloonAnimation.setVisibility(View.VISIBLE);

            owner.contentParent.addView(owner.balloonAnimation);
            owner.contentParent.addView(owner.secondBalloonAnimation);
        }

        if (!owner.balloonAnimation.isAnimating()) {

            owner.balloonAnimation.setX((balloon.centerX() - (float) owner.balloonAnimation.getWidth() / 2));

            owner.balloonAnimation.setY((balloon.centerY() - (float) owner.balloonAnimation.getHeight() / 2));

            owner.balloonAnimation.playAnimation();


        } else if (!owner.secondBalloonAnimation.isAnimating()) {

            // Both views share one size, so the first view's width and height give the same
            // centring offset.
            owner.secondBalloonAnimation.setX((balloon.centerX() - (float) owner.balloonAnimation.getWidth() / 2));

            owner.secondBalloonAnimation.setY((balloon.centerY() - (float) owner.balloonAnimation.getHeight() / 2));

            owner.secondBalloonAnimation.playAnimation();

        } else {

            // Both views are busy, so the first one is moved and restarted, cutting its running
            // animation short.
            owner.balloonAnimation.setX((balloon.centerX() - (float) owner.balloonAnimation.getWidth() / 2));

            owner.balloonAnimation.setY((balloon.centerY() - (float) owner.balloonAnimation.getHeight() / 2));

            owner.balloonAnimation.playAnimation();

        }
    }

    /**
     * Builds a scale animator that takes contentParent to 1.2 and back. With REVERSE and a repeat
     * count of 10 it runs 11 times of 500 ms, about 5.5 s in all. It is not started here; it goes
     * to a CloudEmitter, which is kept in confettiAnimator so that onStop can stop it.
     */
    public static void startPulseAnimation(Animals_Balloon owner) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                owner.contentParent,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        );

        // إعداد المدة
        scaleAnimator.setDuration(500);
        scaleAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimator.setRepeatCount(10);

        // The size argument is 1.2 times the finish button's width, so a 100 px button gives 120.
        owner.confettiAnimator =new CloudEmitter(owner.contentParent, owner.contentParent.getChildCount(), owner.contentParent.getPivotX(), owner.contentParent.getPivotY(), 45, (int)(owner.finishButton.getWidth() * 1.2), scaleAnimator,owner);

    }

    @Override
    public void onClick(View v) {
        // hasPendingAction is set before finish so that onStop skips
        // AdInterstitialHelper.onStopped when the user leaves through this button.
        if (v.getId() == finishButton.getId()) {
            hasPendingAction=true;
            SoundPlayer.playClick(v, R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle cyphell) {
        super.onCreate(cyphell);

        setContentView(R.layout.activity_animals_balloon);

        // Without an initialized AppContainer, the splash activity is started and this one
        // finishes before any view or progress setup runs.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }
        // 1) عثور على العناصر
        contentParent = findViewById(R.id.content_parent);

        isLayoutReady = true;

        renderView = findViewById(R.id.animals_balloon_render);
        renderView.setfps(50);
        renderView.setVisibility(View.VISIBLE);
        renderView.setZOrderOnTop(true);

        LocaleUtils.applyLocale(this);

        adsContainer = findViewById(R.id.ads_content);
        finishButton = findViewById(R.id.finish);

        finishButton.setOnClickListener(this);

        String entry = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_animals_balloons_ar), 3, 0);
        // On re-creation the id comes from the bundle written by onSaveInstanceState, though
        // saveActivity is still called. On a fresh start the id is taken from the record it
        // returns.
        if (cyphell != null) {
            progressId = cyphell.getInt("id_progress");
            progress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, entry);
        } else {
            progress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, entry);
            progressId = progress.getId();
        }

        // Cached here so that onPause and onDestroy can reach the screen even before restartScene
        // first runs.
        renderScreen = (BalloonAnimation2) renderView.get_screen();


        hasPendingAction=false;

        handler = new Handler();
        // The delayed task is removed again in onDestroy by clearing all of the handler's
        // callbacks.
        handler.postDelayed(new DelayedRunnable(10,this), 1000);

        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);



        pendingTask = new ActionCallback(this, 7);
        this.getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    /**
     * Called from every onResume, so each return to the activity starts a fresh game with 10
     * target pops and a zeroed pop count.
     */
    public final void restartScene() {
        // 1) مرجع للشاشة
        BalloonAnimation2 r = (BalloonAnimation2) renderView.get_screen();
        renderScreen = r;
        // 2) تفريغ البالونات العاملة
        r.targetPops = 10;
        r.clearPending = true;
        // 3) إعادة تحميل البيتماپ وإعادة ضبط الحساب
        if (r.balloons != null && r.initialized.get()) {
            if (r.bitmaps != null) {
                for (int i = 0; i < r.bitmaps.length; i++) {
                    if (r.bitmaps[i] != null) {
                        r.bitmaps[i].recycle();
                        r.bitmaps[i] = null;
                    }
                }
                r.bitmaps = null;
            }

            r.poppedCount = 0;
            r.initBitmap(r.bitmapSize, r.bitmapSize);
        }
        // 4) إعادة تفعيل العدّاد
        popCount = 0;
        // A new dispatcher is attached on each restart, tying the screen's callbacks to this
        // instance.
        renderScreen.activityRef=new ComponentDispatcher(4,this);

        SoundManager.getInstance().play(
                LocaleUtils.getLocalizedSound(this,R.raw.directions_lets_explore),
                LocaleUtils.getLocalizedSound(this,R.raw.directions_animals),
                this);

        startCountdown();
        renderView.startDrawing();   // ارسم دفعة جديدة
    }


    public IdleCountdownTimer countdownTimer = null;
    /**
     * The timer field doubles as a guard: onPause cancels it and sets it to null, so the next
     * restartScene can start a new one.
     */
    public final void startCountdown() {
        if (remainingCount > 0 || countdownTimer != null) return; // منع التكرار

        int delay = ErrorLogger2.randomInRange(10001,10000);

        countdownTimer = new IdleCountdownTimer(this,delay,delay,3);
        countdownTimer.start();
    }

    @Override
    public final void onStop(){
        if(!hasPendingAction){
            AdInterstitialHelper.onStopped();
        }

        // Stops any pulse emitter started by startPulseAnimation and drops it, so a later call
        // builds a fresh one.
        if(confettiAnimator !=null){
            confettiAnimator.stop();
            confettiAnimator =null;
        }

        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Clears the delayed task posted in onCreate if it has not run yet, and frees the screen's
        // bitmaps.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (renderScreen != null) {
            renderScreen.recycleBitmaps();  // حرّر موارد الشاشة فور مغادرة النشاط
        }

        Ads_Banner_View.remove_ads(adsContainer);

        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        // clearPending is set here and again in restartScene, so the screen is asked to clear both
        // when leaving and when coming back.
        renderView.stopDrawing();  // أوقف الـ thread

        // اطلب تفريغ الشاشة
        renderScreen.clearPending = true;

        Ads_Banner_View.onpasue(adsContainer);

        super.onPause();

        // Sound is stopped and released on every pause; restartScene plays the directions again on
        // resume.
        SoundManager.getInstance().stop();
        SoundManager.getInstance().release();

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

    }


    @Override
    public final void onRestart() {
        AdInterstitialHelper.onRestarted();
        // Cleared so that a later stop reports to AdInterstitialHelper again, unless the finish
        // button is pressed.
        hasPendingAction=false;
        super.onRestart();

    }

    @Override
    public final void onResume()
    {

        super.onResume();

        Ads_Banner_View.onresume_ads(adsContainer);

        // إعادة ضبط كلّ شيء لبدء لعبة جديدة
        restartScene();
    }

    @Override
    public final void onSaveInstanceState(Bundle saved) {
        saved.putInt("id_progress", progressId);

        super.onSaveInstanceState(saved);
    }
}
