/*
 * Runs a counting game in which two screens show random numbers of swimming ducks, drawn by a
 * custom render view at 30 frames per second. onCreate sends the user to the splash activity if
 * the app container is not initialized; otherwise it wires the views, loads or creates a progress
 * record, and raises the duck limit when enough stages are done. onResume starts a fresh round
 * each time the activity returns to the foreground. The other lifecycle methods pause the render
 * view, sound and banner ads, release the media player, and cache or show an interstitial
 * depending on hasPendingAction.
 */
package com.prisavan.learnarabic.Numbers;

import android.content.Intent;
import android.media.MediaPlayer;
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
import com.prisavan.learnarabic.Numbers.SwimmingLibrary.ImageView_Screen_Duck;
import com.prisavan.learnarabic.Numbers.SwimmingLibrary.Swimming_Duck_Number_Render;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BackPressHandler;
import unnamed.BalloonPopAction;
import unnamed.RefreshRunnable;
import unnamed.ErrorLogger2;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MixedHolder;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.SwimmingDucksView;
import unnamed.ViewControllerHolder;

public class Swimming_Ducks extends LocalizedActivity implements View.OnClickListener {

    public SwimmingDucksView gameScreen;
    public ProgressRecord gameProgress;
    public static final int ZERO = 0;
    public FrameLayout adsContent;
    public int currentIndex = ZERO;
    public final int[] duckPositions = new int[]{ZERO, ZERO};
    public int leftDuckCount = ZERO;
    public int rightDuckCount = ZERO;
    /**
     * Upper bound for each side's random duck count, so counts run from 1 to this value. It
     * defaults to 5 and is replaced by the completed stage count when that exceeds 5; for example,
     * 7 stages gives counts from 1 to 7.
     */
    public int maxDuckCount = 5;
    public MediaPlayer mediaPlayer;
    public boolean isActive = true;

    public ArrayList<ImageView_Screen_Duck> screens;
    public ImageView_Screen_Duck screen1;
    public ImageView_Screen_Duck screen2;
    public Swimming_Duck_Number_Render numberRender;
    public ConstraintLayout parentLayout;
    public final String lottieAnimationId = "id_lottieAnimationview";


    public LottieAnimationView animationView;

    public boolean isInitialized = false;
    public ImageView finishButton;

    @Override
    public final void onDestroy() {
        // The handler is still null if onCreate returned early after redirecting to the splash
        // activity, and onDestroy still runs after that finish().
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (gameScreen != null) {
            gameScreen.recycleBitmaps();
        }
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (gameScreen != null) {
            // Zeroes the view's tick and timing counters and marks it paused and not running, so
            // frame timing starts from zero when rendering resumes.
            gameScreen.tickCount = 0;
            gameScreen.lastTickTime = 0;
            gameScreen.startTime = 0;
            gameScreen.isRunning = false;
            gameScreen.isPaused = true;
        }

        Ads_Banner_View.onpasue(adsContent);

        SoundManager.getInstance().pauseAll();

        super.onPause();
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.showCachedInterstitial();

        // Cleared after returning so that the next onStop caches an interstitial again.
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Ads_Banner_View.onresume_ads(adsContent);

        // Runs on every resume, including the first, so coming back to the activity always picks
        // new duck counts.
        startNewRound();

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keeps the progress id so a recreated activity reuses it instead of taking the id of a
        // newly saved record.
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {

        // Release the media player resources
        releaseMediaPlayer();

        // hasPendingAction is true only after the finish button was tapped, so leaving that way
        // skips caching an interstitial.
        if (!hasPendingAction) {
            AdInterstitialHelper.cacheInterstitial();
        }

        super.onStop();
    }

    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // Stops only a playing or looping player, then releases it and clears the field, so
            // repeated calls do nothing.
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Starts a new round of the animation with random duck counts.
     */
    public final void startNewRound() {

        // The local copy of the bound is handed to the round's action, which runs later on the
        // layout's queue.
        int localMaxDuckCount = maxDuckCount;
        Random random = new Random();

        // Initialize variables
        leftDuckCount = random.nextInt(maxDuckCount) + 1;
        currentIndex = 0;
        rightDuckCount = random.nextInt(maxDuckCount) + 1;

        // Start the new round animation
        parentLayout.post(new BalloonPopAction(this, random, localMaxDuckCount, 8));

    }


    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.activity_swimming_ducks);
        // The return keeps the rest of setup from running when the user is redirected.
        if (!AppContainer.isInitialized(this)) {
                        startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        adsContent = findViewById(R.id.swimming_ducks_ads_content);
        parentLayout = findViewById(R.id.swimming_ducks_layout_parent_content);
        finishButton = findViewById(R.id.finish);
        screen1 = findViewById(R.id.swimming_ducks_screen_1);
        screen2 = findViewById(R.id.swimming_ducks_screen_2);
        numberRender = findViewById(R.id.bbbbbbbbbb);
        screens = new ArrayList<>(2);
        screens.add(screen1);
        screens.add(screen2);
        finishButton.setOnClickListener(this);


        LocaleUtils.applyLocale(this);

        // Initialisation de la vue numberRender
        numberRender.setfps(30);
        numberRender.setVisibility(View.VISIBLE);
        isInitialized = true;


        // The game view comes from the render view, and its listener is set before any frames use
        // it.
        gameScreen = (SwimmingDucksView) numberRender.get_screen();
        gameScreen.listener = new ViewControllerHolder(0, this);


        String s1 = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_gameview_swimming_ar), 3, 0);
        // Both branches save an activity record with the same arguments. Only a fresh start takes
        // progressId from the new record; a recreation keeps the saved id.
        if (bundle != null) {
            progressId = bundle.getInt("id_progress");
            MixedHolder i2 = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            gameProgress = i2.saveActivity(20, this, s1);

        } else {
            MixedHolder i3 = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            gameProgress = i3.saveActivity(20, this, s1);
            progressId = gameProgress.getId();
        }
        Ads_Banner_View.load_ad_banner_ads(adsContent, this, new Analytics(27));
        // Uses the completed stage count as the duck limit only when it exceeds the default of 5.
        if (gameProgress.getStagesCompleted() > 5) {
            maxDuckCount = gameProgress.getStagesCompleted();
        }
        handler = new Handler();

        // The first refresh runs one second after creation.
        handler.postDelayed(new RefreshRunnable(3, this), 1000);


        // Rendre les zones autres que les ducks transparentes
        numberRender.setOpaque(false);

        // === back btn === //
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, ((ImageRequestBuilder2) Glide
                .with(this))).into(finishButton);

        pendingTask = new BackPressHandler(this, 21);
        // Registering with this activity ties the back callback to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public void onClick(View view) {
        // Only the finish button is handled. It sets hasPendingAction before finish() so that
        // onStop skips caching.
        if (view.getId() == finishButton.getId()) {
            hasPendingAction = true;
            SoundPlayer.play(view, R.raw.click_effect);
            finish();
        }
    }
}
