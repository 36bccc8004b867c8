/*
 * Runs one number-game screen drawn on an Amusment_Park_Number_Render surface, with a banner ad, a
 * home button and a cloud image. onCreate checks the app container, binds the views, opens a
 * progress session and schedules a delayed NumbersTask. onResume, when no interstitial is showing,
 * resets the round through setupGame. The static helpers act on an instance passed in and store
 * what they build in its fields, which onPause, onStop and onDestroy later cancel, stop or
 * release.
 */
package com.prisavan.learnarabic.Numbers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number_Library.Amusment_Park_Number_Render;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.IdleCountdownTimer;
import unnamed.AdCallback;
import unnamed.LocalizedActivity;
import unnamed.MixedHolder;
import unnamed.NumbersTask;
import unnamed.SoundManager;
import unnamed.TrolleyGameView2;
import unnamed.ImageLoader;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.ImageRequestBuilder2;

public class Amusment_Park_Number extends LocalizedActivity implements  View.OnClickListener{
    public Amusment_Park_Number_Render renderView;
    public ProgressRecord gameSession;
    public  TrolleyGameView2 gameScreen;
    public LottieAnimationView lottieView;
    public FrameLayout adsContainer;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public  String currentText="";
    public CloudEmitter floatingAnimator;
    /**
     * setupGame caps maxLevel at 20 and then copies it into trolleyCount.
     */
    public int score, maxLevel=6,
            remainingCount;
    public int stepCount;
    /**
     * Null whenever no countdown is running. startCountdown checks for null before creating a
     * timer, and onPause sets it back to null after cancelling it.
     */
    public IdleCountdownTimer countDownTimer=null;
    public static final int defaultValue=0;
    public boolean initialized =false;
    public ImageView  cloudImage;
    public ConstraintLayout parentLayout;
    /**
     * Uses laid-out sizes, which read 0 before layout. For a parent 1200 wide and 1800 high,
     * maxWidth is 600 and maxHeight is 1200. The animator then moves the parent from X 600 to 200
     * and from Y 1200 to 150 (width / 8). One repeat at 1500 ms gives two passes. A new
     * CloudEmitter receives the animator, these sizes, the child count and the button width, and
     * onStop stops it.
     */
    public static void setupCloudAnimation(final Amusment_Park_Number number) {
        float maxHeight = number.parentLayout.getHeight()/1.5f;
        float maxWidth = number.parentLayout.getWidth()/2f;
        PropertyValuesHolder[] holders = new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, maxWidth, number.parentLayout.getWidth() / 6f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, maxHeight, number.parentLayout.getWidth() / 8f)
        };
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(number.parentLayout, holders);
        animator.setDuration(1500);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(1);
       int cloud_default_width= number.finishButton.getWidth();
        number.floatingAnimator = new CloudEmitter(number.parentLayout, number.parentLayout.getChildCount(),
                maxWidth,
                maxHeight,
                45, cloud_default_width, animator, number);
    }
    /**
     * Creates a timer only when remainingCount is at most 0 and no timer exists, so repeated calls
     * do not stack timers. The same random value is passed as both timer arguments, followed by 2.
     */
    public static void startCountdown(final Amusment_Park_Number number){
        if (number.remainingCount<=0&&number.countDownTimer==null) {
            int time=ErrorLogger2.randomInRange(10001,10000);
            number.countDownTimer= new IdleCountdownTimer(number, time ,time,2);
            number.countDownTimer.start();
        }
    }

    /**
     * Runs on each onResume while no ad is showing. It resets the text, step and score, halts
     * rendering before emptying the game lists, and then posts NumbersTask(this, 1) to
     * parentLayout, so the task runs on the UI thread after the current message.
     */
    public final void setupGame(){
        LocaleUtils.applyLocale(this);
        LocaleUtils.getLanguageIndex(this);
        currentText="";
        stepCount=0;
        score=0;
        gameScreen = (TrolleyGameView2) renderView.get_screen();
        if (maxLevel>20)maxLevel=20;
        if (LocaleUtils.getLanguageIndex(this)== 5)gameScreen.trolleyCount=10;
        renderView.stopRendering();
        // trolleyCount ends equal to maxLevel: 6 with the default value, and never more than 20
        // because of the cap above.
        gameScreen.trolleyCount=maxLevel;
        gameScreen.clearLists();
        parentLayout.post(new NumbersTask(this, 1));
    }

    @Override
    public void onClick(View view) {
        // hasPendingAction is set before the interstitial opens, so an onStop during the ad skips
        // AdInterstitialHelper.pause(). onRestart clears the flag again once no ad is showing.
        if (view.getId()==finishButton.getId()){
            hasPendingAction=true;
            interstitialAd.show_ads(this,new AdCallback( 1,this,view,false));

        }
    }
        @Override
        public final void onResume() {
            super.onResume();
            // While an interstitial is showing, both the banner resume and the round reset are
            // skipped.
            if (!interstitialAd.is_showing_ads) {
               Ads_Banner_View.onresume_ads(adsContainer);
               setupGame();
            }
        }
        @Override
        public final void onPause() {
            Ads_Banner_View.onpasue(adsContainer);
            if (lottieView!=null) {
                lottieView.cancelAnimation();
                parentLayout.removeView(lottieView);
            }
            renderView.stopRendering();
            SoundManager.getInstance().stopAll();
            // Setting the cancelled timer to null lets startCountdown create a fresh one after the
            // pause.
            if(countDownTimer!=null){
                countDownTimer.cancel();
                countDownTimer=null;
            }
            super.onPause();
        }

    @Override
    public final void onRestart() {
        super.onRestart();
        // hasPendingAction is cleared only when no ad is showing.
        if (!interstitialAd.is_showing_ads) {
            AdInterstitialHelper.resume();
            hasPendingAction = false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amusment_park_number);
        // If the container is not ready, the activity opens the splash screen and finishes.
        // Calling finish() inside onCreate sends the system straight to onDestroy, which is why
        // onDestroy checks handler and gameScreen for null.
        if (!AppContainer.isInitialized(this)){
            startActivity(new Intent(this,BabyGamesSplashActivity.class));
            finish();
        }
        else {
            parentLayout=findViewById(R.id.amusment_park_number_layout_parent_content);
            adsContainer = findViewById(R.id.amusment_park_number_ads_content);
            finishButton=findViewById(R.id.finish);
            renderView = findViewById(R.id.amusment_park_number_render);
            renderView.setfps(60);
            cloudImage=findViewById(R.id.amusment_park_number_cloud_1);
            renderView.setVisibility(View.VISIBLE);
            renderView.setZOrderOnTop(true);
            handler = new Handler();
            // The first NumbersTask runs one second after creation. onDestroy removes it from the
            // handler if the screen closes before then.
            handler.postDelayed(new NumbersTask(this, 0), 1000);
            finishButton.setOnClickListener(this);
            ImageLoader.load(R.drawable.cloud,(ImageRequestBuilder2) Glide.with(this)).into(cloudImage);
            String name = ErrorLogger2.buildKey(getResources().
                    getResourceEntryName(R.drawable.main_icon_amusment_park_number_ar), 3, defaultValue);
            // On recreation, progressId comes from the saved bundle and is not replaced by the
            // session's value. On a fresh start, it is taken from the new session. Both branches
            // open the session with 20.
            if (savedInstanceState != null) {
                progressId = savedInstanceState.getInt("id_progress");
                MixedHolder store = AppContainer.get(this).getProgressDao();
                AppConstants.ensureInitialized();
                gameSession= store.saveActivity(20, this, name);
            } else {
                MixedHolder store = AppContainer.get(this).getProgressDao();
                AppConstants.ensureInitialized();
                gameSession= store.saveActivity(20, this, name);
                progressId = gameSession.getId();
            }
            ImageLoader.load(R.drawable.btn_back_home_square_ico_home,(ImageRequestBuilder2) Glide.with(this)).into(finishButton);
            initialized =true;
            // The ActionCallback handles back presses. Registering it with this activity as
            // lifecycle owner ties its removal to the activity's destruction.
            pendingTask=new ActionCallback( this, 5);
            getOnBackPressedDispatcher().addCallback(this,pendingTask);
        }
    }

    @Override
    public final void onStop() {
        // Once the emitter is stopped and set to null here, only another setupCloudAnimation call
        // creates a new one.
        if (floatingAnimator!=null) {
            floatingAnimator.stop();
            floatingAnimator=null;
        }
        if (!hasPendingAction) AdInterstitialHelper.pause();
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // NumbersTask.
        if (handler!=null)handler.removeCallbacksAndMessages(null);
        if (gameScreen!=null){
            gameScreen.clearLists();
            gameScreen.recycleBitmaps();
        }
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }
}
