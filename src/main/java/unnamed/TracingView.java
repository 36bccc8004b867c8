package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The letter the child traces: the letter picture with its dotted guide, the child's lines on top,
 * and the strokes of the letter to follow in order. A stroke is done when the finger has passed
 * close to each of its points in turn; when the last stroke is done the listener hears that the
 * letter is finished. Stroke points are in the picture's pixels, and the view takes the picture's
 * size, so they are the view's pixels too.
 */
public class TracingView extends View {
    /** What the screen hears from the view. */
    public interface Listener {
        /** The finger went down on the letter. */
        void onTraceStarted();

        /** Stroke {@code index} has been traced. */
        void onStrokeTraced(int index);

        /** Every stroke of the letter has been traced. */
        void onLetterTraced();
    }

    /** How near (in pixels) the finger must pass to a stroke point to reach it. */
    public static final float TOLERANCE = 45f;

    private final Paint processingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path currentPath = new Path();
    private final List<Path> donePaths = new ArrayList<>();
    private Bitmap letterBitmap;
    private Bitmap traceBitmap;
    private List<StrokeLoader.StrokeData> strokes = new ArrayList<>();
    private int strokeIndex;
    private int pointIndex;
    private boolean allowDraw = true;
    private boolean drawAnchor = true;
    /** When true, only lines that stay near the stroke being traced are drawn. */
    private boolean followStrokes = true;
    private Listener listener;

    public TracingView(Context context) {
        super(context);
        processingPaint.setStyle(Paint.Style.STROKE);
        processingPaint.setStrokeCap(Paint.Cap.ROUND);
        processingPaint.setStrokeJoin(Paint.Join.ROUND);
        processingPaint.setStrokeWidth(28f);
        processingPaint.setColor(Color.BLUE);
        donePaint.set(processingPaint);
        anchorPaint.setColor(Color.RED);
    }

    public void setTracingListener(Listener listener) {
        this.listener = listener;
    }

    public void setAllow_draw(boolean allow) {
        allowDraw = allow;
    }

    public void set_processingPaint_color(int color) {
        processingPaint.setColor(color);
        donePaint.setColor(color);
        invalidate();
    }

    /** Whether the start of the next stroke is marked with a dot. */
    public void set_draw_anchorBitmap(boolean draw) {
        drawAnchor = draw;
        invalidate();
    }

    /** Loads the letter's pictures and strokes; {@code follow} keeps lines to the stroke being traced. */
    public void loadLetter(TracingAssets assets, boolean follow) {
        release();
        followStrokes = follow;
        letterBitmap = readBitmap(assets.letterImagePath);
        traceBitmap = readBitmap(assets.traceImagePath);
        strokes = StrokeLoader.load(getContext(), assets.strokeInfoPath);
        strokeIndex = 0;
        pointIndex = 0;
        allowDraw = true;
        requestLayout();
        invalidate();
    }

    /** Same as {@link #loadLetter(TracingAssets, boolean)}. */
    public void load(TracingAssets assets, boolean follow) {
        loadLetter(assets, follow);
    }

    /** The stroke the child has to trace next, or null when the letter is done or has none. */
    public StrokeLoader.StrokeData getCurrentStroke() {
        return strokeIndex < strokes.size() ? strokes.get(strokeIndex) : null;
    }

    /** Stops taking touches and lets go of the pictures. */
    public void release() {
        allowDraw = false;
        currentPath.reset();
        donePaths.clear();
        if (letterBitmap != null) {
            letterBitmap.recycle();
            letterBitmap = null;
        }
        if (traceBitmap != null) {
            traceBitmap.recycle();
            traceBitmap = null;
        }
    }

    /** Same as {@link #release()}. */
    public void stopTracing() {
        release();
    }

    private Bitmap readBitmap(String assetPath) {
        if (assetPath == null) {
            return null;
        }
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap base = letterBitmap != null ? letterBitmap : traceBitmap;
        if (base == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(base.getWidth(), widthMeasureSpec), resolveSize(base.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letterBitmap != null) {
            canvas.drawBitmap(letterBitmap, 0, 0, bitmapPaint);
        }
        if (traceBitmap != null) {
            canvas.drawBitmap(traceBitmap, 0, 0, bitmapPaint);
        }
        for (Path path : donePaths) {
            canvas.drawPath(path, donePaint);
        }
        canvas.drawPath(currentPath, processingPaint);
        float[] next = nextPoint();
        if (drawAnchor && next != null) {
            canvas.drawCircle(next[0], next[1], TOLERANCE / 2, anchorPaint);
        }
    }

    /** The next point to reach, as {x, y}, or null. */
    private float[] nextPoint() {
        StrokeLoader.StrokeData stroke = getCurrentStroke();
        if (stroke == null || pointIndex >= stroke.points.size()) {
            return null;
        }
        try {
            String[] xy = stroke.points.get(pointIndex).split(",");
            return new float[]{Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowDraw) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath.moveTo(x, y);
                if (listener != null) {
                    listener.onTraceStarted();
                }
                reach(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                float[] next = nextPoint();
                boolean near = next == null || Math.hypot(next[0] - x, next[1] - y) < TOLERANCE * 3;
                if (!followStrokes || near) {
                    currentPath.lineTo(x, y);
                } else {
                    currentPath.moveTo(x, y);
                }
                reach(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                donePaths.add(new Path(currentPath));
                currentPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** Moves on along the stroke when the finger is near its next point. */
    private void reach(float x, float y) {
        float[] next = nextPoint();
        while (next != null && Math.hypot(next[0] - x, next[1] - y) < TOLERANCE) {
            pointIndex++;
            StrokeLoader.StrokeData stroke = getCurrentStroke();
            if (stroke != null && pointIndex >= stroke.points.size()) {
                int done = strokeIndex;
                strokeIndex++;
                pointIndex = 0;
                if (listener != null) {
                    listener.onStrokeTraced(done);
                }
                if (strokeIndex >= strokes.size()) {
                    allowDraw = false;
                    if (listener != null) {
                        listener.onLetterTraced();
                    }
                    return;
                }
            }
            next = nextPoint();
        }
    }
}
