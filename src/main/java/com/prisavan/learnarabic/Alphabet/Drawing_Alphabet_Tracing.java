/*
 * Runs a letter-tracing screen: it takes the current letter from a saved progress record, builds a
 * TracingView from three asset paths (letter image, trace image, stroke-point JSON) chosen by
 * language and letterIndex, and lets the user step forward or back through the letters with
 * wraparound. Every step, reset or colour toggle goes through resetTracingView, which stops the
 * running hand animation and timer, replaces the tracing view and starts a new LetterTimer. A hand
 * guide moves along stroke paths: loadStrokePath parses points into a Path, and animateNextPath or
 * animateQueuedPath takes the head of a list and animates the hand over strokeDuration. Lifecycle
 * callbacks pause, resume and remove the banner and stop sounds, and onStop pauses interstitial
 * ads unless the finish button has set hasPendingAction.
 */
package com.prisavan.learnarabic.Alphabet;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

import unnamed.ActionCallback;
import unnamed.AdCallback;
import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.CallbackDispatcher2;
import unnamed.Haptics;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.ErrorLogger2;
import unnamed.TracingAssets;
import unnamed.LetterTimer;
import unnamed.LocalizedActivity;
import unnamed.LocaleUtils;
import unnamed.StrokePath;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.StrokeAnimationListener;
import unnamed.StrokeLoader;
import unnamed.HandMoveUpdateListener;
import unnamed.TracingEventListener;
import unnamed.TracingView;

/**
 * Registered in onCreate as the touch listener of touchView and the click listener of five
 * buttons; onLongClick reacts only to colorButton.
 */
public class Drawing_Alphabet_Tracing extends LocalizedActivity implements View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {
    /**
     * Replaced with a new instance by every resetTracingView call; the old one is released first,
     * and the current one is released in onDestroy.
     */
    public TracingView tracingView;
    public View touchView;
    /**
     * Hand guide: made visible when a stroke animation starts, hidden by stopTracing, and placed
     * on a stroke's first point by loadStrokePath.
     */
    public ImageView handImage;
    public FrameLayout letterContent, adsContent;
    /** Height of adsContent when the layout was last fitted to it. */
    public int adHeight;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ImageView nextButton, backButton, colorButton, resetButton;
    /**
     * Position in the whole sequence, 0 to totalLetters - 1; it selects the asset paths and the
     * sound from audioResourceAt, and starts at the record's last-used index.
     */
    public int letterIndex;
    /**
     * Set to AppConstants.getLetterCount() in onCreate.
     */
    public int lettersPerGroup;
    /**
     * Position within one group of lettersPerGroup letters; next and back wrap it on its own
     * range, separately from letterIndex.
     */
    public int groupLetterIndex;
    /**
     * Wrap limit for letterIndex, computed in onCreate from the language.
     */
    public int totalLetters;
    public int strokeCount;
    /**
     * Cancelled and detached from contentParent in onPause when non-null.
     */
    public LottieAnimationView lottieView;
    /**
     * strokePaths holds Path objects played from the head. pendingStrokes holds StrokePath
     * entries, each carrying its own duration.
     */
    public ArrayList strokePaths, pendingStrokes;
    /**
     * Current 0-to-1 animator driving the hand; stopTracing strips its listeners, cancels it and
     * sets it to null.
     */
    public ValueAnimator strokeAnimator;
    /**
     * Id of the progress record, kept across recreation under the id_progress key of the
     * saved-state bundle.
     */
    public int progressId;
    public ConstraintLayout contentParent;
    /**
     * colorEnabled is passed to TracingView.load on every rebuild and flipped by colorButton;
     * drawingReady is set true whenever a tracing view is built.
     */
    public boolean colorEnabled = true, drawingReady = false;
    /**
     * Animation length in milliseconds for the next stroke; set by loadStrokePath and overwritten
     * by each StrokePath taken in animateQueuedPath.
     */
    public int strokeDuration = 0;
    /**
     * At most one timer runs, because stopTracing cancels the previous one before resetTracingView
     * starts another.
     */
    public CountDownTimer letterTimer;

    /**
     * 63 names, used only when the language is neither ar nor en and indexed by letterIndex; the
     * _es entries shift later indices, so index 14 is tracing_en_letter_13_es, index 15 is
     * tracing_en_letter_14, index 41 is tracing_en_letter_39_es and the last valid index is 62.
     */
    public final String[] letterImageNames = {
            "tracing_en_letter_0", "tracing_en_letter_1", "tracing_en_letter_2",
            "tracing_en_letter_3", "tracing_en_letter_4", "tracing_en_letter_5",
            "tracing_en_letter_6", "tracing_en_letter_7", "tracing_en_letter_8",
            "tracing_en_letter_9", "tracing_en_letter_10", "tracing_en_letter_11",
            "tracing_en_letter_12", "tracing_en_letter_13", "tracing_en_letter_13_es",
            "tracing_en_letter_14", "tracing_en_letter_15", "tracing_en_letter_16",
            "tracing_en_letter_17", "tracing_en_letter_18", "tracing_en_letter_19",
            "tracing_en_letter_20", "tracing_en_letter_21", "tracing_en_letter_22",
            "tracing_en_letter_23", "tracing_en_letter_24", "tracing_en_letter_25",
            "tracing_en_letter_26", "tracing_en_letter_27", "tracing_en_letter_28",
            "tracing_en_letter_29", "tracing_en_letter_30", "tracing_en_letter_31",
            "tracing_en_letter_32", "tracing_en_letter_33", "tracing_en_letter_34",
            "tracing_en_letter_35", "tracing_en_letter_36", "tracing_en_letter_37",
            "tracing_en_letter_38", "tracing_en_letter_39", "tracing_en_letter_39_es",
            "tracing_en_letter_40", "tracing_en_letter_41", "tracing_en_letter_42",
            "tracing_en_letter_43", "tracing_en_letter_44", "tracing_en_letter_45",
            "tracing_en_letter_46", "tracing_en_letter_47", "tracing_en_letter_48",
            "tracing_en_letter_49", "tracing_en_letter_50", "tracing_en_letter_51",
            "tracing_en_letter_52", "tracing_en_letter_53", "tracing_en_letter_54",
            "tracing_en_letter_55", "tracing_en_letter_56", "tracing_en_letter_57",
            "tracing_en_letter_58", "tracing_en_letter_59", "tracing_en_letter_60"
    };
    /**
     * Same 63-entry layout as letterImageNames, naming the trace images under trace/.
     */
    public final String[] traceImageNames = {
            "tracing_en_0", "tracing_en_1", "tracing_en_2", "tracing_en_3",
            "tracing_en_4", "tracing_en_5", "tracing_en_6", "tracing_en_7", "tracing_en_8",
            "tracing_en_9", "tracing_en_10", "tracing_en_11", "tracing_en_12", "tracing_en_13",
            "tracing_en_13_es", "tracing_en_14", "tracing_en_15", "tracing_en_16", "tracing_en_17", "tracing_en_18",
            "tracing_en_19", "tracing_en_20", "tracing_en_21", "tracing_en_22", "tracing_en_23",
            "tracing_en_24", "tracing_en_25", "tracing_en_26", "tracing_en_27", "tracing_en_28",
            "tracing_en_29", "tracing_en_30", "tracing_en_31", "tracing_en_32", "tracing_en_33",
            "tracing_en_34", "tracing_en_35", "tracing_en_36", "tracing_en_37", "tracing_en_38",
            "tracing_en_39", "tracing_en_39_es", "tracing_en_40", "tracing_en_41", "tracing_en_42",
            "tracing_en_43", "tracing_en_44", "tracing_en_45", "tracing_en_46", "tracing_en_47",
            "tracing_en_48", "tracing_en_49", "tracing_en_50", "tracing_en_51", "tracing_en_52",
            "tracing_en_53", "tracing_en_54", "tracing_en_55", "tracing_en_56", "tracing_en_57",
            "tracing_en_58", "tracing_en_59", "tracing_en_60"
    };
    /**
     * Same 63-entry layout, naming the stroke-point JSON files under strokes/.
     */
    public final String[] strokeFileNames = {
            "pointsinfo_en_0", "pointsinfo_en_1", "pointsinfo_en_2", "pointsinfo_en_3",
            "pointsinfo_en_4", "pointsinfo_en_5", "pointsinfo_en_6", "pointsinfo_en_7", "pointsinfo_en_8",
            "pointsinfo_en_9", "pointsinfo_en_10", "pointsinfo_en_11", "pointsinfo_en_12", "pointsinfo_en_13",
            "pointsinfo_en_13_es", "pointsinfo_en_14", "pointsinfo_en_15", "pointsinfo_en_16", "pointsinfo_en_17", "pointsinfo_en_18",
            "pointsinfo_en_19", "pointsinfo_en_20", "pointsinfo_en_21", "pointsinfo_en_22", "pointsinfo_en_23",
            "pointsinfo_en_24", "pointsinfo_en_25", "pointsinfo_en_26", "pointsinfo_en_27", "pointsinfo_en_28",
            "pointsinfo_en_29", "pointsinfo_en_30", "pointsinfo_en_31", "pointsinfo_en_32", "pointsinfo_en_33",
            "pointsinfo_en_34", "pointsinfo_en_35", "pointsinfo_en_36", "pointsinfo_en_37", "pointsinfo_en_38",
            "pointsinfo_en_39", "pointsinfo_en_39_es", "pointsinfo_en_40", "pointsinfo_en_41", "pointsinfo_en_42",
            "pointsinfo_en_43", "pointsinfo_en_44", "pointsinfo_en_45", "pointsinfo_en_46", "pointsinfo_en_47",
            "pointsinfo_en_48", "pointsinfo_en_49", "pointsinfo_en_50", "pointsinfo_en_51", "pointsinfo_en_52",
            "pointsinfo_en_53", "pointsinfo_en_54", "pointsinfo_en_55", "pointsinfo_en_56", "pointsinfo_en_57",
            "pointsinfo_en_58", "pointsinfo_en_59", "pointsinfo_en_60"
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the initialization check; when the container is not ready the
        // screen starts the splash activity, finishes and returns before any view lookup.
        setContentView(R.layout.activity_writing_letter_tracing);
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }
        adsContent = findViewById(R.id.activity_writing_letter_ads_content);
        handImage = findViewById(R.id.activity_writing_letter_hand);
        letterContent = findViewById(R.id.activity_writing_letter_letter_content);
        contentParent = findViewById(R.id.activity_writing_letter_layout_content_parent);
        nextButton = findViewById(R.id.activity_alphabet_next);
        backButton = findViewById(R.id.activity_alphabet_back);
        finishButton = findViewById(R.id.finish);
        colorButton = findViewById(R.id.bluw_drow);
        resetButton = findViewById(R.id.cresssaes);
        touchView = findViewById(R.id.touch);
        touchView.setOnTouchListener(this);
        finishButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        LocaleUtils.getLanguage(this);
        LocaleUtils.applyLocale(this);
        colorButton.setImageResource(R.drawable.shapblack);
        // Cleared so that onStop pauses interstitial ads until the finish button sets it again.
        hasPendingAction = false;
        String iconEntryName = getResources().getResourceEntryName(R.drawable.main_icon_writing_letter_tracing_ar);
        String formattedTitle = ErrorLogger2.buildKey(iconEntryName, 3, 0);
        ProgressRecord progressRecord;
        // On recreation the id comes from the bundle, yet saveActivity is still called, because
        // its record supplies lastIndexUse below.
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
            // For ar the first argument is getLetterCount() + 9, otherwise getLetterCount() * 2 +
            // 9; for ar, en and es this equals totalLetters computed below.
            int offset = LocaleUtils.getLanguage(this).equals("ar") ? AppConstants.getLetterCount() : (AppConstants.getLetterCount() * 2);
            progressRecord = AppContainer.get(this).getProgressDao().saveActivity(9 + offset, this, formattedTitle);
        } else {
            int offset = LocaleUtils.getLanguage(this).equals("ar") ? AppConstants.getLetterCount() : (AppConstants.getLetterCount() * 2);
            progressRecord = AppContainer.get(this).getProgressDao().saveActivity(9 + offset, this, formattedTitle);
            progressId = progressRecord.getId();
        }

        // en and es count two sets of getLetterCount() plus 9, other languages one set plus 9;
        // with a letter count of 10 that gives 29 or 19.
        if (LocaleUtils.getLanguage(this).equals("en") || LocaleUtils.getLanguage(this).equals("es")) {
            totalLetters = AppConstants.getLetterCount() * 2 + 9;
        } else {
            totalLetters = AppConstants.getLetterCount() + 9;
        }
        lettersPerGroup = AppConstants.getLetterCount();
        letterIndex  = progressRecord.getLastIndexUse();
        groupLetterIndex = letterIndex;
        ImageLoader.setup(Analytics.init(this));
        // Interstitial ads are preloaded unless the stored f_a_l preference is "2".
        if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
            interstitialAd.Load_Ads_InterstitialAd(this);
        }
        Ads_Banner_View.load_ad_banner_ads(adsContent, this, new CallbackDispatcher2(14, this));

        // One subtraction maps a letterIndex in [lettersPerGroup, 2 * lettersPerGroup) into the
        // group range; with 10 letters per group, index 13 becomes 3.
        if (groupLetterIndex >= lettersPerGroup) {
            groupLetterIndex -= lettersPerGroup;
        }

        // The first tracing view is built before audio starts; the directions clip is passed
        // together with the current letter's sound.
        resetTracingView();
        SoundManager.getInstance().play(LocaleUtils.getLocalizedSound(this, R.raw.directions_write_the_letter), audioResourceAt(letterIndex), this);

        // The grey look matches the initial colorEnabled = true, the same look the toggle sets
        // when it turns colour on.
        colorButton.setColorFilter(getColor(R.color.color_tint_grey));
        colorButton.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
        ImageLoader.loadIcon(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
        // Back presses are routed to ActionCallback, registered against this activity's lifecycle.
        pendingTask = new ActionCallback(this, 25);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getId();
        touchView.getId();
        return true;
    }

    /**
     * Plays the head of strokePaths once: it removes the Path, animates 0 to 1 over strokeDuration
     * with HandMoveUpdateListener given 1, shows the hand and attaches StrokeAnimationListener
     * given 1; a null or empty list does nothing.
     */
    public final void animateNextPath() {
        if (strokePaths != null && !strokePaths.isEmpty()) {
            Path path = (Path) strokePaths.get(0);
            strokePaths.remove(0);
            strokeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            strokeAnimator.addUpdateListener(new HandMoveUpdateListener(this, path,1 ));
            strokeAnimator.setDuration(strokeDuration);
            strokeAnimator.start();
            handImage.setVisibility(View.VISIBLE);
            strokeAnimator.addListener(new StrokeAnimationListener(this, 1));
        }
    }

    /**
     * Works like animateNextPath but takes from pendingStrokes, where each StrokePath carries its
     * own duration, and passes 0 to both listeners; it overwrites strokeDuration, so a later
     * animateNextPath reuses this entry's duration unless loadStrokePath sets it again.
     */
    public final void animateQueuedPath() {
        if (pendingStrokes != null && !pendingStrokes.isEmpty()) {
            StrokePath entry = (StrokePath) pendingStrokes.get(0);
            Path path = entry.path;
            strokeDuration = entry.duration;
            pendingStrokes.remove(0);
            strokeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            strokeAnimator.addUpdateListener(new HandMoveUpdateListener(this, path,0 ));
            strokeAnimator.setDuration(strokeDuration);
            strokeAnimator.start();
            handImage.setVisibility(View.VISIBLE);
            strokeAnimator.addListener(new StrokeAnimationListener(this, 0));
        }
    }

    /**
     * Every letter change, reset and colour toggle ends here: stopTracing halts the hand and
     * timer, the old view stops drawing and is released, and a fresh TracingView loads the assets
     * for letterIndex with the current colorEnabled.
     */
    public final void resetTracingView() {
        stopTracing();
        if (tracingView != null) {
            tracingView.setAllow_draw(false);
        }
        if (tracingView != null) {
            tracingView.release();
        }
        // This branch runs only while no view exists yet, as on the first call from onCreate;
        // unlike the other branch it turns the anchor bitmap off after loading.
        if (tracingView == null) {
            tracingView = new TracingView(this);
            tracingView.set_processingPaint_color(getColor(R.color.colorPrimary));
            tracingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Index 0 places the tracing view beneath any other children of letterContent.
            letterContent.addView(tracingView, 0);
            String letterImg = letterImagePath();
            String traceSrc = tracePath();
            String jsonData = strokeFilePath();
            drawingReady = true;
            letterContent.setBackgroundColor(Color.WHITE);
            TracingAssets config = new TracingAssets();
            config.letterImagePath = letterImg;
            config.traceImagePath = traceSrc;
            config.strokeInfoPath = jsonData;
            tracingView.load(config, colorEnabled);
            tracingView.set_draw_anchorBitmap(false);
        } else {
            // Removing all children drops the released view before the new one is added, so
            // letterContent never holds two tracing views.
            letterContent.removeAllViews();
            tracingView = new TracingView(this);
            tracingView.set_processingPaint_color(getColor(R.color.colorPrimary));
            String imagePath = letterImagePath();
            String tracing_src = tracePath();
            drawingReady = true;
            letterContent.setBackgroundColor(Color.WHITE);
            String s_path = strokeFilePath();
            tracingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            letterContent.addView(tracingView, 0);
            TracingAssets config = new TracingAssets();
            config.letterImagePath = imagePath;
            config.traceImagePath = tracing_src;
            config.strokeInfoPath = s_path;
            tracingView.load(config, colorEnabled);
        }
        // A new timer starts on each rebuild; the previous one was cancelled in stopTracing.
        letterTimer = new LetterTimer(this);
        letterTimer.start();

        // Tracing events from the new view are reported back to this activity through
        // TracingEventListener.
        tracingView.setTracingListener(new TracingEventListener(this));
    }

    /**
     * Dispatches by view id; next and back wrap both indices on their own ranges, so with
     * totalLetters 29, next from 28 goes to 0 and back from 0 goes to 28.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == finishButton.getId()) {
            // Set before the ad is shown so that onStop skips pausing interstitial ads until
            // onRestart clears it.
            hasPendingAction = true;
            interstitialAd.show_ads(this, new AdCallback(6, this, v, false));
        } else if (id == nextButton.getId()) {
            SoundPlayer.playClick(v);
            letterIndex = (letterIndex == totalLetters - 1) ? 0 : (letterIndex + 1);
            groupLetterIndex = (groupLetterIndex == lettersPerGroup - 1) ? 0 : (groupLetterIndex + 1);
            // The view is rebuilt before the sound plays, so the new letter's assets and its sound
            // both follow the updated letterIndex.
            resetTracingView();
            SoundManager.getInstance().play(this, audioResourceAt(letterIndex));
        } else if (id == backButton.getId()) {
            SoundPlayer.playClick(v);
            letterIndex = (letterIndex == 0) ? (totalLetters - 1) : (letterIndex - 1);
            groupLetterIndex = (groupLetterIndex == 0) ? (lettersPerGroup - 1) : (groupLetterIndex - 1);
            resetTracingView();
            SoundManager.getInstance().play(this, audioResourceAt(letterIndex));
        } else if (id == resetButton.getId()) {
            // Reset rebuilds the view for the same letter; neither index changes.
            resetTracingView();
            SoundPlayer.playEffect(v, R.raw.click_effect);
            SoundPlayer.playClick(v);
            Vibrator vibratorReset = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // API 26 and later use Haptics.clickEffect(); older devices fall back to a 20 ms
            // vibration.
            if (Build.VERSION.SDK_INT >= 26) {
                vibratorReset.vibrate(Haptics.clickEffect());
            } else {
                vibratorReset.vibrate(20);
            }
        } else if (id == colorButton.getId()) {
            SoundPlayer.playEffect(v, R.raw.click_effect);
            SoundPlayer.playClick(v);
            Vibrator vibratorColor = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                vibratorColor.vibrate(Haptics.clickEffect());
            } else {
                vibratorColor.vibrate(20);
            }
            // Turning colour on shows the grey look and turning it off shows the icon-colour look;
            // both rebuild the view so load receives the new flag.
            if (!colorEnabled) {
                colorEnabled = true;
                colorButton.setColorFilter(getColor(R.color.color_tint_grey));
                colorButton.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
                resetTracingView();
            } else {
                colorEnabled = false;
                colorButton.setColorFilter(getColor(R.color.icon_color));
                colorButton.setBackgroundResource(R.drawable.btn_back_home_square_icon_color_line);
                resetTracingView();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only progressId is saved; letterIndex comes back from the progress record in onCreate.
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // The timer is cancelled and the view released before the superclass tears down the
        // activity, and the banner is removed from adsContent.
        if (letterTimer != null) {
            letterTimer.cancel();
            letterTimer = null;
        }
        if (tracingView != null) {
            tracingView.release();
        }
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Any running Lottie animation is cancelled and its view detached; all sounds then stop
        // and the banner pauses.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            contentParent.removeView(lottieView);
        }
        SoundManager.getInstance().stopAll();
        Ads_Banner_View.onpasue(adsContent);
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Resumes interstitial ads and clears hasPendingAction, undoing the finish-button state
        // before the next onStop.
        AdInterstitialHelper.resumeAds();
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContent);
    }

    @Override
    public final void onStop() {
        // Interstitial ads pause on stop except while hasPendingAction is set by the finish
        // button.
        if (!hasPendingAction) {
            AdInterstitialHelper.pauseAds();
        }
        super.onStop();
    }


    /**
     * Repeats the colour toggle of onClick without the click sounds, and returns false so the long
     * press is not reported as consumed.
     */
    @Override
    public final boolean onLongClick(View v) {
        if (v.getId() == colorButton.getId()) {
            Vibrator vibratorColor = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                vibratorColor.vibrate(Haptics.clickEffect());
            } else {
                vibratorColor.vibrate(20);
            }
            if (!colorEnabled) {
                colorEnabled = true;
                colorButton.setColorFilter(getColor(R.color.color_tint_grey));
                colorButton.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
                resetTracingView();
            } else {
                colorEnabled = false;
                colorButton.setColorFilter(getColor(R.color.icon_color));
                colorButton.setBackgroundResource(R.drawable.btn_back_home_square_icon_color_line);
                resetTracingView();
            }
        }
        return false;
    }

    /**
     * Builds the letter image path for letterIndex: ar and en pass the prefix
     * letter/tracing_<language>_letter_ and the index to buildPathWithIndex, while other languages
     * look the name up in letterImageNames, so es at index 14 gets tracing_en_letter_13_es under
     * letter/.
     */
    public final String letterImagePath() {
        // Only Arabic and English assets follow the indexed naming scheme
        if (!AppConstants.language.equals("ar") && !AppConstants.language.equals("en")) {
            return ImageLoader.buildPath(new StringBuilder("letter/"), letterImageNames[letterIndex], ".webp");
        }
        StringBuilder imgSb = new StringBuilder("letter/tracing_").append(AppConstants.language).append("_letter_");
        return ImageLoader.buildPathWithIndex(letterIndex, ".webp", imgSb);
    }

    /**
     * Same selection as letterImagePath for the stroke-point JSON, using the prefix
     * strokes/pointsinfo_<language>_ or strokeFileNames; the result becomes the strokeInfoPath of
     * TracingAssets.
     */
    public final String strokeFilePath() {
        if (!AppConstants.language.equals("ar") && !AppConstants.language.equals("en")) {
            return ImageLoader.buildPath(new StringBuilder("strokes/"), strokeFileNames[letterIndex], ".json");
        }
        StringBuilder strokeSb = new StringBuilder("strokes/pointsinfo_").append(AppConstants.language).append("_");
        return ImageLoader.buildPathWithIndex(letterIndex, ".json", strokeSb);
    }

    /**
     * Same selection for the trace image, using the prefix trace/tracing_<language>_ or
     * traceImageNames.
     */
    public final String tracePath() {
        if (!AppConstants.language.equals("ar") && !AppConstants.language.equals("en")) {
            return ImageLoader.buildPath(new StringBuilder("trace/"), traceImageNames[letterIndex], ".webp");
        }
        StringBuilder tracePathSb = new StringBuilder("trace/tracing_").append(AppConstants.language).append("_");
        return ImageLoader.buildPathWithIndex(letterIndex, ".webp", tracePathSb);
    }

    /**
     * Sound resource ids indexed like letterIndex, built on the first audioResourceAt call and
     * reused afterwards, so a later language change does not rebuild it.
     */
    public int[] letterOrder;

    /**
     * Returns the sound id for a letter position, or 0 when index is past the end of letterOrder;
     * both arrays keep their ar defaults when the language is not ar, en or es.
     */
    public final int audioResourceAt(int index) {
        int[] arabicLetterOrder = AppConstants.extraSoundsAr;
        if (letterOrder == null) {
            LocaleUtils.getLanguage(this);
            if (AppConstants.language.equals("ar")) {
                arabicLetterOrder = AppConstants.extraSoundsAr;
            } else if (AppConstants.language.equals("en")) {
                arabicLetterOrder = AppConstants.extraSoundsEn;
            } else if (AppConstants.language.equals("es")) {
                arabicLetterOrder = AppConstants.extraSoundsEs;
            }
            int[] digitOrder = AppConstants.letterSoundsAr;
            if (AppConstants.language.equals("ar")) {
                digitOrder = AppConstants.letterSoundsAr;
            } else if (AppConstants.language.equals("en")) {
                digitOrder = AppConstants.letterSoundsEn;
            } else if (AppConstants.language.equals("es")) {
                digitOrder = AppConstants.letterSoundsEs;
            }
            // Non-Arabic languages repeat the letter sounds for both letter sets
            if (AppConstants.language.equals("ar")) {
                // For ar the array is digitOrder followed by arabicLetterOrder; with 10 and 9
                // entries, index 12 gives arabicLetterOrder[2].
                int[] result = new int[digitOrder.length + arabicLetterOrder.length];
                System.arraycopy(digitOrder, 0, result, 0, digitOrder.length);
                System.arraycopy(arabicLetterOrder, 0, result, digitOrder.length, arabicLetterOrder.length);
                letterOrder = result;
            } else {
                // For other languages it is digitOrder twice, then arabicLetterOrder; with 10 and
                // 9 entries the array has 29, index 13 gives digitOrder[3] and index 25 gives
                // arabicLetterOrder[5].
                int[] result = new int[digitOrder.length + arabicLetterOrder.length + digitOrder.length];
                System.arraycopy(digitOrder, 0, result, 0, digitOrder.length);
                System.arraycopy(digitOrder, 0, result, digitOrder.length, digitOrder.length);
                System.arraycopy(arabicLetterOrder, 0, result, digitOrder.length + digitOrder.length, arabicLetterOrder.length);
                letterOrder = result;
            }
        }
        return index < letterOrder.length ? letterOrder[index] : 0;
    }

    /**
     * Halts all guidance without changing letterIndex: hides the hand, cancels the timer, stops
     * the animator and empties strokePaths so no queued Path plays afterwards.
     */
    public final void stopTracing() {
        handImage.setVisibility(View.INVISIBLE);
        if (letterTimer != null) {
            letterTimer.cancel();
            letterTimer = null;
        }
        if (strokeAnimator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel() notifies
            // onAnimationEnd, which would otherwise call into StrokeAnimationListener.
            strokeAnimator.removeAllListeners();
            strokeAnimator.cancel();
            strokeAnimator = null;
        }
        if (strokePaths != null) {
            strokePaths.clear();
        }
        if (tracingView != null) {
            // The anchor bitmap is switched on again once guidance stops; the first-build branch
            // of resetTracingView switches it off on the new view.
            tracingView.set_draw_anchorBitmap(true);
        }
    }


    /**
     * Turns one stroke's points into a Path and plays it at once: strokePaths is cleared or
     * created so only this Path is queued, strokeDuration becomes i, and animateNextPath takes it;
     * null data returns with nothing changed.
     */
    public static void loadStrokePath(Drawing_Alphabet_Tracing activity, StrokeLoader.StrokeData data, int i) {
        if (data == null) {
            return;
        }
        if (activity.strokePaths != null) {
            activity.strokePaths.clear();
        } else {
            activity.strokePaths = new ArrayList<>();
        }

        activity.strokeDuration = i;
        List<String> list = data.points;
        Path path = new Path();
        // The shared counter is reset before the loop so loopLimitReached starts afresh for this
        // stroke; the loop stops early once it reports true.
        LocaleUtils.loopCounter = 0;
        for (int pointIndex = 0; pointIndex < list.size() && !LocaleUtils.loopLimitReached(); pointIndex++) {
            // Each point is an "x,y" string, so "10.5,20" gives x 10.5 and y 20; a point without a
            // comma throws ArrayIndexOutOfBoundsException and a non-numeric part throws
            // NumberFormatException.
            String[] coords = list.get(pointIndex).split(",");
            float x = (float) Double.parseDouble(coords[0]);
            float y = (float) Double.parseDouble(coords[1]);
            // The first point starts the path and places the hand there, and each later point adds
            // a straight segment; an empty list leaves an empty Path that is still added and
            // animated.
            if (pointIndex == 0) {
                path.moveTo(x, y);
                activity.handImage.setX(x);
                activity.handImage.setY(y);
            } else {
                path.lineTo(x, y);
            }
        }
        activity.strokePaths.add(path);
        activity.animateNextPath();
    }
}
