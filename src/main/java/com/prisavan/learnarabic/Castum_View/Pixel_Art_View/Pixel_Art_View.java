/*
 * Lets the user paint a 10 by 10 grid of square cells and checks the result against a picture
 * loaded from a drawable resource. rebuild runs after a size change or a new resource id. It sizes
 * the cells, computes the cell centres in rowCoords and colCoords, creates the drawing bitmap, and
 * samples the picture at those same centres into pixelRecords and overlayBitmap. onTouchEvent
 * paints whole cells into pixelBitmap at those centres, and on each finger lift it compares every
 * sample with the painted colour. When all of them match, it plays a sound and adds a random
 * celebration animation to the hosting Drawing_Pixel activity.
 */
package com.prisavan.learnarabic.Castum_View.Pixel_Art_View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Game.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;

import unnamed.WinSoundCallback;
import unnamed.DrawingCallback;
import unnamed.AnimationEndListener;
import unnamed.DrawingListener;
import unnamed.IntTriple;
import unnamed.ConstraintParams;
import unnamed.SoundManager;
import unnamed.Assertions3;
import unnamed.AppConstants;
import unnamed.RandomUtils;
import unnamed.VictoryAnimation;
import unnamed.BitmapLoader;

/* =========================
   Views Personnalis√©es
   ========================= */
public class Pixel_Art_View extends View {

    /* --- grille / dimensions --- */
    public final int gridColumns = 10;
    public final int gridRows    = 10;
    /**
     * Pixel centres of each row (y) and column (x), filled by rebuild; painting and sampling both
     * use them, so a painted cell lands exactly on its sample point.
     */
    public final ArrayList<Integer> rowCoords = new ArrayList<>(gridRows);
    public final ArrayList<Integer> colCoords = new ArrayList<>(gridColumns);
    public float cellWidth, cellHeight;
    public int   viewWidth, viewHeight;

    /* --- ressources --- */
    public int resId;

    /* --- dessin --- */
    public boolean ready          = false;
    public boolean overlayVisible = false;
    /**
     * Limits the celebration to one showing per rebuild.
     */
    private boolean winShown      = false;

    public final Paint  strokePaint;
    public final Paint  dotPaint;
    public Canvas drawCanvas;

    public Bitmap pixelBitmap;   // traits de lâ€™utilisateur
    public Bitmap overlayBitmap; // image modèle échantillonnée

    /* --- record pixels --- */
    public final ArrayList<IntTriple> pixelRecords = new ArrayList<>();

    /* --- touches --- */
    public float lastX, lastY;
    /**
     * Minimum finger travel between painted points during a move; rebuild replaces this default
     * with half the stroke width.
     */
    public float touchRadius = 4f;

    /* --- callback --- */
    public DrawingCallback drawingListener;

    /* ---------------------------------------------- */
    /* Constructeurs                                  */
    /* ---------------------------------------------- */
    public Pixel_Art_View(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        // Coloured fill of a painted cell; set_paint_color sets its colour.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        // Drawn under strokePaint at a full cell wide, so a thin black edge stays visible around
        // each coloured square.
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeCap(Paint.Cap.SQUARE);
        dotPaint.setColor(Color.BLACK);
    }

    /* ---------------------------------------------- */
    /* Setters publics                                */
    /* ---------------------------------------------- */
    public void setDrawingListener(DrawingCallback l)   { drawingListener = l; }
    /**
     * Only a different id triggers a rebuild, so setting the same image again keeps the user's
     * painting.
     */
    public void setRes_id(int id) {
        if (resId != id) {
            resId = id;
            rebuild();               // recharge le bitmap
        }
    }
    public void set_paint_color(int color) { strokePaint.setColor(color); }

    public void set_image_(int show) {

    }

    /* ---------------------------------------------- */
    /* Construction / rebuild                         */
    /* ---------------------------------------------- */
    public final void rebuild() {
        ready = false;
        overlayVisible = false;
        winShown = false;

        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        // Before the first onSizeChanged, viewWidth is 0, so ready stays false and the view
        // neither draws nor accepts touches.
        if (gridRows < 1 || gridColumns < 1 || viewWidth <= 0) return;

        // dimensions de la grille
        cellWidth  = (float) getWidth()  / gridRows;
        cellHeight = (float) getHeight() / gridColumns;
        // Half a cell, truncated; for example, a 1000 px wide view gives cellWidth 100 and w 50.
        float w = (int)(cellWidth  * 0.5f);
        float h = (int)(cellHeight * 0.5f);

        // recrÃ©e pixelBitmap / canvas
        if (pixelBitmap != null) pixelBitmap.recycle();
        if (!pixelRecords.isEmpty()) pixelRecords.clear();

        pixelBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas  = new Canvas(pixelBitmap);

        // calcul des traits
        float margin   = cellWidth  * 0.041237113402062f;
        float strokeW  = cellWidth  * 0.958762886597938f;

        strokePaint.setStrokeWidth(strokeW);
        touchRadius = strokeW / 2f;

        int dotRad = (int)cellWidth;
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStrokeWidth(dotRad);

        // centres des cellules
        rowCoords.clear();
        colCoords.clear();
        for (int i = 0; i < gridRows; i++) {
            // Centre of cell i plus half the margin; with cellWidth 100 the first centre is
            // (int)52.06 = 52 and the last is 952.
            rowCoords.add((int)(i * cellHeight + h + margin / 2f));
            colCoords.add((int)(i * cellWidth  + w + margin / 2f));
        }

        // charge l'image
        Bitmap saturated = BitmapLoader.loadScaledBitmap(getResources(), resId, viewWidth, viewHeight);
        if (saturated != null) {
            if (overlayBitmap != null) {
                invalidate();
            }
            else {
                // echantillonnage des pixels
                if (!pixelRecords.isEmpty()) pixelRecords.clear();

                int ow = viewWidth, oh = viewHeight;
                overlayBitmap = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(overlayBitmap);

                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeCap(Paint.Cap.SQUARE);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeWidth(cellWidth  / 3f);

                for (int y = 0; y < gridRows; y++) {
                    for (int x = 0; x < gridColumns; x++) {
                        int px = colCoords.get(x);
                        int py = rowCoords.get(y);
                        // A sample point outside the loaded picture is clamped to its last column
                        // or row.
                        if (colCoords.get(x) >= saturated.getWidth())
                            px = saturated.getWidth() - 1;
                        if (rowCoords.get(y) >= saturated.getHeight())
                            py = saturated.getHeight() - 1;

                        int color = saturated.getPixel(px, py);
                        // Only exact opaque white is skipped, so white cells need no paint and are
                        // never checked.
                        if (color != Color.WHITE) { // ignore le blanc
                            p.setColor(color);
                            c.drawPoint(px, py, p);

                            IntTriple rec = new IntTriple();
                            rec.first = px;
                            rec.second = py;
                            rec.third = color;
                            pixelRecords.add(rec);
                        }
                    }
                }
                // The source picture is needed only for sampling and is released afterwards.
                saturated.recycle();
            }
        }

        // Set even when the picture failed to load, so the grid can still be painted.
        ready = true;
        invalidate();
    }

    /* ---------------------------------------------- */
    /* onDraw / SizeChanged                           */
    /* ---------------------------------------------- */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth  = w;
        viewHeight = h;
        rebuild();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!ready) return;

        // The user's painting is drawn first, and the sample overlay, when shown, is drawn over
        // it.
        if (pixelBitmap != null && !pixelBitmap.isRecycled())
            canvas.drawBitmap(pixelBitmap, 0, 0, null);

        if (overlayVisible && overlayBitmap != null && !overlayBitmap.isRecycled())
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    /* ---------------------------------------------- */
    /* Gestion tactile                                */
    /* ---------------------------------------------- */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (!ready) return true;

        float tx = e.getX(), ty = e.getY();
        // Touches outside the view are consumed but paint nothing.
        if (tx < 0 || tx > viewWidth || ty < 0 || ty > viewHeight) return true;

        // Maps the touch to a cell index; a touch exactly on the right or bottom edge yields 10,
        // which the clamp below turns into 9.
        int col = (int) (tx / viewWidth  * gridColumns);
        int row = (int) (ty / viewHeight * gridRows);

        if      (col >= 10) col = 9;
        else if (col < 0)   col = 0;
        if      (row >= 10) row = 9;
        else if (row < 0)   row = 0;

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawCanvas.drawPoint(colCoords.get(col), rowCoords.get(row), dotPaint);
                // The black square goes down first and the coloured one over it.
                drawCanvas.drawPoint(colCoords.get(col), rowCoords.get(row), strokePaint);
                lastX = tx; lastY = ty;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // Skips points closer than touchRadius to the last painted point on both axes, so
                // a slow drag does not repaint the same cell over and over.
                if (Math.abs(tx - lastX) >= touchRadius || Math.abs(ty - lastY) >= touchRadius) {
                    drawCanvas.drawPoint(colCoords.get(col), rowCoords.get(row), dotPaint);
                    drawCanvas.drawPoint(colCoords.get(col), rowCoords.get(row), strokePaint);
                    lastX = tx; lastY = ty;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                drawCanvas.drawPoint(colCoords.get(col), rowCoords.get(row), dotPaint);
                drawCanvas.drawPoint(colCoords.get(col), rowCoords.get(row), strokePaint);

                /* ----  VÃ©rification victoire ---- */
                if (pixelRecords != null && pixelBitmap != null) {
                    // Counts samples whose painted colour lies within 30 of the expected one on
                    // every ARGB channel; for example, expected (255,200,0,0) and painted
                    // (255,180,10,0) passes.
                    int correct = 0;
                    for (int i = 0; i < pixelRecords.size(); i++) {
                        int ux = pixelRecords.get(i).first;
                        int uy = pixelRecords.get(i).second;
                        int userColor    = pixelBitmap.getPixel(ux, uy);
                        int expectedColor= pixelRecords.get(i).third;

                        // Alpha is compared too, so an unpainted, fully transparent pixel does
                        // not match a black or very dark recorded cell.
                        int da = Math.abs(Color.alpha(userColor) - Color.alpha(expectedColor));
                        int dr = Math.abs(Color.red  (userColor) - Color.red  (expectedColor));
                        int dg = Math.abs(Color.green(userColor) - Color.green(expectedColor));
                        int db = Math.abs(Color.blue (userColor) - Color.blue (expectedColor));
                        int th = 30;

                        if (da <= th && dr <= th && dg <= th && db <= th) correct++;
                    }

                    // With no samples, as with an all-white or missing picture, 0 equals 0, so the
                    // first lift counts as a win.
                    if (correct == pixelRecords.size() && !winShown) {
                        DrawingCallback listener = drawingListener;
                        // winShown is set only when a listener exists, so a win with no listener
                        // is checked again on later lifts.
                        if (listener != null) {
                            winShown = true;
                            // The listener must be a DrawingListener whose activity is a
                            // Drawing_Pixel, or these casts throw ClassCastException.
                            Drawing_Pixel activity = (Drawing_Pixel) ((DrawingListener) listener).activity;
                            // Loads the win sound before it is played further down.
                            SoundManager.getInstance().prepare(activity, R.raw.win_kids);
                            ConstraintLayout parent = activity.content_parent;
                            if (parent == null) {
                                Assertions3.throwUninitialized("content_parent");
                                throw null;
                            }
                            String name = VictoryAnimation.class.getName();

                            // animation centrée dans le parent
                            LottieAnimationView view = new LottieAnimationView(activity);
                            ConstraintParams params = new ConstraintParams(-2, -2);
                            params.startToStart = parent.getId();
                            params.endToEnd = parent.getId();
                            params.topToTop = parent.getId();
                            params.bottomToBottom = parent.getId();
                            view.setLayoutParams(params);
                            parent.addView(view);
                            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            // Picks one of the celebration animations by a random index.
                            view.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                            view.playAnimation();
                            view.addAnimatorListener(new AnimationEndListener(activity, parent, activity, view, name));
                            SoundManager.getInstance().play(activity, R.raw.win_kids,
                                    new WinSoundCallback(activity, activity, view, parent, 3));
                        }
                    }
                }

                // Records the lift point so the next gesture's moves are measured from fresh
                // coordinates set on its own down event.
                lastX = tx; lastY = ty;
                invalidate();
                break;
        }
        return true;
    }
}
