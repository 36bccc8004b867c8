/*
 * Runs a Simon memory game in which each round appends one random pad index (0 to 3) to sequence
 * and the player repeats the whole sequence by tapping four color pads. startRound grows the
 * sequence and posts a GameTask, and onClick routes pad taps to onPadPressed, which checks each
 * tap against sequence at sequenceIndex. When the last step is matched, onPadPressed disables
 * input, raises level and rewinds sequenceIndex. The inputEnabled flag gates pad taps and the hint
 * effect. The Handler, idle timer and sound playback are stopped by the lifecycle methods.
 */
package com.prisavan.learnarabic.Game;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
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
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.SequenceConfig;
import unnamed.BackPressedCallback;
import unnamed.LocalizedActivity;
import unnamed.GameTask;
import unnamed.SoundManager;
import unnamed.PadSoundTask;
import unnamed.ImageLoader;
import unnamed.ErrorLogger2;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.ImageRequestBuilder2;
import unnamed.IdleCountdownTimer;

/**
 * Besides the pad buttons, the activity is the touch listener for an overlay view, so that overlay
 * swallows touches meant for views beneath it.
 */
public class Simon_Game extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {

    // حالة اللعبة
    public final SequenceConfig sequenceConfig = new SequenceConfig();

    /**
     * Gate for pad taps and for pulseTowardPad; it stays false while a sequence is being shown and
     * turns false again as soon as a full sequence has been matched.
     */
    public boolean inputEnabled = false;

    /**
     * Indexed by pad number 0 to 3 in the same order as colorPads, so activeDrawables[i] is the
     * lit image of colorPads[i].
     */
    public final int[] activeDrawables = {
            R.drawable.simon_1_active,
            R.drawable.simon_2_active,
            R.drawable.simon_3_active,
            R.drawable.simon_4_active
    };

    /**
     * Unlit images that are parallel to activeDrawables; every press first resets all four pads to
     * these before lighting one.
     */
    public final int[] idleDrawables = {
            R.drawable.simon_1,
            R.drawable.simon_2,
            R.drawable.simon_3,
            R.drawable.simon_4
    };

    /**
     * Grows by one entry per startRound call and is never cleared after onCreate, so its length
     * tracks the current level.
     */
    public final ArrayList<Integer> sequence = new ArrayList<>();
    /**
     * Only holds correct presses, because a wrong press is removed at once; its size therefore
     * equals sequenceIndex before each new press.
     */
    public final ArrayList<Integer> playerInput = new ArrayList<>();
    public final Random random = new Random();

    public int level = 1;
    /**
     * Position in sequence of the next expected step, shared by onPadPressed, the reset button and
     * pulseTowardPad.
     */
    public int sequenceIndex = 0;
    /**
     * Value that sequenceIndex rewinds to after a full match; it is set to 0 in the static block.
     */
    public static final int INITIAL_STEP;

    public int playerStep;

    // Views
    public ImageView colorPad1, colorPad2, colorPad3, colorPad4;
    public ImageView centerImage;
    public TextView levelText;
    public ImageView[] colorPads;
    public View resetButton;
    public CloudEmitter rippleAnimation;
    public LottieAnimationView lottieView;
    public ProgressRecord gameSession;

    /**
     * At most one idle timer exists at a time: startIdleTimer refuses to create a second one, and
     * every click, correct press and pause cancels and nulls it.
     */
    public IdleCountdownTimer timeoutTimer = null;

    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public FrameLayout adsContainer;

    public final String lottieViewKey = "id_lottieAnimationview";


    public Simon_Game() {

        // Each row holds only values 0 to 3, which are valid pad indices.
        sequenceConfig.first = new int[][]{
                {1},
                {1, 3, 0},
                {1, 3, 0, 2},
                {1, 3, 1, 0},
                {2, 0, 3, 1, 2},
                {2, 0, 3, 1, 3, 0},
                {2, 0, 3, 0, 3, 1, 2, 1, 1, 3, 0, 3},
                {2, 0, 3, 0, 2, 2, 3, 2, 0, 1, 3, 1, 2, 1, 3},
                {2, 0, 3, 0, 2, 1, 3, 1, 2, 1, 3, 3},
                {2, 0, 3, 0, 2, 1, 0, 3, 1, 2, 1, 3, 3, 2},
                {2, 0, 3, 0, 2, 1, 0, 1, 3, 1, 2, 1, 3, 3, 2, 3},
                {2, 0, 3, 0, 2, 1, 0, 1, 2},
        };
        // Sounds are in pad order, so onPadPressed(index) plays second[index].
        sequenceConfig.second = new int[]{
                R.raw.simon_1,
                R.raw.simon_2 ,
                R.raw.simon_3,
                R.raw.simon_4
        };

    }

    public ImageView backgroundImage;
    public int progress;
    public BackPressedCallback backPressHandler;
    public View touchOverlay;
    public ConstraintLayout contentParent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simon_game);

        // The content view is set first, but the method returns before any AppContainer use if the
        // container is not ready, handing control to the splash activity instead.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        //layout
        contentParent = findViewById(R.id.content_parent);
        levelText = findViewById(R.id.textview);
        centerImage = findViewById(R.id.simon_0);
        resetButton = findViewById(R.id.simon_00);
        colorPad1 = findViewById(R.id.simon_1);
        colorPad2 = findViewById(R.id.simon_2);
        colorPad3 = findViewById(R.id.simon_3);
        colorPad4 = findViewById(R.id.simon_4);
        ConstraintLayout gameLayout = findViewById(R.id.content_simon);
        backgroundImage =findViewById(R.id.content_simon_imageview_background);
        adsContainer = findViewById(R.id.simon_game_content_ads);

        resetButton.setOnClickListener(this);
        colorPad1.setOnClickListener(this);
        colorPad2.setOnClickListener(this);
        colorPad3.setOnClickListener(this);
        colorPad4.setOnClickListener(this);
        colorPads = new ImageView[]{colorPad1, colorPad2, colorPad3, colorPad4};

        touchOverlay = findViewById(R.id.touch);
        finishButton = findViewById(R.id.finish);
        finishButton.setOnClickListener(this);
        touchOverlay.setOnTouchListener(this);

        ImageLoader.load(R.drawable.btn_back_home_square_ico_home , (ImageRequestBuilder2) Glide.with(this))
                .into(finishButton);;
        ImageLoader.load(R.drawable.simon_back_plus , (ImageRequestBuilder2) Glide.with(this))
                .into(backgroundImage);;

        String name = getResources().getResourceEntryName(R.drawable.main_icon_games_simon_game_ar);
        name = ErrorLogger2.buildKey(name, 3, 0);
        // There are twelve rows, so twelve is passed as the count to saveActivity.
        int count = ((int[][]) sequenceConfig.first).length;
        // On recreation the saved progress id is kept; on a fresh start it comes from the new
        // session's id, and onSaveInstanceState writes it back under PROGRESS_KEY.
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt(PROGRESS_KEY);
            gameSession = AppContainer.get(this).getProgressDao().saveActivity(count, this, name);
        } else {
            gameSession = AppContainer.get(this).getProgressDao().saveActivity(count, this, name);
            progress = gameSession.getId();
        }

        ImageLoader.load(R.drawable.simon_0_plus , (ImageRequestBuilder2) Glide.with(this))
                .into(centerImage);;
        handler = new Handler();
        clickCount = 0;


        if (colorPads == null || colorPads.length == 0) {
            colorPads = new ImageView[]{colorPad1, colorPad2, colorPad3, colorPad4};
        }

        idleCounter = 0;
        level = 1;
        sequence.clear();
        playerInput.clear();
        // The level label reads as the level string followed by the number in parentheses, for
        // example "(1)".
        levelText.setText(getResources().getString(R.string.level) + "(" + level + ")");

        // Adds the first step and posts its GameTask after 100 ms, while the code-0 GameTask below
        // fires after 1000 ms.
        startRound();

        handler.postDelayed(new GameTask(this, 0), 1000);

        // Registering with this as lifecycle owner ties the callback's removal to the activity's
        // lifecycle.
        backPressHandler = new BackPressHandler(this, 17);
        getOnBackPressedDispatcher().addCallback(this, backPressHandler);

    }

    /**
     * Does nothing unless input is open. Otherwise it scales the whole content to 1.2 and starts a
     * CloudEmitter at the pad expected next, which is sequence at sequenceIndex.
     */
    public static void pulseTowardPad(Simon_Game game) {
        if (!game.inputEnabled) {
            return ;
        }
        // إعداد الأنيميشن للتأثير (سكّيل)
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(game.contentParent, scaleX, scaleY);
        ImageLoader.startAnimator(animator, 500L, 2, 10);


        // إعداد مركز البداية
        int[] loc = new int[2];
        int targetId = game.sequence.get(game.sequenceIndex);
        ImageView targetPad =   game.colorPads[targetId];
        targetPad.getLocationInWindow(loc);
        // The start point is the pad's window position plus half its pivot offsets; for a pad at
        // (200, 400) with pivot (150, 150) it starts at (275, 475).
        float startX = loc[0] + targetPad.getPivotX()/2f;
        float startY = loc[1] + targetPad.getPivotY()/2f;

        // تشغيل التأثير
        int childCountBefore = game.contentParent.getChildCount();
        // The emitter size follows the finish button, so a 100 px button gives 120.
        int diam = (int)(game.finishButton.getWidth() * 1.2);
        game.rippleAnimation = new CloudEmitter(game.contentParent, childCountBefore, startX, startY, 0, diam, animator, game);
    }


    public int idleCounter;

    /**
     * Returns early while idleCounter is positive or while a timer already runs, so repeated calls
     * never stack timers; the same value is passed as both of the timer's first two durations.
     */
    public static void startIdleTimer(final Simon_Game game) {
        int limit = AppConstants.limit;
        if (game.idleCounter > 0) {
            return;
        }
        if (game.timeoutTimer != null) {
            return;
        }
        int random = ErrorLogger2.randomInRange(10001, 10000);

        game.timeoutTimer = new IdleCountdownTimer(game, random, random, 29);
        game.timeoutTimer.start();
    }

    //CLICK
    public int clickCount;

    @Override
    public void onClick(View v) {

        // Any click, including the finish button, counts as activity and drops the pending idle
        // timer.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

       int id = v.getId();
            // Finish is handled before the input gate so the player can leave even while a
            // sequence is playing; hasPendingAction then makes onStop skip the interstitial pause.
            if (id == finishButton.getId()) {
                    hasPendingAction = true;
                    SoundPlayer.play(v, R.raw.click_effect);
                    finish();
                  return;
                }
       if (!inputEnabled) {
            return;
       }


        if(id== colorPad1.getId()){
            onPadPressed(0);
        }else if(id== colorPad2.getId()){
            onPadPressed(1);
        }else if(id== colorPad3.getId()){
            onPadPressed(2);
        }else if(id== colorPad4.getId()){
            onPadPressed(3);
        }else if (id == resetButton.getId()) {
            centerImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_animation));
            inputEnabled = false;
            playerStep = 0;
            playerInput.clear();
            sequenceIndex = 0;
            levelText.setText(getResources().getString(R.string.level) + "(" + level + ")");

            handler.postDelayed(new GameTask(this, 1), 100);
        }
    }

    static {
        INITIAL_STEP = 0;
    }

    /**
     * Resets all pads to idle and clears per-round state before appending, so a new round always
     * starts from the first step with input closed.
     */
    public final void startRound() {
        for (int index = 0; index < colorPads.length; index++) {
            ImageRequestBuilder2 request = (ImageRequestBuilder2) Glide.with(this);
            ImageLoader.load(idleDrawables[index], request).into(colorPads[index]);;
        }
        inputEnabled = false;
        playerStep = 0;
        playerInput.clear();
        sequenceIndex = 0;
        // Draws a value from 0 to 3, one for each pad.
        int randomIndex = random.nextInt(4);
        sequence.add(randomIndex);
        levelText.setText(getResources().getString(R.string.level) + "(" + level + ")");
        handler.postDelayed(new GameTask(this, 1), 100);

    }

    /**
     * Appends the press and compares it with the expected step. A mismatch removes it again,
     * lights the pad that was expected and plays the error sound. A match advances sequenceIndex,
     * lights and sounds the pressed pad, and on the final step closes input and bumps level.
     */
    public final void onPadPressed(int index) {

        ArrayList<Integer> playerInput = this.playerInput;
        playerInput.add(index);
        //LOGIC if the player is not following the customization
        for (int j=0; j<colorPads.length; j++){
        ImageRequestBuilder2 requestBuilder = (ImageRequestBuilder2) Glide.with(this);
        ImageLoader.load(idleDrawables[j], requestBuilder).into(colorPads[j]);
        }

        // Because playerInput.size() equaled sequenceIndex before the add, get(sequenceIndex) is
        // exactly the press just made.
        if ( playerInput.get(sequenceIndex)!=this.sequence.get(sequenceIndex)) {
        //removing the element if a wrong click
            playerInput.remove(playerInput.size()-1);

            // animating the view and playing the error sound
            int returnedTarget = sequence.get(sequenceIndex).intValue();

                ImageRequestBuilder2 requestBuilder = (ImageRequestBuilder2) Glide.with(this);
                ImageLoader.load(activeDrawables[returnedTarget], requestBuilder).into(colorPads[returnedTarget]);;
                colorPads[returnedTarget].startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_anmite));

            SoundManager.getInstance().play(this,R.raw.error_003, new PadSoundTask(this, returnedTarget, 0));
            return;
       }

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        // animating the view
        sequenceIndex =sequenceIndex+1;
        // Example: with sequence [2, 0] and a correct first press of 2, pressing 0 makes the size
        // 2, which equals the sequence length, so input closes, level goes to 2 and sequenceIndex
        // rewinds to 0.
        if (playerInput.size() == sequence.size()) {
        inputEnabled = false;
        level++;
        }
        ImageRequestBuilder2 requestBuilder = (ImageRequestBuilder2) Glide.with(this);
        ImageLoader.load(activeDrawables[index], requestBuilder).into(colorPads[index]);;
        //reaches to the end of the sequence, start again
        if (playerInput.size() == sequence.size()) {
        //resetting sequence index for  use again in flashing
        sequenceIndex = INITIAL_STEP;
        }

       int soundRes = ((int[]) sequenceConfig.second)[index];
        // The PadSoundTask gets code 1 here, while the wrong-press path passes code 0.
        SoundManager.getInstance().play(this,soundRes, new PadSoundTask(this, index, 1));
    }

    private static final String PROGRESS_KEY = "id_progress";

    @Override
    public final void onRestart() {
        AdInterstitialHelper.resume();
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt(PROGRESS_KEY, progress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        // Skips the interstitial pause when the stop was caused by the finish button; onRestart
        // clears the flag again.
        if (!hasPendingAction) {
            AdInterstitialHelper.pause();
        }
        // The ripple holds views in contentParent and the animator, so it is cancelled and dropped
        // whenever the activity leaves the screen.
        if (rippleAnimation != null) {
            rippleAnimation.cancel();
            rippleAnimation = null;
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
        // Passing null removes every posted GameTask, so none can run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        }
        SoundManager.getInstance().stop();
        inputEnabled = false;
        if (adLoader != null) {
        adLoader.recycleBitmaps();
        }
        Ads_Banner_View.remove_ads(adsContainer);

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Sound is stopped before super.onPause and released after it, and the idle timer is
        // cancelled so it cannot fire while the activity is paused.
        SoundManager.getInstance().stop();
        Ads_Banner_View.onpasue(adsContainer);
        super.onPause();
        SoundManager.getInstance().release();

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    // The overlay swallows every touch
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getId();
        touchOverlay.getId();
        // Returning true marks every touch on the overlay as consumed.
        return true;
    }


}
