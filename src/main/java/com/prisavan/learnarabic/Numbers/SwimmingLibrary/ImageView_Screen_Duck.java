/*
 * Draws a screen image over the whole view, a number string centred on it and a set of grey-tinted
 * duck images in grid slots. onSizeChanged must run before ducks are added or drawn: it loads the
 * screen bitmap at the view's size and records the first view size. addDucks uses that size to
 * place ducks, and onDraw uses it to size the text. addDucks appends one matrix and paint per duck
 * to duckItems, and onDraw paints them after the text, so the ducks sit on top.
 */
package com.prisavan.learnarabic.Numbers.SwimmingLibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;

import unnamed.DrawItem;
import unnamed.BitmapLoader;

public class ImageView_Screen_Duck extends View {
    /**
     * Decoded once in the constructor and shared by every duck; each DrawItem's matrix scales it
     * to its slot.
     */
    public final Bitmap duckBitmap;
    public Bitmap screenBitmap;
    /**
     * Next grid slot. Slots 0–8 form a 3×3 block measured from the left edge, and slots 9–17 a 3×3
     * block measured from the right edge of screenBitmap; in each block the index mod 3 picks the
     * column and index/3 mod 3 picks the row.
     */
    public int layoutIndex;
    public String number;
    public float viewWidth;
    public float viewHeight;
    public float textX;
    public float textY;
    public final Paint textPaint;
    public boolean animating = true; // Text size and position are recomputed while this is set

    public final ArrayList<DrawItem> duckItems;
    public int numberProgress;

    public final Rect clipBounds;

    public ImageView_Screen_Duck(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        clipBounds = new Rect();

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(1);

        duckItems = new ArrayList<>();
        int densityDpi = getResources().getDisplayMetrics().heightPixels;
        // The requested decode size is 14.7% of the display height in pixels, so 2000 px gives
        // 294.
        int size = (int) (densityDpi * 0.147);
        duckBitmap = BitmapLoader.decodeSampledBitmap(getResources(), R.drawable.cuak1, size, size);
    }

    /**
     * Adds numberProgress ducks starting at the current layoutIndex and leaves layoutIndex just
     * past the last one, so repeated calls fill the following slots. The count comes from the
     * parameter, not the field of the same name. Indices past 17 match no branch and land in the
     * first slot.
     */
    public final void addDucks(int numberProgress) {
        for (int i = 0; i < numberProgress; i++) {
            Matrix matrix = new Matrix();
            // For a 900×450 view, f = 100, targetHeight = 100 and the base posY ≈ 69.2; slot 4
            // moves one column and one row, to (200, 169.2).
            float f = (float) viewWidth / 9;

            float posX = 0 + f;
            float posY = (float) viewHeight / 6.5F;

            float targetHeight = (float) viewHeight / 4.5F;
            // Scales the duck to be targetHeight tall, with the width following the bitmap's
            // aspect ratio.
            float scaleFactor = targetHeight / duckBitmap.getHeight();

            Paint paint = new Paint();
            paint.setFilterBitmap(true);

            // Fix posX
            if (layoutIndex == 1 || layoutIndex == 4 || layoutIndex == 7) {
                posX = posX + targetHeight;
            } else if (layoutIndex == 2 || layoutIndex == 5 || layoutIndex == 8) {
                posX = posX + targetHeight * 2;
            } else if (layoutIndex == 9 || layoutIndex == 12 || layoutIndex == 15) {
                // The right-hand block depends on screenBitmap's width, so onSizeChanged must have
                // loaded it before these slots are used.
                posX = screenBitmap.getWidth() - targetHeight * 3 - f;
            } else if (layoutIndex == 10 || layoutIndex == 13 || layoutIndex == 16) {
                posX = screenBitmap.getWidth() - targetHeight * 2 - f;
            } else if (layoutIndex == 11 || layoutIndex == 14 || layoutIndex == 17) {
                posX = screenBitmap.getWidth() - targetHeight - f;
            }

            // Fix posY
            if (layoutIndex == 3 || layoutIndex == 4 || layoutIndex == 5) {
                posY = posY + targetHeight;
            } else if (layoutIndex == 12 || layoutIndex == 13 || layoutIndex == 14) {
                posY = posY + targetHeight;
            } else if (layoutIndex == 6 || layoutIndex == 7 || layoutIndex == 8) {
                posY = posY + targetHeight * 2;
            } else if (layoutIndex == 15 || layoutIndex == 16 || layoutIndex == 17) {
                posY = posY + targetHeight * 2;
            }

            matrix.postTranslate(posX, posY);
            // preScale applies the scale before the existing translation, so the duck is scaled
            // about its own origin and then moved, unscaled, to (posX, posY).
            matrix.preScale(scaleFactor, scaleFactor);
            DrawItem drawItem = new DrawItem();
            // SRC_IN keeps the duck's alpha but paints every visible pixel in the grey tint.
            PorterDuffColorFilter duckFilter = new PorterDuffColorFilter(getContext().getColor(R.color.color_tint_grey), PorterDuff.Mode.SRC_IN);
            paint.setColorFilter(duckFilter);
            drawItem.paint = paint;
            drawItem.matrix = matrix;
            duckItems.add(drawItem);

            layoutIndex++;
        }
    }

    public boolean is_load_enable = false;

    public void setIs_load_enable(boolean is_load_enable) {
        this.is_load_enable = is_load_enable;
    }

    public int getNumber_pross() {
        return numberProgress;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn, not even the screen image, until setNumber supplies a string.
        if (number != null) {
            Paint paint;
            if (animating) {
                float numberSize = viewHeight * 0.4f;

                paint = this.textPaint;
                if (paint != null) {
                    Rect boundsRect = new Rect();
                    float textSize = 1;
                    // Raises the text size one step at a time until the glyph bounds reach 40% of
                    // the view height; a 450 px view stops at the first size giving bounds at
                    // least 180 px tall. The first check uses the paint's current size, so on
                    // later frames the loop exits at once.
                    while (true) {
                        paint.getTextBounds(number, 0, number.length(), boundsRect);
                        if (boundsRect.height() >= numberSize) {
                            break;
                        }
                        textSize++;
                        paint.setTextSize(textSize);
                    }
                }

                // clipBounds first holds the canvas clip and is then reused for the text bounds,
                // which is why cWidth and cHeight are read in between.
                canvas.getClipBounds(this.clipBounds);
                int cHeight = this.clipBounds.height();
                int cWidth = this.clipBounds.width();
                paint.setTextAlign(Paint.Align.LEFT);
                paint.getTextBounds(number, 0, number.length(), clipBounds);
                // Subtracting bounds.left and bounds.bottom cancels the glyphs' offset from the
                // drawing origin, so the text box is centred in the clip.
                float x = cWidth / 2f - clipBounds.width() / 2f - clipBounds.left;
                float y = cHeight / 2f + clipBounds.height() / 2f - clipBounds.bottom;
                textX = x;
                textY = y;

                // Sizing stops once the current width equals the width recorded in onSizeChanged;
                // until then every frame recomputes it.
                if (viewWidth == getWidth()) {
                    animating = false;
                }
            }
            canvas.drawBitmap(screenBitmap, 0, 0, null);
            canvas.drawText(number, textX, textY, textPaint);

            for (DrawItem pair : duckItems) {
                canvas.drawBitmap(duckBitmap, pair.matrix, pair.paint);
            }
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Loaded only on the first size change; later resizes keep this bitmap.
        if (screenBitmap == null) {
            screenBitmap = BitmapLoader.decodeSampledBitmap(getResources(), R.drawable.screen_tv, w, h);
        }

        // Only the first non-zero size is kept, and duck positions and text size rest on it.
        if (viewHeight == 0) {
            viewWidth = w;
            viewHeight = h;
        }
    }
}
