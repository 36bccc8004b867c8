/*
 * Runs a color-to-word drag game in a render view, with a back-to-home button, banner ads and a
 * progress record. onCreate sends the user to the splash screen when AppContainer is not
 * initialized. Otherwise it wires the views, saves a progress record and registers back handling.
 * Every onResume calls resetGame, which rebuilds the game screen's five color picks and restarts
 * the render timer. onPause stops the timer, sounds, any Lottie view and the countdown, and the
 * static helpers animateClouds and startCountdown act on the activity passed in through its public
 * fields.
 */
package com.prisavan.learnarabic.Colors;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park_Library.Amusment_Park_Color_Render;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.CallbackDispatcher3;
import unnamed.SoundPlayer;
import unnamed.CloudEmitter;
import unnamed.DelayedRunnable;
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
import unnamed.TaggedDispatcher;
import unnamed.TrolleyGameView;

public class Color_Amusment_Park extends LocalizedActivity implements View.OnClickListener{

    public static final int INITIAL_VALUE = 0;

    public LottieAnimationView lottieView;
    public int currentLevel;
    public String validid = "";
    public int gameCounter;

    public ProgressRecord progressSession;

    public TrolleyGameView gameScreen;

    public FrameLayout adsContainer;


    public ConstraintLayout parentLayout;

    public CloudEmitter cloudEmitter;


    public ImageView cloudView;


    public Amusment_Park_Color_Render renderView;

    public int timeLeft;
    /**
     * Null means no countdown exists. onPause cancels and nulls it so startCountdown can create a
     * fresh one after the next pause.
     */
    public IdleCountdownTimer countdownTimer = null;


    public Image_View_Width_Same_Height_By_Width_Default finishButton;


    /**
     * Set in onCreate and cleared by the first resetGame, so only the first round plays the
     * directions with a CallbackDispatcher3 and skips the color rebuild.
     */
    public boolean firsttime = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_amusment_park);

        // The check runs after setContentView but before any field is assigned, so a redirected
        // instance returns with all its views still null.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        parentLayout = findViewById(R.id.color_amusment_park_layout_parent_content);

        adsContainer = findViewById(R.id.color_amusment_park_ads_content);


        finishButton = findViewById(R.id.finish);


        LocaleUtils.applyLocale(this);

        renderView = findViewById(R.id.color_amusment_park_render) ;


        cloudView = findViewById(R.id.color_amusment_park_cloud_1);


        renderView.setVisibility(View.VISIBLE);

        renderView.setZOrderOnTop(true);

        renderView.setfps(60);


        handler = new Handler();

        // The handler is kept in a field so onDestroy can drop this delayed DelayedRunnable if the
        // activity is destroyed within the second.
        handler.postDelayed(new DelayedRunnable(17, this), 1000L);


        // The progress name is built from the icon's resource entry name, not its id, and is
        // passed to saveActivity in both branches below.
        String nameofapp = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_color_amusment_park_ar),3,0);

        // On recreation progressSession is always null in the new instance, so a new record is
        // always saved. progressId keeps the id from the bundle, not the new record's id.
        if (savedInstanceState != null) {
            progressId  = savedInstanceState.getInt("id_progress");

            if (progressSession == null) {
                MixedHolder all = AppContainer.get(this).getProgressDao();
                int appVersion = AppConstants.appVersion;
                progressSession = all.saveActivity(11, this, nameofapp);
            }
        } else {
            MixedHolder all = AppContainer.get(this).getProgressDao();
            int appVersion = AppConstants.appVersion;
            progressSession = all.saveActivity(11, this, nameofapp);    // create and get id progress
            progressId  = progressSession .getId();
        }

        firsttime = true;

        finishButton.setOnClickListener(this);
        

        ImageLoader.load(R.drawable.cloud, (ImageRequestBuilder2) Glide.with(this)).into(cloudView);

        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);


        // Back presses are routed through an ActionCallback registered with this activity as
        // owner.
        pendingTask = new ActionCallback(this, 15);
        getBackDispatcher().addCallback(this,pendingTask);

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == finishButton.getId()) {

            // Setting the flag before finish makes onStop skip AdInterstitialHelper.onStopped for
            // this exit, and onRestart clears it again.
            hasPendingAction = true;
            SoundPlayer.playClick(v,R.raw.click_effect);

            finish();

        }

    }



    @Override
    public final void onDestroy() {


        // Passing null removes every pending callback and message, including the runnable posted
        // in onCreate.
        if (handler != null) handler.removeCallbacksAndMessages(null);



        if (gameScreen != null) {
            gameScreen.clearLists();
            gameScreen.recycleBitmaps();
        }



        Ads_Banner_View.remove_ads(adsContainer);


        super.onDestroy();
    }



    @Override
    public final void onPause() {

        renderView.stopTimer();

        Ads_Banner_View.onpasue(adsContainer);

        SoundManager.getInstance().stopAll();


        if(lottieView != null) {

            lottieView.cancelAnimation();

            // lottieView is removed from the layout but not nulled, so a later pause cancels it
            // again.
            parentLayout.removeView(lottieView);
        }


        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer=null;
        }


        super.onPause();
    }




    @Override
    public final void onRestart() {
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {

        super.onResume();

        AdInterstitialHelper.onResumed();



        Ads_Banner_View.onresume_ads(adsContainer);


        // Each resume, including the first, starts a new round through resetGame.
        resetGame();

    }



    @Override
    public final void onSaveInstanceState(Bundle outState) {

        outState.putInt("id_progress", progressId);

        super.onSaveInstanceState(outState);
    }



    public final void resetGame() {


        LocaleUtils.applyLocale(this);


        renderView.setVisibility(View.VISIBLE);


        // Round state is zeroed first, so a reset does not carry over the previous round's
        // counter, level or id.
        validid="";
        gameCounter = 0;
        currentLevel = INITIAL_VALUE;


        // The screen is read from renderView again on each reset rather than kept from an earlier
        // call.
        gameScreen = (TrolleyGameView) renderView.get_screen();

        int appVersion = AppConstants.appVersion;

        // colorCount must be set before the candidate list below is built. With 11, the candidates
        // are 0 to 10.
        gameScreen.colorCount = 11;
        

        // The timer stays stopped if the isFinishing check below returns, and it is restarted only
        // at the end of this method.
        renderView.stopTimer();

        gameScreen.clearLists();


        if (isFinishing()) {
            return;
        }


        if (firsttime) {

            firsttime = false;

            SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_drag_colors_to_their_words), new CallbackDispatcher3(9, this));

        } else {

            TrolleyGameView gs=gameScreen;

            // When the screen is not yet initialized, the rebuild is skipped and only the
            // directions sound plays.
            if(gs.initialized.get()){
                if (gs.labels != null) gs.labels.clear();
                if (gs.trolleys != null) gs.trolleys.clear();
                if (gs.colorIndexes != null) gs.colorIndexes.clear();

                ArrayList<Integer> availableColors = new ArrayList<>(gs.colorCount);

                // LocaleUtils.loopCounter is shared, so it is reset before each guarded loop. If
                // loopLimitReached stops this fill early, fewer than 11 candidates are offered.
                LocaleUtils.loopCounter = 0;

                for (int i = 0; i < gs.colorCount; i++) {
                    if (LocaleUtils.loopLimitReached()) break;
                    availableColors.add(i);
                }

                // pick five color indexes at random
                LocaleUtils.loopCounter = 0;
                while (gs.colorIndexes.size() < 5) {
                    if (LocaleUtils.loopLimitReached()) break;
                    // Picks use the screen's own random source, and availableColors is not shrunk
                    // between picks. The loop ends only when colorIndexes reports five entries or
                    // the loop limit is hit.
                    int randomColor = (Integer) ImageLoader.pickRandom(availableColors, gs.random);
                    gs.colorIndexes.add(randomColor);
                }

                availableColors.clear();

                // Sprites and labels are built from the new colorIndexes after the old lists were
                // cleared above.
                gs.createSprites();
                gs.createLabels();
            }

            SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_drag_colors_to_their_words));

        }


        // A new TaggedDispatcher replaces the listener on every reset, in both branches, before
        // the timer starts again.
        gameScreen.listener = new TaggedDispatcher(9, this);


        renderView.startTimer();

    }


    @Override
    public final void onStop() {

        // The emitter created by animateClouds is stopped and dropped when the activity stops.
        if(cloudEmitter!= null){
            cloudEmitter.stop();
            cloudEmitter=null;
        }


        if (!hasPendingAction) {
            AdInterstitialHelper.onStopped();
        }

        super.onStop();

    }


    /**
     * Must run after layout, because every position comes from parentLayout's size, which is 0
     * before layout. With width 1200 and height 900, the layout moves from (600, 600) to (200,
     * 150); the Y end uses the width, 1200/8. A duration of 1500 ms with repeat count 1 plays the
     * move twice, 3000 ms in all.
     */
    public static void animateClouds( Color_Amusment_Park act) {

        ObjectAnimator translateAnimator =
                ObjectAnimator.ofPropertyValuesHolder(
                        act.parentLayout,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, act.parentLayout.getWidth() / (float) 2, act.parentLayout.getWidth() / (float) 6),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, act.parentLayout.getHeight() /1.5f  , act.parentLayout.getWidth() / (float) 8)


                );

        translateAnimator.setDuration(1500);
        translateAnimator.setRepeatMode(ValueAnimator.RESTART);
        translateAnimator.setRepeatCount(1);

        // The emitter starts at the same point as the move. It takes the current child count and
        // the finish button's width, along with the animator and the activity.
        act.cloudEmitter = new CloudEmitter(act.parentLayout, act.parentLayout.getChildCount(), act.parentLayout.getWidth() / (float) 2 ,  act.parentLayout.getHeight() /1.5f ,  45, act.finishButton.getWidth() , translateAnimator ,act);

    }




    /**
     * A timer is created only when timeLeft is at most 0 and none exists, so repeated calls do not
     * stack timers. The single value drawn is passed twice to IdleCountdownTimer.
     */
    public static void startCountdown(Color_Amusment_Park gameActivity) {

        int appVersion = AppConstants.appVersion;

        if(gameActivity.timeLeft<=0) {

            if(gameActivity.countdownTimer == null){

                int value = ErrorLogger2.randomInRange(10001,10000);

                gameActivity.countdownTimer = new IdleCountdownTimer(gameActivity,value,value, 9);

                gameActivity.countdownTimer.start();

            }


        }


    }


}
