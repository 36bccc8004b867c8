package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The canvas of the letter drawing page: the child's strokes, painted with the fragment's paint
 * (colour, width, or the eraser), go into an offscreen bitmap. Each stroke is kept for undo; the
 * backup bitmap holds what was saved before, which undo puts back under the strokes.
 */
public class DrawingView extends View {
    public final DrawingAlphabetFragment fragment;
    /** What has been drawn; {@link #bitmap} is the same picture, as the saver calls it. */
    public Bitmap drawingBitmap;
    public Bitmap bitmap;
    /** The drawing as last saved, or null. */
    public Bitmap backupBitmap;
    public Canvas drawingCanvas;
    /** Paints the finger's trace while it moves. */
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ArrayList<DrawnStroke> strokes = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Path path;

    public DrawingView(DrawingAlphabetFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        overlayPaint.setColor(Color.BLACK);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setStrokeWidth(2f);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap fresh = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fresh);
        if (drawingBitmap != null && !drawingBitmap.isRecycled()) {
            canvas.drawBitmap(drawingBitmap, 0, 0, null);
            drawingBitmap.recycle();
        }
        drawingBitmap = fresh;
        bitmap = fresh;
        drawingCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawingBitmap != null && !drawingBitmap.isRecycled()) {
            canvas.drawBitmap(drawingBitmap, 0, 0, bitmapPaint);
        }
        if (path != null && fragment.paint.getXfermode() == null) {
            canvas.drawPath(path, fragment.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawingCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.lineTo(x, y);
                    if (fragment.paint.getXfermode() != null) {
                        drawingCanvas.drawPath(path, fragment.paint);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    path.lineTo(x, y);
                    drawingCanvas.drawPath(path, fragment.paint);
                    strokes.add(new DrawnStroke(path, fragment.paint.getColor(), fragment.paint.getStrokeWidth(), fragment.paint.getXfermode()));
                    path = null;
                    fragment.undoButton.setAlpha(1f);
                    fragment.undoButton.setEnabled(true);
                    fragment.saveButton.setActivated(true);
                    fragment.shareButton.setActivated(true);
                    fragment.saveReady = true;
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
