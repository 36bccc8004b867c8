/*
 * Provides a touch drawing surface backed by an off-screen bitmap. onSizeChanged creates or loads
 * that bitmap once the view has a size and sets ready, and only then does onDraw show it.
 * onTouchEvent turns each gesture into a free stroke, a region fill or a bitmap stamp. It commits
 * each one to the backing canvas and appends a DrawingStroke snapshot to clip_BmpMode_History.
 * While a stroke is in progress it lives only in strokePath, which onDraw overlays on the bitmap
 * with a cursor ring. The setters and loadPattern reconfigure the shared paint_of_canvas, which
 * each saved stroke copies.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.view.MotionEvent;
import android.view.View;

import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet;
import com.prisavan.learnarabic.Game.Drawing_Coloring.Drawing_Coloring;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class DrawingCanvasView extends View {
    /**
     * Supplies kind and path to onSizeChanged; a kind of 1 with an existing file at path restores
     * that image instead of starting blank.
     */
    public DrawingProgress levelSave;
    public final Activity activity;
    /**
     * Persistent drawing surface; canvas is bound to it, so everything committed through canvas
     * lands here, and onDraw blits it each frame.
     */
    public Bitmap bitmap;
    /**
     * Created in onSizeChanged over bitmap; the touch handlers commit finished strokes, fills and
     * stamps through it.
     */
    public Canvas canvas;
    /**
     * Shared brush: the setters change its style, width, color, shader and xfermode, and
     * saveStroke copies it into each history entry.
     */
    public final Paint paint_of_canvas;
    /**
     * Gray ring drawn at the cursor with a radius of half the brush width, so the brush size shows
     * under the finger.
     */
    public final Paint outline_of_canvas;
    /**
     * Mutable copy of the restored image, taken right after loading and kept apart from bitmap, so
     * later drawing does not alter it.
     */
    public Bitmap backupBitmap;
    public Path strokePath = new Path(); // stroke being drawn
    /**
     * Image placed by a tap while shaderEnabled is true; each tap copies it, so the history entry
     * does not share it.
     */
    public Bitmap stampBitmap;



    /**
     * Holds the region path used as the clip while clip_mode is 1; ACTION_DOWN in drawing mode 2
     * replaces it with the touched region.
     */
    public final DrawingStroke clip_mode_Xrefer = new DrawingStroke();
    /**
     * Ordered record of committed strokes, fills and stamps; entries are appended at commit time
     * and nothing in this class removes them.
     */
    public final ArrayList<DrawingStroke> clip_BmpMode_History = new ArrayList<>();
    /**
     * When 1, onDraw and ACTION_UP clip the stroke to clip_mode_Xrefer.path; any other value draws
     * unclipped.
     */
    public int clip_mode = 0;
    /**
     * Pen widths in dp, chosen by index in set_paint_size_index_pen; an index outside 0 to 3
     * throws.
     */
    public final int[] penWidths = {14, 20, 30, 40};
    /**
     * Pattern tile sizes in dp, also used as the stroke width, chosen by index in loadPattern.
     */
    public final int[] patternSizes = {14, 20, 30, 40};
    /**
     * Regions hit-tested by index; a touch selects the first region whose bounding rectangle
     * contains it.
     */
    public PathRegionSet pathStroke;
    public final HostActivity host;
    /**
     * Undo control; the touch handlers make it fully opaque and enabled after each committed
     * change.
     */
    public View undo;


    public View getUndo() {
        return undo;
    }

    public void setUndo(View undo) {
        this.undo = undo;
    }

    public int getDrawing_MODE() {
        return drawing_MODE;
    }

    public PathRegionSet getPath_stroke() {
        return pathStroke;
    }

    public void setPath_stroke(PathRegionSet set) {
        pathStroke = set;
    }

    public DrawingProgress getLevelSaveGame() {
        return levelSave;
    }

    /**
     * Set by onSizeChanged once the bitmap exists; onDraw draws nothing until then.
     */
    public boolean ready = false;
    /**
     * When true, a tap places stampBitmap instead of starting a stroke; the color, xfermode, pen
     * and pattern setters turn it off.
     */
    public boolean shaderEnabled = false;
    /**
     * Last point accepted into strokePath; extendStroke uses it as the curve control point, and
     * ACTION_UP ends the path there.
     */
    public float xLast, yLast;
    public final int[] brushSizes = {14, 20, 30, 40};
    public int drawing_MODE = 2; // 1 fills a touched region, 2 keeps strokes inside it
    /**
     * Cleared after the first committed stroke.
     */
    public boolean is_first = true;
    public boolean is_click_clear_photo = false;

    /**
     * Takes the host as both Activity and HostActivity. Sets up a gray outline paint 2 scaled px
     * wide and an anti-aliased, round-capped brush 20 dp wide, which is 60 px at density 3.
     */
    public DrawingCanvasView(HostActivity ctx, DrawingProgress count) {

        super(ctx);
        levelSave = count;
        activity = ctx;
        host = ctx;
        outline_of_canvas = new Paint();
        outline_of_canvas.setStyle(Paint.Style.STROKE);
        outline_of_canvas.setStrokeWidth(2 * getResources().getDisplayMetrics().scaledDensity);
        outline_of_canvas.setColor(Color.GRAY);
        paint_of_canvas = new Paint(Paint.ANTI_ALIAS_FLAG);
        is_click_clear_photo = true;
        paint_of_canvas.setAntiAlias(true);
        paint_of_canvas.setStyle(Paint.Style.STROKE);
        paint_of_canvas.setStrokeJoin(Paint.Join.ROUND);
        paint_of_canvas.setStrokeCap(Paint.Cap.ROUND);
        paint_of_canvas.setFilterBitmap(true);
        paint_of_canvas.setStrokeWidth(20 * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds the backing bitmap at the first usable size: the saved image when kind is 1 and its
     * file exists, otherwise a blank ARGB_8888 bitmap of the view size. It then binds canvas to
     * it, centers the cursor and sets ready.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs setup only once: after bitmap is assigned, later size changes leave it alone, and a
        // zero width or height is skipped.
        if (w > 0 && h > 0 && bitmap == null && activity != null) {
            if (levelSave.kind == 1) {
                // use the saved image only if its file exists
                File saved_img_in_game = new File(String.valueOf(levelSave.path));
                if (!saved_img_in_game.exists()) {
                    saved_img_in_game = null;
                }
                if (saved_img_in_game != null) {
                    // load the saved image from device
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    // Mutable so the decoded pixels can be drawn on, and unscaled so they keep the
                    // file's own dimensions.
                    o.inMutable = true;
                    o.inScaled = false;
                    bitmap = BitmapFactory.decodeFile(saved_img_in_game.getAbsolutePath(), o);
                    if (bitmap != null) {
                        // crop horizontally when the width differs from the view
                        if (bitmap.getWidth() != w) {
                            // ensure width matches requested width (clamp)
                            int selectedWidth = w;
                            // Centers the crop: a 1200 px wide image in a 1080 px view gives left
                            // 60 and keeps columns 60 to 1139.
                            int left = (bitmap.getWidth() - selectedWidth) / 2;
                            // Image narrower than the view: 900 px in a 1080 px view gives left
                            // -90, so the crop starts at 0 and keeps the full 900 px width.
                            if (left < 0) {
                                left = 0;
                                int desiredWidth = (w > bitmap.getWidth()) ? bitmap.getWidth() : w;
                                selectedWidth = desiredWidth;
                            } else if (left + selectedWidth > bitmap.getWidth()) {
                                left = 0;
                                selectedWidth = bitmap.getWidth();
                            }
                            int top = 0;
                            // Height is not cropped; the full image height is kept even if it
                            // differs from the view.
                            int selectedHeight = bitmap.getHeight();
                            // A non-positive height counts as a failed load: ready is cleared, and
                            // if the host is one of the two known screens it is told and setup
                            // stops there.
                            if (bitmap.getHeight() <= 0) {
                                if (host != null) {
                                    try {
                                        ready = false;
                                        if (host instanceof Drawing_Coloring) {
                                            ((Drawing_Coloring) host).onImageLoadFailed("");
                                            return;
                                        }
                                        if (host instanceof Drawing_Alphabet) {
                                            ((Drawing_Alphabet) host).onImageLoadFailed("");
                                            return;
                                        }
                                    } catch (Exception e) {
                                        // If notifying the host throws, the stack trace is sent as
                                        // a plain text error report and setup continues with the
                                        // crop.
                                        String error_discribtion = "line 507 : view_class_name:" + DrawingCanvasView.this.getClass().getSimpleName() + "actvity_name" + host.getClass().getSimpleName() + "__" + Arrays.toString(e.getStackTrace()) + e.toString();
                                        MediaType mediaType = null;
                                        try {
                                            mediaType = MediaType.get("text/plain");
                                        } catch (IllegalArgumentException illegalArgumentException) {
                                            // the report is sent without a media type
                                        }
                                        RequestBody body = RequestBody.create(mediaType, error_discribtion);
                                        ApiClientHolder.getInstance().api
                                                .send_error_in_app(new AdsRequestBody(host), body)
                                                .enqueue(new ConfigSetupTask(4));
                                    }
                                }
                            }
                            // apply crop
                            bitmap = Bitmap.createBitmap(bitmap, left, top, selectedWidth, selectedHeight);
                            // Keeps a separate mutable copy of the cropped image as backupBitmap;
                            // clearing is_click_clear_photo marks that a saved image was restored.
                            Bitmap reset_bitmap = bitmap.copy(bitmap.getConfig(), true);
                            backupBitmap = reset_bitmap;
                            is_click_clear_photo = false;
                        } else {
                            o.inMutable = true;
                            o.inScaled = false;
                            // Width already matches, so the file is decoded again with the same
                            // options and used whole.
                            bitmap = BitmapFactory.decodeFile(saved_img_in_game.getAbsolutePath(), o);
                            Bitmap reset_bitmap = bitmap.copy(bitmap.getConfig(), true);
                            backupBitmap = reset_bitmap;
                            is_click_clear_photo = false;
                        }

                    } else {
                        // The saved file could not be decoded, so drawing starts on a blank bitmap
                        // of the view size.
                        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                    }
                } else {
                    // No saved file on disk, so drawing starts blank.
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                }
            } else {
                // Any kind other than 1 starts blank.
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }

            // The cursor ring starts at the view center before any touch.
            cursor_x = w / 2f;
            cursor_y = h / 2f;

            // without a bitmap there is nothing to draw on, so close the activity
            if (bitmap == null) {
                canvas = new Canvas();
                activity.finish();
            } else {
                canvas = new Canvas(bitmap);
            }

            // Set even when the activity is finishing; onDraw's null check on bitmap then keeps it
            // from drawing.
            ready = true;
            invalidate();
        }
    }


    /**
     * The shader replaces the solid color for later strokes; shaderEnabled is left unchanged.
     */
    public void setShader_paint(Shader shader) {
        paint_of_canvas.setShader(shader);
    }

    public void setLevelSaveGame(DrawingProgress levelSave) {
        this.levelSave = levelSave;
    }

    /**
     * Choosing a blend mode leaves stamp mode; saveStroke also copies the mode into each history
     * entry.
     */
    public void setXfermode_paint(Xfermode xfermode) {
        shaderEnabled = false;

        paint_of_canvas.setXfermode(xfermode);
    }

    public void set_color_paint(int color) {
        shaderEnabled = false;
        paint_of_canvas.setColor(color);

    }

    /**
     * Tints the brush with a LightingColorFilter that multiplies each channel by the brush color
     * current at this call and adds color_fil; a later color change does not update the
     * multiplier.
     */
    public void set_color_filter(int color_fil) {
        final Paint paint = paint_of_canvas;
        int drawColor = paint.getColor();

        paint.setColorFilter(new LightingColorFilter(drawColor, color_fil));

    }

    /**
     * Converts the chosen dp width to pixels: index 1 is 20 dp, which gives 55 px at density 2.75.
     */
    public void set_paint_size_index_pen(int index) {
        shaderEnabled = false;
        int wInt = penWidths[index];
        float px = wInt * getResources().getDisplayMetrics().density;
        paint_of_canvas.setStrokeWidth(px);

    }

    /**
     * Center of the outline ring drawn by onDraw; every touch event moves it to the finger.
     */
    public float cursor_x = 0, cursor_y = 0;


    /**
     * Index of the region last selected by a touch, stored in each saved stroke.
     */
    public int selected_save_xy = 0;

    /**
     * Snapshots the current brush and stroke into a new history entry. The Paint and Path are
     * copied, so later brush changes and strokePath resets do not alter the entry. Callers set the
     * style and path first, so a fill records a FILL paint.
     */
    public final void saveStroke() {
        DrawingStroke fromNewToOld = new DrawingStroke();
        fromNewToOld.paint = new Paint(paint_of_canvas);
        fromNewToOld.regionIndex = selected_save_xy;
        fromNewToOld.path = new Path(strokePath);
        fromNewToOld.clipMode = clip_mode;
        fromNewToOld.xfermode = paint_of_canvas.getXfermode();
        fromNewToOld.color = paint_of_canvas.getColor();
        fromNewToOld.strokeWidth = paint_of_canvas.getStrokeWidth();
        clip_BmpMode_History.add(fromNewToOld);
    }

    /**
     * Adds a smoothed segment only after the finger has moved at least 4 px on either axis;
     * smaller moves add nothing and are measured against the same last point.
     */
    public final void extendStroke(float x, float y) {
        float dx = Math.abs(x - xLast);
        float dy = Math.abs(y - yLast);
        if (dx >= 4 || dy >= 4) {
            final float midX = (xLast + x) / 2f;
            final float midY = (yLast + y) / 2f;
            // Curves toward the midpoint with the last point as control: from (10,10) to (20,14)
            // this adds quadTo(10,10,15,12) and makes (20,14) the new last point.
            strokePath.quadTo(xLast, yLast, midX, midY);
            xLast = x;
            yLast = y;
        }
    }

    /**
     * Shows the committed bitmap plus the in-progress stroke and cursor ring inside a full-view
     * layer. Nothing here touches the backing bitmap, so strokePath is only a preview until
     * ACTION_UP commits it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (!ready) return;
        if (canvas == null || bitmap == null) return;
        try {
            if (clip_mode == 1) {
                // draw into a separate layer
                int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                        Canvas.ALL_SAVE_FLAG);

                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
                // Clipping after the bitmap is drawn limits only the preview stroke and the cursor
                // ring to the region.
                canvas.clipPath(clip_mode_Xrefer.path);
                canvas.drawPath(strokePath, paint_of_canvas);
                canvas.drawCircle(cursor_x, cursor_y, paint_of_canvas.getStrokeWidth() / 2f, outline_of_canvas);

                // Restoring to the saved count drops the layer and its clip before the next frame.
                canvas.restoreToCount(sc);
            } else {
                // Default mode
                // draw into a separate layer
                int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                        Canvas.ALL_SAVE_FLAG);

                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
                canvas.drawPath(strokePath, paint_of_canvas);
                canvas.drawCircle(cursor_x, cursor_y, paint_of_canvas.getStrokeWidth() / 2f, outline_of_canvas);

                canvas.restoreToCount(sc);
            }

        } catch (Exception e) {
            // Any drawing error is sent as a plain text report with its stack trace and is also
            // logged locally.
            String error_discribtion = "view_class_name:" + this.getClass().getSimpleName() + "actvity_name" + host.getClass().getSimpleName() + "_680_" + Arrays.toString(e.getStackTrace()) + e.toString();
            MediaType mediaType = null;
            try {
                mediaType = MediaType.get("text/plain");
            } catch (IllegalArgumentException illegalArgumentException) {
                // the report is sent without a media type
            }
            RequestBody pass_message = RequestBody.create(mediaType, error_discribtion);

            ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(host.getApplicationContext()), pass_message).enqueue(new ErrorCallback(4));
            ErrorLogger2.log(e, new StringBuilder(""), "here");

        }
    }


    /**
     * Routes each gesture by state, checked in this order: stamp mode, region fill for drawing
     * mode 1, clipped stroke for mode 2, then a free stroke. Handlers that finish on ACTION_DOWN
     * return false, so the rest of that gesture is not delivered here.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        final float x = e.getX();
        final float y = e.getY();
        cursor_x = x;
        cursor_y = y;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Stamp mode: a tap places one copy of stampBitmap centered on the touch and
                // records it; nothing continues into MOVE or UP.
                if (shaderEnabled) {
                    if (pathStroke != null && (getDrawing_MODE() == 1 || getDrawing_MODE() == 2)) {
                        strokePath.reset();
                        // Only the first region whose bounding rectangle holds the touch is used;
                        // the rectangle can match outside the shape, and the clip then keeps the
                        // stamp inside the shape itself.
                        for (int r = 0; r < pathStroke.regions.size(); r++) {
                            Rect bounds = pathStroke.getBounds(r);
                            int px = (int) x;
                            int py = (int) y;

                            if (bounds.contains(px, py)) {
                                DrawingStroke ds = new DrawingStroke();
                                // Build allowed region path and clip the stamp to it
                                Path region = pathStroke.getPath(r);
                                strokePath = new Path(region);
                                selected_save_xy = r;
                                ds.regionIndex = r;
                                ds.path = new Path(strokePath);
                                ds.clipMode = 1;
                                Bitmap copyBmp = stampBitmap.copy(stampBitmap.getConfig(), true);
                                ds.bitmap = copyBmp;
                                // Centers the stamp on the touch: a 100 px stamp at (300,400) gets
                                // its top-left at (250,350).
                                int bx = (int) (px - copyBmp.getWidth() / 2f);
                                int by = (int) (py - copyBmp.getHeight() / 2f);
                                ds.left = bx;
                                ds.top = by;

                                // The entry carries the region path, clipMode 1, the stamp's
                                // top-left and its own bitmap copy.
                                clip_BmpMode_History.add(ds);

                                // save and restore keep the clip from affecting later draws on the
                                // backing canvas.
                                canvas.save();
                                canvas.clipPath(strokePath);        // ← هنا الجزء اللي بيعمل القص
                                if (!copyBmp.isRecycled()) {
                                    canvas.drawBitmap(copyBmp, bx, by, null);
                                }
                                canvas.restore();
                                invalidate();

                                break;
                            }
                        }
                    } else {
                        DrawingStroke stamp = new DrawingStroke();
                        // Without a usable stamp image the tap is ignored.
                        if (stampBitmap == null || stampBitmap.isRecycled()) return false;
                        // create a copy so later changes to stampBitmap won't mutate history
                        Bitmap copyBmp = stampBitmap.copy(stampBitmap.getConfig(), true);
                        stamp.bitmap = copyBmp;
                        int bx = (int) ((int) x - (copyBmp.getWidth() / 2f));
                        int by = (int) ((int) y - (copyBmp.getHeight() / 2f));
                        stamp.left = bx;
                        stamp.top = by;

                        clip_BmpMode_History.add(stamp);

                        // draw immediately
                        if (!copyBmp.isRecycled())
                            canvas.drawBitmap(copyBmp, bx, by, null);
                        invalidate();
                    }

                    // Clears the region outline from strokePath so onDraw does not preview it.
                    strokePath.reset();
                    undo.setAlpha(1f);
                    undo.setEnabled(true);
                    return false;

                } else if ((pathStroke != null) && (getDrawing_MODE() == 1)) {
                    strokePath.reset();
                    for (int r = 0; r < pathStroke.regions.size(); r++) {
                        Rect bounds = pathStroke.getBounds(r);
                        int px = (int) x;
                        int py = (int) y;

                        if (bounds.contains(px, py)) {
                            // PEN Fill
                            // Build allowed region path and paint it
                            Path region = pathStroke.getPath(r);
                            strokePath = new Path(region);
                            selected_save_xy = r;
                            Paint.Style previousStyle = paint_of_canvas.getStyle();
                            // Switched to FILL before saveStroke so the history entry records a
                            // fill; the caller's style is then restored for later strokes.
                            paint_of_canvas.setStyle(Paint.Style.FILL);
                            saveStroke();
                            canvas.drawPath(strokePath, paint_of_canvas);
                            paint_of_canvas.setStyle(previousStyle);
                            invalidate();
                            break;
                        }
                    }
                    strokePath.reset();
                    undo.setAlpha(1f);
                    undo.setEnabled(true);
                    return false;
                } else if ((pathStroke != null) && (getDrawing_MODE() == 2)) {
                    // find the touched region and keep the stroke inside it
                    for (int r = 0; r < pathStroke.regions.size(); r++) {
                        Rect bounds = pathStroke.getBounds(r);
                        if (bounds.contains((int) x, (int) y)) {
                            selected_save_xy = r;
                            Path region = pathStroke.getPath(selected_save_xy);
                            // The region becomes the clip shared by onDraw and ACTION_UP; it
                            // applies only while clip_mode is 1.
                            clip_mode_Xrefer.path = region;
                            strokePath.reset();

                            // Starts the stroke at the touch; returning true keeps MOVE and UP
                            // events coming.
                            strokePath.moveTo(x, y);
                            xLast = x;
                            yLast = y;
                            invalidate();
                            return true;

                        }
                    }
                    // A touch outside every region's bounds starts nothing.
                    return false;
                }

                // Free stroke: used when there are no regions or the drawing mode is neither 1 nor
                // 2.
                strokePath.reset();
                strokePath.moveTo(x, y);
                xLast = x;
                yLast = y;
                invalidate();

                return true;

            case MotionEvent.ACTION_MOVE:
                // Both branches extend the stroke the same way; any region clip is applied at draw
                // time, not here.
                if (getDrawing_MODE() == 0) {
                    extendStroke(x, y);
                    invalidate();
                    return true;
                } else {
                    extendStroke(x, y);
                    invalidate();
                    return true;
                }
            case MotionEvent.ACTION_UP:
                if (canvas != null) {
                    // finish the current Path by ensuring last segment added
                    strokePath.lineTo(xLast, yLast);
                    if (undo != null) {
                        undo.setAlpha(1f);
                        undo.setEnabled(true);
                    }

                    // record the stroke in the history
                    saveStroke();
                    // just draw it directly on canvas

                    if (clip_mode == 1) {
                        // The region clip is pushed and popped around this one draw so it does not
                        // affect later stamps or fills.
                        canvas.save();

                        // نطبق المسار ككليبينج على الكانفاس (Bitmap canvas)
                        canvas.clipPath(clip_mode_Xrefer.path);

                        // نرسم الـ strokePath (اللي رسمه المستخدم) داخل اللي عمل clip
                        canvas.drawPath(strokePath, paint_of_canvas);

                        canvas.restore();
                    } else {
                        canvas.drawPath(strokePath, paint_of_canvas);
                    }


                    // The stroke now lives in the bitmap, so clearing the path stops onDraw from
                    // drawing it again on top.
                    strokePath.reset();
                    if (is_first)
                        is_first = false;


                }


                invalidate();
                return true;

        }


        // Other actions, such as cancel, are consumed without drawing or recording.
        return true;
    }


    /**
     * Turns the brush into a tiled pattern: sizeIndex picks a tile size in dp, the drawable is
     * decoded near that size and repeated both ways, and the stroke width equals the tile width;
     * index 2 at density 2 gives 60 px tiles and a 60 px stroke.
     */
    public final void loadPattern(int drawableRes, int sizeIndex) {
        shaderEnabled = false;
        final Paint p = paint_of_canvas;
        p.setShader(null);


        int wPx = (int) (patternSizes[sizeIndex] * getResources().getDisplayMetrics().density);
        Bitmap src = BitmapLoader.decodeScaled(getResources(), drawableRes, wPx, wPx);

        p.setShader(new BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // Opaque black keeps full alpha and the filter is cleared, so the tiles are drawn without
        // the earlier tint.
        p.setColor(Color.BLACK);
        p.setColorFilter(null);
        p.setStrokeWidth(wPx);


    }

    public void setIs_click_clear_photo(boolean is_click_clear_photo) {
        this.is_click_clear_photo = is_click_clear_photo;
    }
}
