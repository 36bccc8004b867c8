/*
 * Runs a counting quiz screen: ten duck views all get the same duck drawable, and three number
 * buttons offer choices that are checked against correctAnswer. Every click goes through onClick,
 * which first cancels the idle timer and then finishes the screen, replays the answer's number
 * sound with a shake hint, or passes the chosen value to handleChoice. inputEnabled gates the
 * question and choice buttons; it starts false, and handleChoice sets it false after a right
 * answer and true after a wrong one. The lifecycle methods pause and resume the banner ad and
 * sounds, cancel the timer, and stop the duck animation, while progressId is created once per
 * fresh start and kept in saved state.
 */
package com.prisavan.learnarabic.Numbers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.IdleCountdownTimer;
import unnamed.LocalizedActivity;
import unnamed.GameSettings;
import unnamed.ChoiceCallback;
import unnamed.MixedHolder;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.LocaleUtils;
import unnamed.HowManyDucksHolder;
import unnamed.ErrorLogger2;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;

public class How_Many_Ducks extends LocalizedActivity implements View.OnClickListener {
    /**
     * Value of startState before the first onStart, which moves it to 1.
     */
    public static final int DEFAULT_STATE = 0;

    public int startState = DEFAULT_STATE;

    /**
     * Holds d1 to d10 in order, so index 0 is duckView1.
     */
    public ImageView[] allDuckViews;

    /**
     * Set by startDuckAnimation; onStop stops it and clears it to null.
     */
    public CloudEmitter duckFlyAnimation;

    public ConstraintLayout duckContentParent;
    public ImageView questionButton, duckView1, duckView2, duckView3, duckView4, duckView5, duckView6, duckView7, duckView8, duckView9, duckView10;
    public ImageView numberChoice1, numberChoice2, numberChoice3;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public FrameLayout adsContainer;

    /**
     * exitRequested is set only by the finish button, so onStop skips the interstitial load on a
     * deliberate exit; onRestart clears it again. destroyed becomes true in onDestroy.
     */
    public boolean inputEnabled, exitRequested, destroyed;
    /**
     * The hint code matches correctAnswer against choice1Value, then choice2Value, then
     * choice3Value, and shakes only the first match.
     */
    public int correctAnswer, choice1Value, choice2Value, choice3Value;
    /**
     * startTimer starts a timer only while this is zero or less; every click resets it to 0.
     */
    public int remainingTime;

    /**
     * Null means no idle timer is running; onPause and onClick cancel it and set it back to null.
     */
    public IdleCountdownTimer countDownTimer = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_many_ducks_new);
        duckContentParent = findViewById(R.id.how_many_duck_content_parent);
        adsContainer = findViewById(R.id.how_many_duck_fruit_ads_content);
        finishButton = findViewById(R.id.finish);

        duckView1 = findViewById(R.id.d1);
        questionButton = findViewById(R.id.qustion_get);
        duckView2 = findViewById(R.id.d2);
        duckView3 = findViewById(R.id.d3);
        duckView4 = findViewById(R.id.d4);
        duckView5 = findViewById(R.id.d5);
        duckView6 = findViewById(R.id.d6);
        destroyed = false;
        duckView7 = findViewById(R.id.d7);
        duckView8 = findViewById(R.id.d8);
        duckView9 = findViewById(R.id.d9);
        numberChoice1 = findViewById(R.id.nump_how1);
        numberChoice2 = findViewById(R.id.nump_how2);
        numberChoice3 = findViewById(R.id.nump_how3);
        questionButton.setOnClickListener(this);
        numberChoice1.setOnClickListener(this);
        numberChoice2.setOnClickListener(this);
        numberChoice3.setOnClickListener(this);
        duckView10 = findViewById(R.id.d10);
        // Built only after the duckView10 lookup above, because building it earlier would store
        // null in the last slot.
        allDuckViews = new ImageView[]{duckView1, duckView2, duckView3, duckView4, duckView5, duckView6, duckView7, duckView8, duckView9, duckView10};
        finishButton.setOnClickListener(this);
        // While false, clicks on the question and number buttons are ignored; only the finish
        // button still works.
        inputEnabled = false;
        startState = DEFAULT_STATE;
        exitRequested = false;
        LocaleUtils.applyLocale(this);
        LocaleUtils.applyLocale(this);

        // Stored in the field so onDestroy can remove the delayed task, which runs after 1000 ms
        // if the screen is still alive.
        final Handler handler = this.handler = new Handler();
        handler.postDelayed(new HowManyDucksHolder(this, 0), 1000);

        int idleImage = R.drawable.duck;
        int main_id = R.drawable.main_icon_how_many_duck_ar;
        // On recreation the saved id is reused. On a fresh start a progress record is saved under
        // a key built from the icon's resource entry name, and its id is kept.
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
        } else {
            String main_id_name = getResources().getResourceEntryName(main_id);
            String main_id_subject = ErrorLogger2.buildKey(main_id_name, 3, 0);
            MixedHolder storage = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            progressId = storage.saveActivity(20, this, main_id_subject).getId();
        }

        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView1);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView2);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView3);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView4);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView5);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView6);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView7);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView8);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView9);
        ((ImageRequestBuilder2) Glide.with(this)).load(idleImage).asSized().into(duckView10);
        // The finish button shows the home icon.
        ImageLoader.loadIcon(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        pendingTask = new BackPressHandler(this, 5);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only the first onStart changes the state; later starts leave it at 1.
        if (startState == DEFAULT_STATE) {
            startState = 1;
        }
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending task and message on this handler, including the
        // delayed task posted in onCreate.
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        destroyed = true;
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Skipped when the user pressed the finish button.
        if (!exitRequested) {
            AdInterstitialHelper.loadAd();
        }
        // Copied to a local before stopping, then cleared so a later onStop does not stop it
        // twice.
        CloudEmitter duckAnimation = duckFlyAnimation;
        if (duckAnimation != null) {
            duckAnimation.stop();
            duckFlyAnimation = null;
        }
        super.onStop();
    }

    @Override
    public final void onPause() {
        // The banner is paused before super and the sounds after it. The idle timer is cancelled
        // so it cannot fire while the screen is in the background.
        Ads_Banner_View.onpasue(adsContainer);
        super.onPause();
        SoundManager.getInstance().pauseAll();

        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void onRestart() {
        // A return from the background shows the interstitial and re-arms the ad load in the next
        // onStop.
        AdInterstitialHelper.showAd();
        exitRequested = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
        LocaleUtils.applyLocale(this);
        // onResume already runs on the UI thread, so this task runs at once rather than being
        // queued.
        runOnUiThread(new HowManyDucksHolder(this, 1));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keep progressId across recreation so onCreate does not call saveActivity again.
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Each scale pass lasts 500 ms and reverses, with a repeat count of 10, so there are 11 passes
     * over 5500 ms. The emitter size is 1.2 times the finish button's width; for example, a 100 px
     * button gives 120. The emitter is stored on the activity so onStop can stop it.
     */
    public static void startDuckAnimation(How_Many_Ducks activity) {
        final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(activity.duckContentParent,
                PropertyValuesHolder.ofFloat("scaleX", 1.2F),
                PropertyValuesHolder.ofFloat("scaleY", 1.2F));
        anim.setDuration(500);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(10);
        activity.duckFlyAnimation = new CloudEmitter(activity.duckContentParent, activity.duckContentParent.getChildCount(),
                activity.duckContentParent.getPivotX(), activity.duckContentParent.getPivotY(), 45,
                (int)(activity.finishButton.getWidth()*1.2F), anim, activity);
    }

    /**
     * Compares the tapped button's value i with correctAnswer. A right answer marks the view
     * activated, records progress, plays a praise sound then the win sound with a full-screen
     * celebration, and disables input. A wrong answer marks the view selected, leaves input
     * enabled for another try, starts the idle timer, plays a wrong-answer sound and shakes the
     * correct button.
     */
    public final void handleChoice(int i, final ImageView view) {

        if (correctAnswer == i) {
            view.setActivated(true);
            AppContainer.get(this).getLanguageDao().updateProgress(progressId, correctAnswer, this);

            LottieAnimationView celebration = new LottieAnimationView(this);
            ImageLoader.fillParent(-1, -1, celebration);
            celebration.setScaleType(ImageView.ScaleType.FIT_XY);
            // One of three celebration animations is picked at random.
            celebration.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);

            GameSettings keys = new GameSettings(this, celebration, view, 4, false);
            SoundManager.getInstance().play(this, LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)], R.raw.win_kids, keys);
            // Input is disabled only after the sound has been started, so any further taps are
            // ignored until something enables input again.
            inputEnabled = false;
        } else {
            inputEnabled = true;
            view.setSelected(true);

            startTimer();
            SoundManager.getInstance().play(this, LocaleUtils.getWrongSounds(this)[RandomUtils.nextInt(3)], new ChoiceCallback(9, this, view, false));

            // Hint at the correct number
            if (!isFinishing() && numberChoice2 != null) {
                if (choice1Value == correctAnswer) {
                    numberChoice1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                } else if (choice2Value == correctAnswer) {
                    numberChoice2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                } else if (choice3Value == correctAnswer) {
                    numberChoice3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                }
            }
        }


    }

    // Starts the idle timer unless one is already running.
    public final void startTimer() {

        // Both conditions are needed: a running timer or a positive remainingTime stops a second
        // timer from starting.
        if (remainingTime <= 0 && countDownTimer == null) {
            long baseTime = ErrorLogger2.randomInRange(10001, 10000);

            // The same value is given as both of the first two time arguments.
            countDownTimer = new IdleCountdownTimer(this, baseTime, baseTime, 25);
            countDownTimer.start();
        }

    }

    @Override
    public void onClick(View view) {
        // Any tap cancels the idle timer before dispatch, so each interaction restarts the idle
        // wait.
        remainingTime = 0;
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer = null;
        }
        int id = view.getId();
        // Checked before inputEnabled, so the finish button always works.
        if (id == this.finishButton.getId()) {
            this.exitRequested = true;
            SoundPlayer.playEffect(view, R.raw.click_effect);
            finish();
            return;
        }
        int question_id = this.questionButton.getId();
        boolean free = this.inputEnabled;
        // When input is disabled, a question tap falls to the else branch, where free is also
        // false, so nothing happens.
        if (id == question_id&&free) {
            if (!isFinishing()) {

                if (numberChoice2 == null) {
                    return;
                }

                // Replays the spoken number for the correct answer, then shakes the matching
                // button as a hint.
                SoundManager.getInstance().play(this, AppConstants.numberSound(this.correctAnswer));

                if (choice1Value == correctAnswer) {
                    numberChoice1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                } else if (choice2Value == correctAnswer) {
                    numberChoice2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                } else if (choice3Value == correctAnswer) {
                    numberChoice3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                }
            }
        } else {
            // Each choice passes its own stored value and view, so handleChoice can mark the exact
            // button that was tapped.
            if (free) {
                if (id == this.numberChoice1.getId()) {
                    handleChoice(choice1Value, numberChoice1);
                } else if (id == this.numberChoice2.getId()) {
                    handleChoice(choice2Value, numberChoice2);
                } else if (id == this.numberChoice3.getId()) {
                    handleChoice(choice3Value, numberChoice3);
                }
            }
        }
    }
}
