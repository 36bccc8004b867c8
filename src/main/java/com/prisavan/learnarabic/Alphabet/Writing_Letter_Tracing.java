/*
 * Runs a letter-tracing screen that shows one letter at a time, builds a fresh TracingView for it
 * and lets the user step forward and back through the letters. onCreate checks the database, reads
 * the saved position and tutorial state from a progress row, and then calls restartTracing, which
 * every navigation and mode change also calls. Two indices move together: letterIndex picks the
 * letter, trace and stroke assets, and itemIndex picks the letter sound. loadStrokes,
 * animateNextPath and animateNextSegment share the pathQueue, segmentQueue, duration, animator and
 * startDot fields to animate a stroke path. clearAnimation stops that animation and onDestroy
 * tears it down.
 */
package com.prisavan.learnarabic.Alphabet;

import actions.BackAction;

import adview.BannerView;

import banner.BannerAds;

import base.BaseActivity;

import callbacks.BannerCallback;

import config.LanguageConfig;

import data.ProgressEntry;

import database.AppDatabase;

import drawing.TracingView;

import haptics.Vibrations;

import imaging.ImageLoader;

import interstitial.InterstitialAds;

import listeners.TooltipListener;

import model.TracingConfig;

import sound.SoundPlayer;

import strokes.StrokeData;

import text.Strings;

import tooltip.TooltipView;

import tracing.IconTarget;
import tracing.PathAnimationListener;
import tracing.PathUpdateListener;
import tracing.StrokeSegment;
import tracing.TracingCallback;
import tracing.TracingTimer;

import util.AppRequests;
import util.AppUtils;

import android.animation.ValueAnimator;
import android.content.Intent;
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
import androidx.fragment.app.D_2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.o_2;
import com.google.android.gms.internal.ads.s2_2;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class Writing_Letter_Tracing extends BaseActivity implements View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Marks where a stroke begins: loadStrokes moves it to the first point, animation shows it,
     * and clearAnimation hides it.
     */
    public ImageView startDot;
    public FrameLayout tracingContainer;
    public TracingView tracingView;
    public View touchArea;
    /**
     * Timer started by restartTracing for each new letter; clearAnimation and onDestroy cancel it
     * and set it to null.
     */
    public CountDownTimer timer;
    public ValueAnimator animator;
    /**
     * Animation length in milliseconds, shared between loadStrokes, animateNextSegment and
     * animateNextPath; each writer overwrites the value the next animation uses.
     */
    public int duration = 0;
    /**
     * Raw lists: pathQueue holds Path objects and segmentQueue holds StrokeSegment objects, each
     * consumed from the head by the matching animate method.
     */
    public ArrayList pathQueue, segmentQueue;
    public boolean tracingReady = false;
    /**
     * Passed to TracingView.setup on every restart; a long press on toggleImage flips it and
     * rebuilds the view so the new mode applies.
     */
    public boolean highlightEnabled = true;
    public ImageView toggleImage, nextButton, previousButton, resetButton;
    public Image_View_Width_Same_Height_By_Width_Default backButton;
    public FrameLayout adContainer;
    /**
     * letterIndex indexes the asset arrays and ranges over 0 to letterCount-1; itemIndex indexes
     * letter sounds and ranges over 0 to pointsCount-1.
     */
    public int letterIndex = 0;
    public int itemIndex = 0;
    public ConstraintLayout rootLayout;
    public LottieAnimationView lottieView;
    public boolean ready = true;
    /**
     * letterCount is twice LanguageConfig.getLetterCount() for "en" and "es" and equal to it
     * otherwise; pointsCount is always equal to it.
     */
    public int letterCount, pointsCount;
    /**
     * Restored from the saved bundle when there is one, otherwise from the progress row, and
     * written back in onSaveInstanceState.
     */
    public int progress;

    public int spareCounter;

    /**
     * Asset names used only for languages other than "ar" and "en", indexed by letterIndex; the
     * "_es" entries sit after 13 and 39, so index 14 gives "tracing_en_letter_13_es" and index 15
     * gives "tracing_en_letter_14".
     */
    public final String[] letterImagePaths = {
            "tracing_en_letter_0", "tracing_en_letter_1", "tracing_en_letter_2", "tracing_en_letter_3", "tracing_en_letter_4",
            "tracing_en_letter_5", "tracing_en_letter_6", "tracing_en_letter_7", "tracing_en_letter_8", "tracing_en_letter_9",
            "tracing_en_letter_10", "tracing_en_letter_11", "tracing_en_letter_12", "tracing_en_letter_13", "tracing_en_letter_13_es",
            "tracing_en_letter_14", "tracing_en_letter_15", "tracing_en_letter_16", "tracing_en_letter_17", "tracing_en_letter_18",
            "tracing_en_letter_19", "tracing_en_letter_20", "tracing_en_letter_21", "tracing_en_letter_22", "tracing_en_letter_23",
            "tracing_en_letter_24", "tracing_en_letter_25", "tracing_en_letter_26", "tracing_en_letter_27", "tracing_en_letter_28",
            "tracing_en_letter_29", "tracing_en_letter_30", "tracing_en_letter_31", "tracing_en_letter_32", "tracing_en_letter_33",
            "tracing_en_letter_34", "tracing_en_letter_35", "tracing_en_letter_36", "tracing_en_letter_37", "tracing_en_letter_38",
            "tracing_en_letter_39", "tracing_en_letter_39_es", "tracing_en_letter_40", "tracing_en_letter_41", "tracing_en_letter_42",
            "tracing_en_letter_43", "tracing_en_letter_44", "tracing_en_letter_45", "tracing_en_letter_46", "tracing_en_letter_47",
            "tracing_en_letter_48", "tracing_en_letter_49", "tracing_en_letter_50", "tracing_en_letter_51"
    };

    /**
     * Same order as letterImagePaths, with the extra entries at the same positions, so one
     * letterIndex selects matching trace and letter images.
     */
    public final String[] tracingPaths = {
            "tracing_en_0", "tracing_en_1", "tracing_en_2", "tracing_en_3", "tracing_en_4", "tracing_en_5",
            "tracing_en_6", "tracing_en_7", "tracing_en_8", "tracing_en_9", "tracing_en_10", "tracing_en_11",
            "tracing_en_12", "tracing_en_13", "tracing_en_13_es", "tracing_en_14", "tracing_en_15", "tracing_en_16",
            "tracing_en_17", "tracing_en_18", "tracing_en_19", "tracing_en_20", "tracing_en_21", "tracing_en_22",
            "tracing_en_23", "tracing_en_24", "tracing_en_25", "tracing_en_26", "tracing_en_27", "tracing_en_28",
            "tracing_en_29", "tracing_en_30", "tracing_en_31", "tracing_en_32", "tracing_en_33", "tracing_en_34",
            "tracing_en_35", "tracing_en_36", "tracing_en_37", "tracing_en_38", "tracing_en_39", "tracing_en_39_es",
            "tracing_en_40", "tracing_en_41", "tracing_en_42", "tracing_en_43", "tracing_en_44", "tracing_en_45",
            "tracing_en_46", "tracing_en_47", "tracing_en_48", "tracing_en_49", "tracing_en_50", "tracing_en_51"
    };

    /**
     * Stroke files in the same order as the two image arrays; getStrokesPath reads this only for
     * languages other than "ar" and "en".
     */
    public final String[] strokePaths = {
            "pointsinfo_en_0", "pointsinfo_en_1", "pointsinfo_en_2", "pointsinfo_en_3", "pointsinfo_en_4",
            "pointsinfo_en_5", "pointsinfo_en_6", "pointsinfo_en_7", "pointsinfo_en_8", "pointsinfo_en_9",
            "pointsinfo_en_10", "pointsinfo_en_11", "pointsinfo_en_12", "pointsinfo_en_13", "pointsinfo_en_13_es",
            "pointsinfo_en_14", "pointsinfo_en_15", "pointsinfo_en_16", "pointsinfo_en_17", "pointsinfo_en_18",
            "pointsinfo_en_19", "pointsinfo_en_20", "pointsinfo_en_21", "pointsinfo_en_22", "pointsinfo_en_23",
            "pointsinfo_en_24", "pointsinfo_en_25", "pointsinfo_en_26", "pointsinfo_en_27", "pointsinfo_en_28",
            "pointsinfo_en_29", "pointsinfo_en_30", "pointsinfo_en_31", "pointsinfo_en_32", "pointsinfo_en_33",
            "pointsinfo_en_34", "pointsinfo_en_35", "pointsinfo_en_36", "pointsinfo_en_37", "pointsinfo_en_38",
            "pointsinfo_en_39", "pointsinfo_en_39_es", "pointsinfo_en_40", "pointsinfo_en_41", "pointsinfo_en_42",
            "pointsinfo_en_43", "pointsinfo_en_44", "pointsinfo_en_45", "pointsinfo_en_46", "pointsinfo_en_47",
            "pointsinfo_en_48", "pointsinfo_en_49", "pointsinfo_en_50", "pointsinfo_en_51"
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_writing_letter_tracing);

        // Runs before any view is bound; if the database is unavailable the splash screen opens,
        // this activity finishes, and the rest of setup is skipped.
        if (!AppDatabase.isAvailable(this)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        adContainer = findViewById(R.id.adView_Alphabet_Tracing);
        startDot = findViewById(R.id.dot_start);
        tracingContainer = findViewById(R.id.container_tracing_view);
        rootLayout = findViewById(R.id.root_layout);
        nextButton = findViewById(R.id.imageView_next);
        previousButton = findViewById(R.id.imageView_prev);
        backButton = findViewById(R.id.imageView_back);
        toggleImage = findViewById(R.id.imageView_switch);
        resetButton = findViewById(R.id.imageView_repeat);
        touchArea = findViewById(R.id.touchArea);
        // Touches on touchArea go to onTouch, which consumes every event.
        touchArea.setOnTouchListener(this);

        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        toggleImage.setOnLongClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        AppUtils.getLanguage(this);
        AppUtils.loadPreferences(this);
        toggleImage.setImageResource(R.drawable.close);
        navigatingInApp = false;

        // The key comes from the resource entry name of en_letters and selects the progress row
        // passed to findOrCreate below.
        String categoryKey = s2_2.q(
                getResources().getResourceEntryName(R.drawable.en_letters), 3, 0);

        ProgressEntry stateRow;
        // After recreation, progress comes from the bundle, so the value saved in
        // onSaveInstanceState wins over the database row; both branches still load the row for its
        // position and tutorial count.
        if (bundle != null) {
            progress = bundle.getInt("id_progress");
            String lang = AppUtils.getLanguage(this);
            int total = LanguageConfig.mode;
            // The row is sized with the letter count for "ar" and twice that for every other
            // language.
            int itemCount = (lang.equals("ar") ? LanguageConfig.getLetterCount() : LanguageConfig.getLetterCount() * 2);
            stateRow = AppDatabase.getInstance(this).progressDao()
                    .findOrCreate(itemCount, this, categoryKey);
        } else {
            String lang = AppUtils.getLanguage(this);
            int total = LanguageConfig.mode;
            int itemCount = (lang.equals("ar") ? LanguageConfig.getLetterCount() : LanguageConfig.getLetterCount() * 2);
            stateRow = AppDatabase.getInstance(this).progressDao()
                    .findOrCreate(itemCount, this, categoryKey);
            progress = stateRow.getProgress();
        }

        letterCount = (AppUtils.getLanguage(this).equals("en") ||
                AppUtils.getLanguage(this).equals("es"))
                ? LanguageConfig.getLetterCount() * 2 : LanguageConfig.getLetterCount();
        pointsCount = LanguageConfig.getLetterCount();

        // Both indices start at the stored position; itemIndex is folded into the sound range
        // below.
        itemIndex = letterIndex = stateRow.getPosition();

        InterstitialAds.load(this);

        BannerAds.load(this, adContainer, new BannerCallback(21, this));

        boolean isAdSent = adContainer
                .findViewWithTag("Banner_Ads_ADMOB") instanceof BannerView;
        // A position past the sound count is shifted down once, so if getLetterCount() were 28 and
        // the position 30, letterIndex stays 30 and itemIndex becomes 2.
        if (itemIndex >= pointsCount) {
            itemIndex -= pointsCount;
        }

        // First visit: show a hint anchored to the toggle image
        if (stateRow.getTutorialCount() == 0) {
            String tutorialText = getResources()
                    .getString(R.string.writing_letter_tracing_description);
            int textSize = (int) getResources()
                    .getDimension(R.dimen.default_text_size);
            TooltipListener tooltipAdapter = new TooltipListener(27, this);
            ImageView anchor = toggleImage;
            TooltipView dialog = new TooltipView(this, anchor);

            dialog.arrowType = 1;
            dialog.gravity = 2;
            dialog.alignment = 1;

            float density = getApplicationContext()
                    .getResources().getDisplayMetrics().density;
            dialog.setTitle(null);
            if (tutorialText != null) {
                dialog.setContentText(tutorialText);
            }
            if (textSize != 0) {
                dialog.setContentTextSize(textSize);
            }
            dialog.listener = tooltipAdapter;
            dialog.show();
        }

        // Must run after both indices are set, because it builds the asset paths from letterIndex;
        // the sound that follows uses itemIndex.
        restartTracing();

        SoundPlayer
                .getInstance().playSequence(
                        this,
                        AppUtils.readResource(this,
                                R.xml.json_en_tracing_manager),
                        LanguageConfig
                                .getLetterSound(itemIndex));

        // The cr4_color19 tint and brush icon match the initial highlightEnabled value of true,
        // the same pair onLongClick applies when it turns highlighting back on.
        toggleImage.setColorFilter(getResources().getColor(R.color.cr4_color19));

        o_2
                req = s2_2.r(R.drawable.brush,
                        ((AppRequests) com.bumptech.glide.c_2
                                .b(this)
                                .e(this))
                                .asImage());
        req.J(
                new IconTarget(this, toggleImage, 1),
                req);

        ((AppRequests) com.bumptech.glide.c_2
                .b(this).e(this))
                .loadResource(R.drawable.top_back_arrow)
                .into(backButton);

        getOnBackPressedDispatcher().addCallback(
                this,
                new D_2(
                        this,
                        true, 11));
    }

    @Override
    public void onClick(View view) {
        // Each branch compares against a view's id, so only the back, next, previous, toggle and
        // reset views trigger an action here.
        int viewId = view.getId();
        if (viewId == backButton.getId()) {
            // Set before the interstitial so onStop skips AppUtils.onAppStopped while this in-app
            // navigation is under way.
            navigatingInApp = true;
            InterstitialAds.showThen(this,
                    new BackAction(this, view, 24));

        } else if (viewId == nextButton.getId()) {
            // Each index wraps on its own range, so with letterCount 56 and pointsCount 28, Next
            // from letterIndex 55 and itemIndex 27 gives 0 and 0.
            if (letterIndex == letterCount - 1) {
                letterIndex = 0;
            } else {
                letterIndex++;
            }

            if (itemIndex == pointsCount - 1) {
                itemIndex = 0;
            } else {
                itemIndex++;
            }
            restartTracing();
            SoundPlayer.getInstance().play(this, LanguageConfig.getLetterSound(itemIndex));

        } else if (viewId == previousButton.getId()) {
            // Going back from 0 wraps to the last entry: letterIndex 0 becomes letterCount-1, and
            // likewise itemIndex becomes pointsCount-1.
            letterIndex = (letterIndex == 0 ? letterCount : letterIndex) - 1;
            itemIndex = (itemIndex == 0 ? pointsCount : itemIndex) - 1;
            restartTracing();
            SoundPlayer.getInstance().play(this, LanguageConfig.getLetterSound(itemIndex));

        } else {
            // Runs only while ready is true; it recolors the current view's paint and returns
            // before the reset check.
            if (viewId == toggleImage.getId() && ready) {
                tracingView.set_processingPaint_color(
                        getResources().getColor(R.color.cr1_color22));
                return;
            }
            if (viewId == resetButton.getId()) {
                restartTracing();
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Toggles highlight mode with a short vibration, using Vibrations.shortClick on API 26 and
        // later and a 20 ms vibration on older versions.
        if (view.getId() == toggleImage.getId()) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(Vibrations.shortClick());
            } else {
                vibrator.vibrate(20L);
            }
            if (!highlightEnabled) {
                highlightEnabled = true;
                toggleImage.setColorFilter(getResources().getColor(R.color.cr4_color19));
                o_2 req = s2_2.r(R.drawable.brush,
                        ((AppRequests) com.bumptech.glide.c_2.b(this).e(this)).asImage());
                req.J(
                        new IconTarget(this, toggleImage, 2),
                        req);
            } else {
                highlightEnabled = false;
                toggleImage.setColorFilter(getResources().getColor(R.color.cr4_color29));
                o_2 req = s2_2.r(R.drawable.hand,
                        ImageLoader.with(toggleImage).asImage());
                req.J(
                        new IconTarget(this, toggleImage, 0),
                        req);
            }
            // Rebuilding passes the new highlightEnabled value into TracingView.setup.
            restartTracing();
        }
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    /**
     * Stops any running animation, releases the current TracingView and builds a new one for
     * letterIndex, then starts a fresh timer and attaches a TracingCallback.
     */
    public final void restartTracing() {
        clearAnimation();
        TracingView tv = tracingView;
        if (tv != null) {
            tv.release();
        }
        // Taken only when no view exists yet; the container is left as it is and the anchor bitmap
        // is turned off after setup.
        if (tracingView == null) {
            ready = true;
            tracingView = new TracingView(this);
            tracingView.set_processingPaint_color(getResources().getColor(R.color.cr1_color22));
            tracingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Index 0 puts the tracing view beneath any other children of the container.
            tracingContainer.addView(tracingView, 0);
            tracingReady = true;
            tracingContainer.setBackgroundColor(-1);
            TracingConfig param = new TracingConfig(7, 0);
            param.letterImage = getLetterImagePath();
            param.traceImage = getTracingImagePath();
            param.strokesFile = getStrokesPath();
            tracingView.setup(param, highlightEnabled);
            tracingView.set_draw_anchorBitmap(false);
        } else {
            // Every child of the container is removed before the new view is added.
            tracingContainer.removeAllViews();
            ready = true;
            tracingView = new TracingView(this);
            tracingView.set_processingPaint_color(getResources().getColor(R.color.cr1_color22));
            TracingConfig param = new TracingConfig(7, 0);
            param.letterImage = getLetterImagePath();
            param.traceImage = getTracingImagePath();
            tracingReady = true;
            tracingContainer.setBackgroundColor(-1);
            param.strokesFile = getStrokesPath();
            tracingView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tracingContainer.addView(tracingView, 0);
            tracingView.setup(param, highlightEnabled);
        }

        // The timer and the tracing listener are attached only after setup, so both act on the
        // newly built view.
        timer = new TracingTimer(this).start();
        tracingView.setTracingListener(
                new TracingCallback(this));
    }

    /**
     * Returns true for every event, so each touch on touchArea is consumed here.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        int asis = touchArea.getId();
        return true;
    }

    /**
     * Hides the start dot, cancels the timer and animator, empties pathQueue and turns the anchor
     * bitmap back on for the current view.
     */
    public final void clearAnimation() {
        startDot.setVisibility(View.INVISIBLE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animator != null) {
            // Listeners are removed before cancel because cancel ends the animation, and an end
            // listener could otherwise chain into the next queued path.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        ArrayList arrayList = pathQueue;
        if (arrayList != null) {
            arrayList.clear();
        }
        TracingView tv = tracingView;
        if (tv != null) {
            tv.set_draw_anchorBitmap(true);
        }
    }

    /**
     * Takes the first queued path, animates it from 0 to 1 over the shared duration and shows the
     * start dot; an empty or null queue does nothing.
     */
    public final void animateNextPath() {
        if (pathQueue != null && !pathQueue.isEmpty()) {
            Path path = (Path) pathQueue.get(0);
            pathQueue.remove(0);
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(
                    new PathUpdateListener(this, path, 1));
            animator.setDuration(duration);
            animator.start();
            startDot.setVisibility(View.VISIBLE);
            // The end listener is attached after start; clearAnimation removes it before any
            // cancel.
            animator.addListener(new PathAnimationListener(this, 1));
        }
    }

    /**
     * Works like animateNextPath, except each StrokeSegment carries its own duration, which also
     * overwrites the shared field.
     */
    public final void animateNextSegment() {
        if (segmentQueue != null && !segmentQueue.isEmpty()) {
            StrokeSegment seg = (StrokeSegment) segmentQueue.get(0);
            Path path = seg.path;
            duration = seg.duration;
            segmentQueue.remove(0);
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(new PathUpdateListener(this, path, 0));
            animator.setDuration(duration);
            animator.start();
            startDot.setVisibility(View.VISIBLE);
            animator.addListener(new PathAnimationListener(this, 0));
        }
    }

    /**
     * Turns one stroke's points into a single Path, queues it in a cleared or new pathQueue and
     * starts animating it; a null stroke leaves everything unchanged.
     */
    public static void loadStrokes(Writing_Letter_Tracing tracing, StrokeData.Stroke strokeData, int duration) {
        if (strokeData != null) {
            ArrayList arrayList = tracing.pathQueue;
            if (arrayList != null) {
                arrayList.clear();
            } else {
                tracing.pathQueue = new ArrayList<>();
            }
            tracing.duration = duration;
            List<String> coords = strokeData.points;
            Path path = new Path();
            // The counter is reset so parseLimitReached can end the loop early for this stroke.
            AppUtils.parseCount = 0;

            // Each point is stored as "x,y"
            for (int i = 0; i < coords.size() && !AppUtils.parseLimitReached(); i++) {
                String coord = coords.get(i);
                // A point without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric
                // part throws NumberFormatException.
                float x = (float) Double.parseDouble(coord.split(",")[0]);
                float y = (float) Double.parseDouble(coord.split(",")[1]);
                // For points "10,20" and "30,40" the path moves to (10,20), the start dot is
                // placed there, and a line is drawn to (30,40).
                if (i == 0) {
                    path.moveTo(x, y);
                    tracing.startDot.setX(x);
                    tracing.startDot.setY(y);
                } else {
                    path.lineTo(x, y);
                }
            }

            // The path is queued even when no point was read, and then animated straight away.
            tracing.pathQueue.add(path);
            tracing.animateNextPath();
        }
    }

    /**
     * For "ar" and "en" the name comes from the language and letterIndex; other languages read
     * tracingPaths[letterIndex], so letterIndex must stay within that array.
     */
    public final String getTracingImagePath() {
        if (LanguageConfig.language.equals("ar") || LanguageConfig.language.equals("en")) {
            return Strings.concatInt(
                    new StringBuilder("trace/tracing_")
                            .append(LanguageConfig.language)
                            .append("_"),
                    letterIndex,
                    ".webp");
        }
        // Passes "trace/", the array entry and ".webp" to Strings.concat.
        String sb = Strings.concat(
                new StringBuilder("trace/"), tracingPaths[letterIndex], ".webp");
        return sb;
    }

    /**
     * Same rule as getTracingImagePath, using the "letter/" folder and letterImagePaths.
     */
    public final String getLetterImagePath() {
        if (LanguageConfig.language.equals("ar") || LanguageConfig.language.equals("en")) {
            return Strings.concatInt(
                    new StringBuilder("letter/tracing_")
                            .append(LanguageConfig.language)
                            .append("_letter_"),
                    letterIndex,
                    ".webp");
        }
        String asset = letterImagePaths[letterIndex];
        return Strings.concat(
                new StringBuilder("letter/"), asset, ".webp");
    }

    /**
     * Same rule again for the stroke JSON, using the "strokes/" folder and strokePaths.
     */
    public final String getStrokesPath() {
        if (LanguageConfig.language.equals("ar") || LanguageConfig.language.equals("en")) {
            return Strings.concatInt(
                    new StringBuilder("strokes/pointsinfo_")
                            .append(LanguageConfig.language)
                            .append("_"),
                    letterIndex,
                    ".json");
        } else {
            String sb = Strings.concat(
                    new StringBuilder("strokes/"),
                    strokePaths[letterIndex],
                    ".json");
            return sb;
        }
    }

    /**
     * The timer and animator are cancelled before the view is released, so neither can call into a
     * released view.
     */
    @Override
    public final void onDestroy() {
        CountDownTimer tmr = timer;
        if (tmr != null) {
            tmr.cancel();
            timer = null;
        }
        ValueAnimator anim = animator;
        if (anim != null) {
            anim.removeAllListeners();
            anim.removeAllUpdateListeners();
            anim.cancel();
            animator = null;
        }
        TracingView tv = tracingView;
        if (tv != null) {
            tv.release();
        }
        // Banner cleanup runs before super.onDestroy, while adContainer is still in place.
        BannerAds.destroy(adContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // If a Lottie view exists it is removed from rootLayout on every pause; sound and the
        // banner are stopped as well.
        LottieAnimationView lv = lottieView;
        if (lv != null) {
            lv.h();
            rootLayout.removeView(lottieView);
        }
        SoundPlayer.getInstance().stop();
        BannerAds.pause(adContainer);
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Clears the in-app navigation flag set by the back button, so a later onStop reports the
        // app as stopped again.
        AppUtils.onAppResumed();
        navigatingInApp = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BannerAds.resume(adContainer);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only progress is saved; the indices are read again from the progress row on recreation.
        outState.putInt("id_progress", progress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        // Skipped while navigatingInApp is true, so leaving through the back button does not count
        // as the app stopping.
        if (!navigatingInApp) {
            AppUtils.onAppStopped();
        }
        super.onStop();
    }
}
