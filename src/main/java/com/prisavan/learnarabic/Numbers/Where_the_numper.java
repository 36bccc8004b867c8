/*
 * A number-finding game screen. It shows twenty number images, speaks a prompt naming one of them
 * at random, and checks which image the player taps. onCreate binds the views, loads digit images
 * for the current language and registers a progress record, then asks the first question through
 * chooseTargetNumber. Taps go through onClick into checkAnswer, which uses answerLocked and
 * canAnswer to gate input. A right tap saves progress and plays a celebration, while a wrong tap
 * shakes the image and starts a hint timer. targetIndex is shared by the prompt, the answer check,
 * the repeat button and shakeTargetOption, so all four depend on the same 0-to-19 mapping onto
 * numberOption1 to numberOption20.
 */
package com.prisavan.learnarabic.Numbers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.ButtonAnimationListener;
import unnamed.CloudEmitter;
import unnamed.RefreshRunnable;
import unnamed.BackPressHandler;
import unnamed.ErrorLogger2;
import unnamed.GameSettings;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MixedHolder;
import unnamed.RandomUtils;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.ViewHelpers;
import unnamed.WebViewHost;

public class Where_the_numper extends LocalizedActivity implements View.OnClickListener {

    /**
     * Index of the correct option. Index 0 is numberOption1 and index 19 is numberOption20.
     * chooseTargetNumber sets it, and checkAnswer, shakeTargetOption and the repeat branch of
     * onClick read it. The switch and the onClick chain only cover 0 to 19.
     */
    public int targetIndex;
    /**
     * While this is false, onClick returns before the repeat, question and option branches. The
     * finish button still works. chooseTargetNumber clears it each time a new prompt starts.
     */
    public boolean canAnswer;
    /**
     * Set to false in onCreate and to true in onDestroy, just before the banner is removed.
     */
    public boolean isDestroyed;

    /**
     * The options are positional. numberOptionN is passed to checkAnswer with index N-1 and is the
     * view shaken when targetIndex is N-1, so reordering these fields or their ids changes which
     * image counts as correct.
     */
    public ImageView questionImage, numberOption1, numberOption2, numberOption3, numberOption4,
            numberOption5, numberOption6, numberOption7, numberOption8, numberOption9, numberOption10,
            numberOption11, numberOption12, numberOption13, numberOption14, numberOption15,
            numberOption16, numberOption17, numberOption18, numberOption19, numberOption20,
            repeatButton;

    /**
     * Set on entry to checkAnswer so repeated taps during feedback are dropped. A wrong answer
     * clears it at the end of the else branch.
     */
    public boolean answerLocked;
    /**
     * Becomes true only when the finish button is tapped, so that onStop skips the interstitial
     * pause on the way out. onCreate and onRestart reset it to false.
     */
    public boolean isExiting;
    public static final int INITIAL_STATE = 0;

    /**
     * Loaded with the home icon in onCreate. startPulse also reads its width to size the pulse
     * radius.
     */
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public FrameLayout adsContainer;
    public ConstraintLayout contentLayout;
    /**
     * Created by startPulse. onStop stops it and sets it back to null.
     */
    public CloudEmitter pulseController;
    /* ================= CELEBRATION ================= */

    public static void startPulse(Where_the_numper activity) {
        // Builds a scale animation on contentLayout that grows both axes to 1.2 times their size.
        // It runs for 500 ms and reverses on each repeat. A repeat count of 10 gives 11 passes,
        // about 5500 ms in all. The animator is not started here; it is handed to a new
        // CloudEmitter along with the layout's pivot point and a radius.
        PropertyValuesHolder scaleX =
                PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY =
                PropertyValuesHolder.ofFloat("scaleY", 1.2f);

        ObjectAnimator pulse =
                ObjectAnimator.ofPropertyValuesHolder(
                        activity.contentLayout, scaleX, scaleY);

        pulse.setDuration(500);
        pulse.setRepeatMode(ObjectAnimator.REVERSE);
        pulse.setRepeatCount(10);

        // The radius is 1.2 times the finish button's current width, truncated. For example, 100
        // px gives 120 and 101 px gives 121 (from 121.2). A button that has not been laid out yet
        // has width 0, which gives a radius of 0.
        int pulseRadius = (int) (activity.finishButton.getWidth() * 1.2f);

        // Counts the direct children of contentLayout at the moment of the call, not later
        // additions.
        int numberOfEmojis = activity.contentLayout.getChildCount();


        // The pivot is read at call time. By Android default it is the centre of the view unless a
        // pivot was set explicitly.
        activity.pulseController =new CloudEmitter(
                activity.contentLayout,
                        numberOfEmojis,
                        activity.contentLayout.getPivotX(),
                        activity.contentLayout.getPivotY(),
                        45,
                        pulseRadius,
                        pulse,
                        activity
                );

    }

    /* ================= NUMBERS ================= */
    public final void checkAnswer(int index,ImageView view) {
        // Only the first tap is handled while answerLocked is set. A wrong tap unlocks it again
        // below, and the next question (WebViewHost) unlocks it after a right one.
        if (answerLocked) return;
        // The lock is taken before the result is known, so it covers both branches. Only the wrong
        // branch releases it again.
        answerLocked = true;
        if (targetIndex == index) {

            // The activated state marks the right choice, while the wrong branch uses the selected
            // state. Any drawable that reacts to these states shows the difference.
            view.setActivated(true);

            // The answer is recorded against the current progressId before the celebration plays.
            AppContainer.get(this).getLanguageDao().updateProgress(
                    progressId,
                    targetIndex,
                    this
            );

            // Builds a full-size Lottie view and picks one of the celebration animations. The view
            // is not added to a layout here; it travels inside the GameSettings object passed to
            // the sound call below.
            LottieAnimationView coinAnim = new LottieAnimationView(this);
            ViewHelpers.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, coinAnim);
            coinAnim.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same bound of 3 is used for the celebration, praise and wrong-sound arrays. If
            // nextInt(3) yields 0 to 2, each of these arrays needs at least three entries.
            coinAnim.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);

            // Plays a random praise clip, then the win_kids clip. The GameSettings object carries
            // the animation view, the tapped view, the value 9 and false to whatever runs after
            // playback.
            SoundManager.getInstance().play(this,LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)], R.raw.win_kids,new GameSettings(this,coinAnim,view,9,false));

        } else {
            // The zoom_out animation gives feedback for a wrong tap.
            Animation vibration= AnimationUtils.loadAnimation(this, R.anim.zoom_out);

            // The selected state marks the tapped view as a wrong choice, in contrast to activated
            // for a right one.
            view.setSelected(true);

            view.startAnimation(vibration);

            // The animation only begins when the next frame is drawn, so a listener attached right
            // after startAnimation still receives its start and end callbacks.
            vibration.setAnimationListener(new ButtonAnimationListener(this,view,1));

            SoundManager.getInstance().play(this,LocaleUtils.getWrongSounds(this)[RandomUtils.nextInt(3)]);
            // After a wrong answer, a hint countdown may start. It does not start if one is
            // already pending or if timeoutCount is above 3.
            startHintCountdown();
            // Releases the lock so the player can try again on the same target.
            answerLocked = false;
        }
    }


    /* ================= QUESTION ================= */
    public final void shakeTargetOption() {
        // Shakes the option at targetIndex as a hint; this runs when the question image is tapped.
        // One Animation instance is loaded per call. A targetIndex outside 0 to 19 matches no
        // case, so nothing shakes.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.vibration);

        switch (targetIndex) {
            case 0: numberOption1.startAnimation(shake); break;
            case 1: numberOption2.startAnimation(shake); break;
            case 2: numberOption3.startAnimation(shake); break;
            case 3: numberOption4.startAnimation(shake); break;
            case 4: numberOption5.startAnimation(shake); break;
            case 5: numberOption6.startAnimation(shake); break;
            case 6: numberOption7.startAnimation(shake); break;
            case 7: numberOption8.startAnimation(shake); break;
            case 8: numberOption9.startAnimation(shake); break;

            case 9: numberOption10.startAnimation(shake); break;

            case 10: numberOption11.startAnimation(shake); break;
            case 11: numberOption12.startAnimation(shake); break;
            case 12: numberOption13.startAnimation(shake); break;
            case 13: numberOption14.startAnimation(shake); break;
            case 14: numberOption15.startAnimation(shake); break;

            case 15: numberOption16.startAnimation(shake); break;
            case 16: numberOption17.startAnimation(shake); break;
            case 17: numberOption18.startAnimation(shake); break;

            case 18: numberOption19.startAnimation(shake); break;
            case 19: numberOption20.startAnimation(shake); break;
        }
    }

    public final void chooseTargetNumber() {

        // Answer taps are ignored while the new prompt plays.
        canAnswer = false;

        // Nothing rules out the previous target, so the same number can be asked twice in a row.
        targetIndex = RandomUtils.nextInt(20);

        // Plays the localized "choose the number" instruction, followed by the spoken number for
        // targetIndex. A WebViewHost built with 1 and this activity is passed as the third
        // argument.
        SoundManager.getInstance().play(
                this,
                LocaleUtils.getLocalizedSound(this, R.raw.directions_choose_number),
                AppConstants.getNumberSound(targetIndex),
                new WebViewHost(1, this)
        );
    }
    /* ================= HINT ================= */
    public IdleCountdownTimer hintTimer=null;
    /**
     * Reset to 0 on every click. startHintCountdown does nothing while it is above 3, that is from
     * 4 upward.
     */
    public int timeoutCount;

    /**
     * Starts at most one pending hint timer. It exits early when the timeout count is too high or
     * when a timer already exists.
     */
    public final void startHintCountdown() {
        if(timeoutCount>3)return;
        // A non-null hintTimer means a countdown is pending. onClick and onPause cancel it and set
        // it to null, which lets a later call start a fresh one.
        if (hintTimer != null) return;

        Random random = new Random();
        // Value is read but not used.
        int unusedValue = AppConstants.sharedValue;
        // nextInt(10001) returns 0 to 10000, so the delay is 10000 to 20000 inclusive. A draw of 0
        // gives 10000 and a draw of 10000 gives 20000. The same value is passed for both of the
        // first two IdleCountdownTimer arguments.
        int randomTime = random.nextInt(10001) + 10000;
        // A new Random is created on each call rather than kept in a field. The third argument is
        // fixed at 32.
        hintTimer = new IdleCountdownTimer(this,randomTime, randomTime, 32
        );

        hintTimer.start();
    }

    @Override
    public void onClick(View view) {
        // Every click, including the finish button, clears the timeout count and cancels any
        // pending hint. This happens before the canAnswer check, so taps made while answers are
        // blocked still reset the hint.
        timeoutCount=0;
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        // The finish button is checked before canAnswer, so the player can leave even while a
        // prompt is playing.
        if (view.getId() == finishButton.getId()) {
            isExiting = true;
            SoundPlayer.play(view,R.raw.click_effect);
            finish();
            return;
        }

        if (!canAnswer) return;

        // The repeat button replays only the number clip, not the instruction, and only when
        // getNumberSound returns a non-zero resource for the target.
        if (view.getId() == repeatButton.getId()) {
            LocaleUtils.getLanguage(this);
            if (AppConstants.getNumberSound(targetIndex) != 0)SoundManager.getInstance().play(this,AppConstants.getNumberSound(targetIndex));
            return;
        }

        // Tapping the question image gives a hint by shaking the correct option. The shake does
        // not touch answerLocked.
        if (view.getId() == questionImage.getId()) {
            shakeTargetOption();
            return;
        }


        // Ids are compared in order and the first match wins. Each numberOptionN maps to index
        // N-1. A view that matches none of these does nothing.
        if (view.getId() == numberOption1.getId()) checkAnswer(0,numberOption1);
        else if (view.getId() == numberOption2.getId()) checkAnswer(1,numberOption2);
        else if (view.getId() == numberOption3.getId()) checkAnswer(2,numberOption3);
        else if (view.getId() == numberOption4.getId()) checkAnswer(3,numberOption4);
        else if (view.getId() == numberOption5.getId()) checkAnswer(4,numberOption5);
        else if (view.getId() == numberOption6.getId()) checkAnswer(5,numberOption6);
        else if (view.getId() == numberOption7.getId()) checkAnswer(6,numberOption7);
        else if (view.getId() == numberOption8.getId()) checkAnswer(7,numberOption8);
        else if (view.getId() == numberOption9.getId()) checkAnswer(8,numberOption9);
        else if (view.getId() == numberOption10.getId()) checkAnswer(9,numberOption10);
        else if (view.getId() == numberOption11.getId()) checkAnswer(10,numberOption11);
        else if (view.getId() == numberOption12.getId()) checkAnswer(11,numberOption12);
        else if (view.getId() == numberOption13.getId()) checkAnswer(12,numberOption13);
        else if (view.getId() == numberOption14.getId()) checkAnswer(13,numberOption14);
        else if (view.getId() == numberOption15.getId()) checkAnswer(14,numberOption15);
        else if (view.getId() == numberOption16.getId()) checkAnswer(15,numberOption16);
        else if (view.getId() == numberOption17.getId()) checkAnswer(16,numberOption17);
        else if (view.getId() == numberOption18.getId()) checkAnswer(17,numberOption18);
        else if (view.getId() == numberOption19.getId()) checkAnswer(18,numberOption19);
        else if (view.getId() == numberOption20.getId()) checkAnswer(19,numberOption20);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the initialization check, so even the redirect path inflates
        // the screen once.
        setContentView(R.layout.activity_where_the_numper);

        // If the app container is not ready, the screen hands over to the splash activity and
        // finishes. None of the views, handler or progress id below are set up on that path.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        // ================== Initialize views ==================
        contentLayout = findViewById(R.id.where_the_number_content_parent);
        questionImage = findViewById(R.id.qustion_where_get);
        repeatButton = findViewById(R.id.spacerssssimg);

        // This true is short-lived, because chooseTargetNumber at the end of onCreate sets
        // canAnswer back to false.
        canAnswer = true;
        isDestroyed = false;
        finishButton = findViewById(R.id.finish);

        numberOption1 = findViewById(R.id.w_ar1);
        numberOption2 = findViewById(R.id.w_ar2);
        numberOption3 = findViewById(R.id.w_ar3);
        numberOption4 = findViewById(R.id.w_ar4);
        numberOption5 = findViewById(R.id.w_ar5);
        numberOption6 = findViewById(R.id.w_ar6);
        numberOption7 = findViewById(R.id.w_ar7);
        numberOption8 = findViewById(R.id.w_ar8);
        numberOption9 = findViewById(R.id.w_ar9);
        numberOption10 = findViewById(R.id.w_ar10);
        numberOption11 = findViewById(R.id.w_ar11);
        numberOption12 = findViewById(R.id.w_ar12);
        numberOption13 = findViewById(R.id.w_ar13);
        numberOption14 = findViewById(R.id.w_ar14);
        numberOption15 = findViewById(R.id.w_ar15);
        numberOption16 = findViewById(R.id.w_ar16);
        numberOption17 = findViewById(R.id.w_ar17);
        numberOption18 = findViewById(R.id.w_ar18);
        numberOption19 = findViewById(R.id.w_ar19);
        numberOption20 = findViewById(R.id.w_ar20);

        isExiting = false;

        // ================== Load images ==================
        LinearLayout numberContentParent = findViewById(R.id.where_the_number_number_content_parent);

        String language = LocaleUtils.getLanguage(this);
        // Value is read but not used.
        int unusedValue = AppConstants.sharedValue;
        // English and Spanish use the English digit images in left-to-right order. Every other
        // language flips the row to right-to-left, then uses the Arabic digit set for "ar" and the
        // English set for anything else.
        if (language.equals("en") || LocaleUtils.getLanguage(this).equals("es")) {
            // Each image request is chained: the value returned by ImageLoader.bindInto is cast
            // back to ImageRequestBuilder2 and reused for the next image. The twentieth image is
            // loaded with a plain into call instead of through bindInto.
            ImageRequestBuilder2 builder = (ImageRequestBuilder2) Glide.with(this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en1).applyDefaults(), numberOption1, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en2).applyDefaults(), numberOption2, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en3).applyDefaults(), numberOption3, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en4).applyDefaults(), numberOption4, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en5).applyDefaults(), numberOption5, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en6).applyDefaults(), numberOption6, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en7).applyDefaults(), numberOption7, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en8).applyDefaults(), numberOption8, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en9).applyDefaults(), numberOption9, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e10).applyDefaults(), numberOption10, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e11).applyDefaults(), numberOption11, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e12).applyDefaults(), numberOption12, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e13).applyDefaults(), numberOption13, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e14).applyDefaults(), numberOption14, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e15).applyDefaults(), numberOption15, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e16).applyDefaults(), numberOption16, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e17).applyDefaults(), numberOption17, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e18).applyDefaults(), numberOption18, this, this);
            builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e19).applyDefaults(), numberOption19, this, this);
            builder.load(R.drawable.e20).applyDefaults().into(numberOption20);

        } else {
            // Right-to-left layout reverses the visual order of the number row. The index mapping
            // stays on the views themselves, so numberOption1 is still index 0.
            numberContentParent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            if (LocaleUtils.getLanguage(this).equals("ar")) {
                ImageRequestBuilder2 builder = (ImageRequestBuilder2) Glide.with(this);
                // For Arabic, each image is requested through ViewHelpers.loadDrawable with the
                // current builder instead of load().applyDefaults().
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn1, builder), numberOption1, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn2, builder), numberOption2, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn3, builder), numberOption3, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn4, builder), numberOption4, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn5, builder), numberOption5, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn6, builder), numberOption6, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn7, builder), numberOption7, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn8, builder), numberOption8, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn9, builder), numberOption9, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn10, builder), numberOption10, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn11, builder), numberOption11, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn12, builder), numberOption12, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn13, builder), numberOption13, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn14, builder), numberOption14, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn15, builder), numberOption15, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn16, builder), numberOption16, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn17, builder), numberOption17, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn18, builder), numberOption18, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(ViewHelpers.loadDrawable(R.drawable.arn19, builder), numberOption19, this, this);
                ViewHelpers.loadDrawable(R.drawable.arn20, builder).into(numberOption20);
            } else {
                // A language other than en, es or ar keeps the right-to-left row but shows the
                // English digit images.
                ImageRequestBuilder2 builder = (ImageRequestBuilder2) Glide.with(this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en1).applyDefaults(), numberOption1, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en2).applyDefaults(), numberOption2, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en3).applyDefaults(), numberOption3, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en4).applyDefaults(), numberOption4, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en5).applyDefaults(), numberOption5, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en6).applyDefaults(), numberOption6, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en7).applyDefaults(), numberOption7, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en8).applyDefaults(), numberOption8, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.en9).applyDefaults(), numberOption9, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e10).applyDefaults(), numberOption10, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e11).applyDefaults(), numberOption11, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e12).applyDefaults(), numberOption12, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e13).applyDefaults(), numberOption13, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e14).applyDefaults(), numberOption14, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e15).applyDefaults(), numberOption15, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e16).applyDefaults(), numberOption16, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e17).applyDefaults(), numberOption17, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e18).applyDefaults(), numberOption18, this, this);
                builder = (ImageRequestBuilder2) ImageLoader.bindInto(builder.load(R.drawable.e19).applyDefaults(), numberOption19, this, this);
                builder.load(R.drawable.e20).applyDefaults().into(numberOption20);
            }
        }

        adsContainer = findViewById(R.id.where_the_number_fruit_ads_content);

        // ================== Click events ==================
        finishButton.setOnClickListener(this);
        // The finish button and all twenty options share this activity as their click listener,
        // and onClick tells them apart by view id.
        numberOption1.setOnClickListener(this);
        numberOption2.setOnClickListener(this);
        numberOption3.setOnClickListener(this);
        numberOption4.setOnClickListener(this);
        numberOption5.setOnClickListener(this);
        numberOption6.setOnClickListener(this);
        numberOption7.setOnClickListener(this);
        numberOption8.setOnClickListener(this);
        numberOption9.setOnClickListener(this);
        numberOption10.setOnClickListener(this);
        numberOption11.setOnClickListener(this);
        numberOption12.setOnClickListener(this);
        numberOption13.setOnClickListener(this);
        numberOption14.setOnClickListener(this);
        numberOption15.setOnClickListener(this);
        numberOption16.setOnClickListener(this);
        numberOption17.setOnClickListener(this);
        numberOption18.setOnClickListener(this);
        numberOption19.setOnClickListener(this);
        numberOption20.setOnClickListener(this);

        // ================== Progress id ==================
        if (savedInstanceState != null) {
            // After a recreation, the saved id is reused so answers keep going to the same
            // progress record. It is written under the same key in onSaveInstanceState.
            progressId = savedInstanceState.getInt("id_progress");
        } else {
            // A fresh start creates a new progress record. Its name is built by
            // ErrorLogger2.buildKey from the icon's resource entry name with 3 and 0.
            // AppConstants.ensureInitialized runs before saveActivity is called with 20.
            String name = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_find_number_ar), 3, 0);
            MixedHolder repository = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            progressId = repository.saveActivity(20, this, name).getId();
        }

        // The handler is inherited. A RefreshRunnable built with 7 is posted to run 1000 ms later,
        // and onDestroy removes anything still pending on it.
        handler = new Handler();
        handler.postDelayed(new RefreshRunnable(7, this), 1000);
        ViewHelpers.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
        // Asks the first question only after progressId is set, because a right answer writes to
        // it.
        chooseTargetNumber();
        // The back-press callback is tied to this activity's lifecycle through the dispatcher.
        // pendingTask is an inherited field.
        pendingTask = new BackPressHandler(this, 22);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message on the handler, including the
        // delayed RefreshRunnable if it has not run yet.
        if (handler != null) handler.removeCallbacksAndMessages(null);

        isDestroyed = true;

        Ads_Banner_View.remove_ads(adsContainer);

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the framework's onPause. A pending hint timer is then
        // cancelled so it cannot fire in the background, and the sound manager is released.
        Ads_Banner_View.onpasue(adsContainer);
        super.onPause();

        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }

        SoundManager.getInstance().release();
    }

    @Override
    public final void onRestart() {
        // Coming back from the stopped state resumes the interstitial helper and clears isExiting.
        // It also asks a new question, so a new target replaces the one that was showing.
        AdInterstitialHelper.resume();
        isExiting = false;
        chooseTargetNumber();
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreate, or a recreated screen falls back to reading
        // 0 for the id.
        outState.putInt("id_progress",progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        // When the player left with the finish button, the interstitial helper is not paused.
        if (!isExiting) AdInterstitialHelper.pause();

        // The pulse effect is stopped and dropped whenever the screen stops. A later startPulse
        // call builds a new one from scratch.
        if (pulseController != null) {
            pulseController.stop();


            pulseController = null;
        }
        super.onStop();
    }


}
