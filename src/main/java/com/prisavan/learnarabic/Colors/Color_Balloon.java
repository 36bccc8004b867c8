/*
 * Runs a balloon-popping color game in a Balloon_Render view, with a back-to-home button, banner
 * ads, a progress record and confetti bursts. onCreate sends the user to the splash screen when
 * AppContainer is not initialized. Otherwise it sets the renderer to 60 fps, saves a progress
 * record, reads the game screen and registers back handling. Each onResume calls startGame, which
 * leaves the screen paused, sets its listener, plays two localized directions and starts the
 * countdown and the render timer, and onPause stops these again. The static spawnBalloons and
 * animateBalloonsPulse act on the activity passed in through its public fields.
 */
package com.prisavan.learnarabic.Colors;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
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
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_BalloonView_Library.Balloon_Render;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BalloonRenderState;
import unnamed.CloudEmitter;
import unnamed.DelayedRunnable;
import unnamed.DrawingListener;
import unnamed.ErrorLogger2;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MixedHolder;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;

public class Color_Balloon extends LocalizedActivity implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    public LottieAnimationView lottieView;
    public int currentLevel;

    public ProgressRecord progressSession;


    public final String lottieViewKey = "id_lottieAnimationview";

    /**
     * Read in onCreate and again in each startGame. onPause and onDestroy use it without reading
     * it again.
     */
    public BalloonRenderState gameScreen;

    public FrameLayout adsContainer;

    public boolean firsttime=false;



    public ConstraintLayout parentLayout;

    public CloudEmitter cloudEmitter;



    public Balloon_Render balloonRender;


    public int timeLeft;
    /**
     * Null means no countdown exists. onPause cancels and nulls it so the next startGame can start
     * a new one.
     */
    public IdleCountdownTimer countdownTimer = null;


    public Image_View_Width_Same_Height_By_Width_Default finishButton;

    /**
     * Two views let a second burst play while the first is still animating. spawnBalloons creates
     * both on its first call.
     */
    public LottieAnimationView confettiViewA;
    public LottieAnimationView confettiViewB;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_balloon);

        // Runs before any view is looked up, so a redirected instance finishes with its fields
        // still null.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        parentLayout = findViewById(R.id.color_balloon_layout_parent_content);


        firsttime=true;

        balloonRender =findViewById(R.id.color_balloon_content_balloon);

        balloonRender.setfps(60);

        balloonRender.setVisibility(View.VISIBLE);

        balloonRender.setZOrderOnTop(true);


        LocaleUtils.applyLocale(this);

        adsContainer = findViewById(R.id.color_balloon_ads_content);


        finishButton = findViewById(R.id.finish);
        finishButton.setOnClickListener(this);

        // The progress name comes from the balloon icon's resource entry name and is passed to
        // saveActivity in both branches.
        String nameofapp = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_color_popping_balloons_ar),3,0);


        // The restore branch always saves a new progress record, but progressId keeps the id
        // read from the bundle.
        if (savedInstanceState != null) {

            progressId =  savedInstanceState.getInt("id_progress");

            MixedHolder all = AppContainer.get(this).getProgressDao();
            int appVersion = AppConstants.appVersion;
            progressSession = all.saveActivity(11, this, nameofapp);
        } else {
            MixedHolder all = AppContainer.get(this).getProgressDao();
            int appVersion = AppConstants.appVersion;
            progressSession = all.saveActivity(11, this, nameofapp);    // create and get id progress
            progressId  = progressSession .getId();
        }



        // The screen is read here as well as in startGame, so it is set as soon as onCreate
        // completes.
        gameScreen = (BalloonRenderState) balloonRender.get_screen();


        // The flag starts false, so leaving by any route other than the finish button lets onStop
        // call AdInterstitialHelper.onStopped.
        hasPendingAction = false;



        handler = new Handler();

        // onDestroy removes this delayed DelayedRunnable along with anything else queued on the
        // handler.
        handler.postDelayed(new DelayedRunnable(19, this), 1000L);


        /* Set image with Glide */

        ImageLoader.load( R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

        // Back presses are routed through an ActionCallback registered with this activity as
        // owner.
        pendingTask = new ActionCallback(this, 16);
        getBackDispatcher().addCallback(this, pendingTask);

    }





    @Override
    public void onClick(View v) {

        if (v.getId() == finishButton.getId()) {


            // Marks this exit so onStop skips AdInterstitialHelper.onStopped, and onRestart clears
            // the flag again.
            hasPendingAction = true;
            SoundPlayer.playClick(v,R.raw.click_effect);

            finish();

        }

    }



    @Override
    public final void onDestroy() {

        if (handler != null) handler.removeCallbacksAndMessages(null);

        if (gameScreen != null) {
            gameScreen.recycleBitmaps();
        }


        Ads_Banner_View.remove_ads(adsContainer);


        super.onDestroy();
    }



    @Override
    public final void onPause() {

       balloonRender.stopTimer();

        // The screen is marked paused as soon as the timer stops. startGame also sets the flag to
        // true, so resuming does not clear it.
        gameScreen.paused = true;

        Ads_Banner_View.onpasue(adsContainer);

        SoundManager.getInstance().pause();

        SoundManager.getInstance().stopAll();


        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer=null;
        }


        super.onPause();
    }




    @Override
    public final void onRestart() {
        // The interstitial helper is told of the return only on restart, that is after a stop, and
        // not on the first resume.
        AdInterstitialHelper.onResumed();

        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Ads_Banner_View.onresume_ads(adsContainer);


        // Every resume, including the first, runs startGame.
        startGame();
    }



    @Override
    public final void onSaveInstanceState(Bundle outState) {

        outState.putInt("id_progress", progressId);

        super.onSaveInstanceState(outState);
    }



    public final void startGame() {


        gameScreen = (BalloonRenderState) balloonRender.get_screen();

        // This method leaves the screen paused and never sets the flag back to false.
        gameScreen.paused = true;

        balloonRender.setVisibility(View.VISIBLE);

        // A fresh DrawingListener replaces the previous one each time the game starts.
        gameScreen.listener = new DrawingListener(9, this);

        // The two localized directions are passed in order, with this activity as the last
        // argument.
        SoundManager.getInstance().play(LocaleUtils.getLocalizedSound(this, R.raw.directions_lets_explore), LocaleUtils.getLocalizedSound(this, R.raw.directions_color), this);

        // The countdown is started before the render timer. It is skipped while a timer already
        // exists or while timeLeft is above 0.
        startCountdown();

        balloonRender.startTimer();

    }


    public final void startCountdown() {

        int appVersion = AppConstants.appVersion;

        if(timeLeft<=0) {

            if(countdownTimer == null){

                // The value drawn is passed twice to IdleCountdownTimer. A timer is created only
                // when none exists, so repeated resumes without a pause do not stack timers.
                int value = ErrorLogger2.randomInRange(10001,10000);

                countdownTimer = new IdleCountdownTimer(this,value,value, 10);

                countdownTimer.start();

            }

        }

    }


    @Override
    public final void onStop() {


        if(!hasPendingAction){
            AdInterstitialHelper.onStopped();
        }

        // The emitter created by animateBalloonsPulse is stopped and dropped.
        if(cloudEmitter != null){
            cloudEmitter.stop();
            cloudEmitter =null;
        }



        super.onStop();
    }



    /**
     * Both confetti views are created on the first call and sized from that call's bounds. Later
     * calls reuse that size. A is used if it is not animating, otherwise B if it is not,
     * otherwise A is restarted.
     */
    public static void spawnBalloons(final Color_Balloon activity, RectF bounds) {

        // Only A is checked for null, since both views are always created together.
        if(activity.confettiViewA == null){

            activity.confettiViewA = new LottieAnimationView(activity);
            activity.confettiViewB = new LottieAnimationView(activity);

            // Sizes are truncated to int, so a width of 199.6 gives w = 199. They are fixed at
            // this first call.
            int w = (int) (bounds.right - bounds.left);
            int h = (int) (bounds.bottom - bounds.top);

            // Both views get the same explicit size and an immediate layout, so getWidth and
            // getHeight are already valid for the offsets below.
            ImageLoader.setSize( w,h,activity.confettiViewA );
            ImageLoader.setSize( w,h,activity.confettiViewB );
            activity.confettiViewA.layout(0, 0, w, h);
            activity.confettiViewB.layout(0, 0, w, h);

            int appVersion = AppConstants.appVersion;

            activity.confettiViewA.setAnimation("confetti_balloon.json");

            activity.confettiViewB.setAnimation("confetti_balloon.json");


            activity.confettiViewA.setVisibility(View.VISIBLE);
            activity.confettiViewB.setVisibility(View.VISIBLE);

            // addView appends, so both views come last in parentLayout's child order.
            activity.parentLayout.addView(activity.confettiViewA);
            activity.parentLayout.addView(activity.confettiViewB);
        }


        if(!activity.confettiViewA.isAnimating()){

            // The offsets use A's width and height, for B too. With bounds 100..300 by 200..400 and
            // size 200 by 200, the view is placed at (100, 200). On the first call the views are
            // given their size before layout, so the offsets already apply.
            activity.confettiViewA.setX(bounds.centerX()-(activity.confettiViewA.getWidth()/2.0f));
            activity.confettiViewA.setY(bounds.centerY()-(activity.confettiViewA.getHeight()/2.0f));

            activity.confettiViewA.playAnimation();

        }else if(!activity.confettiViewB.isAnimating()){

            // B is centered using A's size, which equals B's because both were laid out at w by h.
            activity.confettiViewB.setX(bounds.centerX()-(activity.confettiViewA.getWidth()/2.0f));
            activity.confettiViewB.setY(bounds.centerY()-(activity.confettiViewA.getHeight()/2.0f));

            activity.confettiViewB.playAnimation();

        }else{

            activity.confettiViewA.setX(bounds.centerX()-(activity.confettiViewA.getWidth()/2.0f));
            activity.confettiViewA.setY(bounds.centerY()-(activity.confettiViewA.getHeight()/2.0f));

            activity.confettiViewA.playAnimation();

        }

    }



    /**
     * Must run after layout, because the pivot and the button width come from measured views. The
     * emitter starts at parentLayout's pivot and gets the finish button's width times 1.2, cast to
     * int, so 100 becomes 120.
     */
    public static void animateBalloonsPulse(Color_Balloon game) {

        ObjectAnimator translateAnimator =
                ObjectAnimator.ofPropertyValuesHolder(
                        game.parentLayout,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f)
                );

        // setting the duration and repeat count
        translateAnimator.setDuration(500);
        translateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE and repeat count 10 there are 11 runs of 500 ms, 5500 ms in all. Each run
        // goes from the current scale to 1.2, and the 11th run goes forward, so the layout ends at
        // scale 1.2.
        translateAnimator.setRepeatCount(10);


        // create new instance of emitter class
        game.cloudEmitter = new CloudEmitter(game.parentLayout, game.parentLayout.getChildCount(), game.parentLayout.getPivotX(), game.parentLayout.getPivotY(), 45, (int) (game.finishButton.getWidth()*1.2) , translateAnimator ,game);

    }

}
