/*
 * Shows one letter tracing screen inside the host activity and animates a hand image along the
 * letter's strokes. onStart reads letterIndex from the host, calls setupTracingView and plays the
 * direction sound. setupTracingView clears the hand animation and swaps in a new TracingView
 * loaded with the letter, trace and stroke-point paths; it then restarts the countdown timer and
 * attaches a listener that holds this fragment. loadStrokes fills pathQueue, and animateNextPath
 * or animateNextStroke pops the front entry and runs a ValueAnimator whose listeners also receive
 * this fragment. The reset button rebuilds the view, and a long press on the pen flips
 * vibrateEnabled and rebuilds it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;

public class LetterTracingFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Position read from the host activity in onStart. For ar and en it goes straight into the
     * file names; for other languages it indexes the three path tables, so it must lie in 0 to 53.
     */
    public int letterIndex = 0;

    /**
     * Set true each time setupTracingView builds a view. onClick only recolours the pen paint
     * while it is true.
     */
    public boolean tracingEnabled = true;
    /**
     * Passed to TracingView.loadLetter on each rebuild. onLongClick flips it, and onStart picks
     * the pen tint from it.
     */
    public boolean vibrateEnabled = true;

    public ImageView resetButton, penButton;
    public ImageView handImage;
    public FrameLayout letterContainer;
    /**
     * Milliseconds for the hand animation. loadStrokes sets it, and animateNextStroke overwrites
     * it with each stroke's own duration.
     */
    public int strokeDuration = 0;
    /**
     * pathQueue holds Path objects used by animateNextPath, and strokeQueue holds StrokePath
     * entries used by animateNextStroke. Both are consumed from the front.
     */
    public ArrayList pathQueue, strokeQueue;
    /**
     * The running hand animation, or null after resetTracing.
     */
    public ValueAnimator strokeAnimator = null;
    public CountDownTimer countDownTimer;
    public TracingView tracingView;
    /**
     * 54 names, indexed by letterIndex for languages other than ar and en. The _es entries at 14
     * and 41 shift the later names, so index 15 selects tracing_en_letter_14 and index 53 selects
     * tracing_en_letter_51.
     */
    public final String[] letterImagePaths = {
            "tracing_en_letter_0", "tracing_en_letter_1", "tracing_en_letter_2",
            "tracing_en_letter_3", "tracing_en_letter_4", "tracing_en_letter_5",
            "tracing_en_letter_6", "tracing_en_letter_7", "tracing_en_letter_8",
            "tracing_en_letter_9", "tracing_en_letter_10", "tracing_en_letter_11",
            "tracing_en_letter_12", "tracing_en_letter_13",
            "tracing_en_letter_13_es",
            "tracing_en_letter_14", "tracing_en_letter_15", "tracing_en_letter_16",
            "tracing_en_letter_17", "tracing_en_letter_18", "tracing_en_letter_19",
            "tracing_en_letter_20", "tracing_en_letter_21", "tracing_en_letter_22",
            "tracing_en_letter_23", "tracing_en_letter_24", "tracing_en_letter_25",
            "tracing_en_letter_26", "tracing_en_letter_27",
            "tracing_en_letter_28",
            "tracing_en_letter_29", "tracing_en_letter_30", "tracing_en_letter_31",
            "tracing_en_letter_32", "tracing_en_letter_33", "tracing_en_letter_34",
            "tracing_en_letter_35", "tracing_en_letter_36", "tracing_en_letter_37",
            "tracing_en_letter_38", "tracing_en_letter_39",
            "tracing_en_letter_39_es",
            "tracing_en_letter_40", "tracing_en_letter_41",
            "tracing_en_letter_42", "tracing_en_letter_43",
            "tracing_en_letter_44", "tracing_en_letter_45",
            "tracing_en_letter_46", "tracing_en_letter_47",
            "tracing_en_letter_48",
            "tracing_en_letter_49", "tracing_en_letter_50",
            "tracing_en_letter_51"
    };

    /**
     * Parallel to letterImagePaths with the same 54-entry layout, so one letterIndex picks
     * matching letter and trace files.
     */
    public final String[] traceImagePaths = {
            "tracing_en_0", "tracing_en_1", "tracing_en_2", "tracing_en_3",
            "tracing_en_4", "tracing_en_5", "tracing_en_6", "tracing_en_7",
            "tracing_en_8", "tracing_en_9", "tracing_en_10", "tracing_en_11",
            "tracing_en_12", "tracing_en_13", "tracing_en_13_es",
            "tracing_en_14", "tracing_en_15", "tracing_en_16", "tracing_en_17",
            "tracing_en_18", "tracing_en_19", "tracing_en_20", "tracing_en_21",
            "tracing_en_22", "tracing_en_23", "tracing_en_24", "tracing_en_25",
            "tracing_en_26", "tracing_en_27",
            "tracing_en_28", "tracing_en_29", "tracing_en_30", "tracing_en_31",
            "tracing_en_32", "tracing_en_33", "tracing_en_34", "tracing_en_35",
            "tracing_en_36", "tracing_en_37", "tracing_en_38", "tracing_en_39",
            "tracing_en_39_es",
            "tracing_en_40", "tracing_en_41", "tracing_en_42",
            "tracing_en_43", "tracing_en_44", "tracing_en_45",
            "tracing_en_46", "tracing_en_47", "tracing_en_48",
            "tracing_en_49", "tracing_en_50", "tracing_en_51"
    };

    /**
     * Stroke-point file names in the same order as the two image tables, with the _es entries at
     * the same indices.
     */
    public final String[] strokeInfoPaths = {
            "pointsinfo_en_0", "pointsinfo_en_1", "pointsinfo_en_2",
            "pointsinfo_en_3", "pointsinfo_en_4", "pointsinfo_en_5",
            "pointsinfo_en_6", "pointsinfo_en_7", "pointsinfo_en_8",
            "pointsinfo_en_9", "pointsinfo_en_10", "pointsinfo_en_11",
            "pointsinfo_en_12", "pointsinfo_en_13", "pointsinfo_en_13_es",
            "pointsinfo_en_14", "pointsinfo_en_15", "pointsinfo_en_16",
            "pointsinfo_en_17", "pointsinfo_en_18", "pointsinfo_en_19",
            "pointsinfo_en_20", "pointsinfo_en_21", "pointsinfo_en_22",
            "pointsinfo_en_23", "pointsinfo_en_24", "pointsinfo_en_25",
            "pointsinfo_en_26", "pointsinfo_en_27",
            "pointsinfo_en_28", "pointsinfo_en_29", "pointsinfo_en_30",
            "pointsinfo_en_31", "pointsinfo_en_32", "pointsinfo_en_33",
            "pointsinfo_en_34", "pointsinfo_en_35",
            "pointsinfo_en_36", "pointsinfo_en_37", "pointsinfo_en_38",
            "pointsinfo_en_39", "pointsinfo_en_39_es",
            "pointsinfo_en_40", "pointsinfo_en_41",
            "pointsinfo_en_42", "pointsinfo_en_43", "pointsinfo_en_44",
            "pointsinfo_en_45", "pointsinfo_en_46", "pointsinfo_en_47",
            "pointsinfo_en_48", "pointsinfo_en_49", "pointsinfo_en_50",
            "pointsinfo_en_51"
    };


    // Builds a single path from "x,y" points and starts animating the hand along it
    public static void loadStrokes(LetterTracingFragment fragment, StrokeLoader.StrokeData letterData, int strokeDuration) {
        // A null result leaves the old queue, duration and hand position untouched and starts
        // nothing.
        if (letterData == null) return;
        List<String> points = letterData.points;
        if (fragment.pathQueue != null) {
            fragment.pathQueue.clear();
        } else {
            fragment.pathQueue = new ArrayList();
        }
        fragment.strokeDuration = strokeDuration;
        Path path = new Path();
        // Every point goes into the one Path, so this call queues exactly one entry. An empty
        // points list queues an empty path and leaves the hand where it was.
        for (int i = 0; i < points.size(); i++) {
            // Each entry must be "x,y": "120.5,40" gives moveTo(120.5f, 40f). A missing comma
            // throws ArrayIndexOutOfBoundsException, and a non-number throws
            // NumberFormatException.
            String[] split = points.get(i).split(",");
            float x = (float) Double.parseDouble(split[0]);
            float y = (float) Double.parseDouble(split[1]);
            if (i == 0) {
                path.moveTo(x, y);
                // The hand is placed on the first point, so the animation begins where the stroke
                // does.
                fragment.handImage.setX(x);
                fragment.handImage.setY(y);
            } else {
                path.lineTo(x, y);
            }
        }
        fragment.pathQueue.add(path);
        // Pops the path just added and animates the hand along it.
        fragment.animateNextPath();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views here. Listeners and the tracing view wait for onStart, which needs
        // these fields set.
        View view = inflater.inflate(R.layout.fragment_alphabet_writing_letter_tracing, container, false);
        ConstraintLayout contentLayout = view.findViewById(R.id.activity_writing_letter_layout_content_parent);
        penButton = view.findViewById(R.id.bluw_drow);
        resetButton = view.findViewById(R.id.cresssaes);
        handImage = view.findViewById(R.id.activity_writing_letter_hand);
        letterContainer = view.findViewById(R.id.activity_writing_letter_letter_content);
        return view;
    }

    @Override
    public final void onPause() {
        // Tracing stops before the fragment pauses. The view itself stays until the next
        // setupTracingView replaces it.
        if (tracingView != null) {
            tracingView.stopTracing();
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing the field after cancel lets setupTracingView skip the cancel when it next
        // builds a timer.
        SoundManager.getInstance().stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listeners are attached before the host checks, so both buttons answer even when an early
        // return skips loading.
        resetButton.setOnClickListener(this);
        penButton.setOnLongClickListener(this);
        if (getHostActivity() == null) {
            return;
        }

        LocaleUtils.applyLocale(getHostActivity());
        LocaleUtils.applyLayoutDirection(getHostActivity());
        // The host must be All_Alphabet_Activity; any other activity throws ClassCastException
        // here.
        All_Alphabet_Activity activity = (All_Alphabet_Activity) getHostActivity();
        if (activity == null) {
            return;
        }
        letterIndex = activity.position;
        // The tracing view is rebuilt on every start with the letter index just read.
        setupTracingView();

        // Hands SoundManager the localized direction sound and the counting voice for this letter
        // index.
        SoundManager.getInstance().play(
                LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_write_the_letter), LetterData.getCountingVoice(letterIndex), getHostActivity());
        if (getHostContext() == null) {
            return;
        }
        // Tint and outline match the look onLongClick gives for the current vibration setting.
        penButton.setColorFilter(getHostContext().getColor(vibrateEnabled ? R.color.color_tint_grey : R.color.icon_color));
        penButton.setBackgroundResource(vibrateEnabled ? R.drawable.btn_back_home_square_gray_line : R.drawable.btn_back_home_square_icon_color_line);
    }

    public final void setupTracingView() {
        // Cancels any hand animation and empties its queue before the view is replaced.
        resetTracing();
        if (tracingView != null) {
            tracingView.stopTracing();
        }

        // Both branches build a new TracingView. This branch runs only when no view exists yet;
        // the other first removes every child of the container, so the old view is detached.
        if (tracingView == null) {
            tracingEnabled = true;
            tracingView = new TracingView(getHostActivity());
            // With no context, the new view is stored but never added or loaded, and the timer and
            // tracing listener below are not set up.
            if (getHostContext() == null) {
                return;
            }
            tracingView.set_processingPaint_color(getHostContext().getColor(R.color.colorPrimary));
            tracingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Index 0 places the view first among the container's children, so it is drawn beneath
            // any others.
            letterContainer.addView(tracingView, 0);
            TracingAssets assets = new TracingAssets();
            assets.letterImagePath = getLetterImagePath();
            assets.traceImagePath = getTraceImagePath();
            assets.strokeInfoPath = getStrokeInfoPath();
            // The vibration setting goes into the view at load time, which is why toggling it
            // needs a rebuild.
            tracingView.loadLetter(assets, vibrateEnabled);
            tracingView.set_draw_anchorBitmap(false);

        } else {
            letterContainer.removeAllViews();
            tracingView.stopTracing();
            tracingEnabled = true;
            tracingView = new TracingView(getHostActivity());
            if (getHostContext() == null) {
                return;
            }
            tracingView.set_processingPaint_color(getHostContext().getColor(R.color.colorPrimary));
            TracingAssets assets = new TracingAssets();
            assets.letterImagePath = getLetterImagePath();
            assets.traceImagePath = getTraceImagePath();
            assets.strokeInfoPath = getStrokeInfoPath();
            tracingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            letterContainer.addView(tracingView, 0);
            tracingView.loadLetter(assets, vibrateEnabled);
            tracingView.set_draw_anchorBitmap(false);
        }
        // The old timer is cancelled so that only one countdown runs per tracing view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new TracingCountDownTimer(this).start();
        // The listener is attached after the letter is loaded and the timer started.
        tracingView.setTracingListener(new FragmentTracingListener(this));
    }


    // Arabic and English assets are named by letter index; other languages use the lookup tables
    public final String getLetterImagePath(){
        // For ar and en, the prefix letter/tracing_<language>_letter_, letterIndex and .webp go to
        // ImageLoader.appendIndex. Otherwise the table entry is used, so index 15 names
        // tracing_en_letter_14 there rather than 15.
        if (LetterData.language.equals("ar")
                || LetterData.language.equals("en")) {
            return ImageLoader.appendIndex(letterIndex, ".webp", new StringBuilder("letter/tracing_").append(LetterData.language).append("_letter_"));
        }
        return ImageLoader.appendAll(new StringBuilder("letter/"), letterImagePaths[letterIndex], ".webp");
    }

    /**
     * Follows the same rule as getLetterImagePath, using trace/tracing_<language>_ for ar and en,
     * or traceImagePaths otherwise.
     */
    public final String getTraceImagePath(){
        if (LetterData.language.equals("ar")
                || LetterData.language.equals("en")) {
            return ImageLoader.appendIndex(letterIndex, ".webp", new StringBuilder("trace/tracing_").append(LetterData.language).append("_"));
        }
        return ImageLoader.appendAll(new StringBuilder("trace/"), traceImagePaths[letterIndex], ".webp");
    }

    /**
     * Follows the same rule again for the stroke-point file, using .json and either
     * strokes/pointsinfo_<language>_ or strokeInfoPaths.
     */
    public final String getStrokeInfoPath(){
        if (LetterData.language.equals("ar")
                || LetterData.language.equals("en")) {
            return ImageLoader.appendIndex(letterIndex, ".json", new StringBuilder("strokes/pointsinfo_").append(LetterData.language).append("_"));
        }
        return ImageLoader.appendAll(new StringBuilder("strokes/"), strokeInfoPaths[letterIndex], ".json");
    }

    public final void resetTracing() {
        handImage.setVisibility(View.INVISIBLE);
        if (strokeAnimator != null) {
            // cancel() notifies listeners of both cancel and end, so removing them first keeps
            // PanelAnimatorListener from reacting to this stop.
            strokeAnimator.removeAllListeners();
            strokeAnimator.cancel();
            strokeAnimator = null;
        }
        ArrayList arrayList = pathQueue;
        if (arrayList != null) {
            arrayList.clear();
        }
        TracingView tracingView = this.tracingView;
        if (tracingView != null) {
            // Turns anchor drawing back on after a reset. setupTracingView later sets it false on
            // the new view.
            tracingView.set_draw_anchorBitmap(true);
        }
    }

    public final void animateNextPath() {
        // A null or empty queue starts nothing and leaves the hand's visibility as it is.
        if (pathQueue != null && !pathQueue.isEmpty()) {
            Path path = (Path) pathQueue.get(0);
            pathQueue.remove(0);
            // The animator runs from 0 to 1 over strokeDuration ms, and HandMoveUpdateListener
            // gets the fragment, the path and mode 0. A duration of 0 jumps straight to the end
            // value.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            strokeAnimator = ofFloat;
            ofFloat.addUpdateListener(new HandMoveUpdateListener(this, path, 0));
            strokeAnimator.setDuration(strokeDuration);
            strokeAnimator.start();
            handImage.setVisibility(View.VISIBLE);
            // The end listener gets mode 0, matching the update listener. animateNextStroke passes
            // 1 to both.
            strokeAnimator.addListener(new PanelAnimatorListener(this, 0));
        }
    }

    public final void animateNextStroke() {
        if (strokeQueue != null && !strokeQueue.isEmpty()) {
            StrokePath stroke = (StrokePath) strokeQueue.get(0);
            Path path = stroke.path;
            // Each stroke carries its own duration, which replaces the shared field before the
            // animator reads it.
            strokeDuration = stroke.duration;
            strokeQueue.remove(0);
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            strokeAnimator = ofFloat;
            ofFloat.addUpdateListener(new HandMoveUpdateListener(this, path, 1));
            strokeAnimator.setDuration(strokeDuration);
            strokeAnimator.start();
            handImage.setVisibility(View.VISIBLE);
            strokeAnimator.addListener(new PanelAnimatorListener(this, 1));
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The pen only recolours the paint while tracing is enabled. Reset always rebuilds the
        // tracing view.
        if (id == penButton.getId() && tracingEnabled) {
            if (getHostContext() == null) {
                return;
            }
            tracingView.set_processingPaint_color(getHostContext().getColor(R.color.colorPrimary));
        } else if (id == resetButton.getId()) {
            setupTracingView();
        }
    }

    // Long press toggles the mode and rebuilds the tracing view
    @Override
    public final boolean onLongClick(View view) {
        if (view.getId() == penButton.getId()) {
            Vibrator vibrator = (Vibrator) getHostActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // Haptics.clickEffect() is used from API 26; older versions get a plain 20 ms
            // vibration.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(Haptics.clickEffect());
            } else {
                vibrator.vibrate(20L);
            }
            // Both branches flip vibrateEnabled before calling setupTracingView, so the rebuilt
            // view loads with the new setting. The pen look then follows onStart's mapping: grey
            // tint and grey outline when enabled.
            if (!vibrateEnabled) {
                vibrateEnabled = true;
                ImageView penImg = penButton;
                if (getHostContext() != null) {
                    penImg.setColorFilter(getHostContext().getColor(R.color.color_tint_grey));
                }
                penImg.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
                setupTracingView();
            } else {
                vibrateEnabled = false;
                setupTracingView();
                ImageView penImg = penButton;
                if (getHostContext() != null) {
                    penImg.setColorFilter(getHostContext().getColor(R.color.icon_color));
                }
                penButton.setBackgroundResource(R.drawable.btn_back_home_square_icon_color_line);
            }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
