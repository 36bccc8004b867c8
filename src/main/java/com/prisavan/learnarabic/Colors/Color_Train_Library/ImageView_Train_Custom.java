/*
 * An image view that paints one solid-colored rounded rectangle over its image, at a spot
 * recomputed from the view's size whenever the size changes. The paint starts at color 0, which is
 * fully transparent, until set_color_ changes it.
 */
package com.prisavan.learnarabic.Colors.Color_Train_Library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.StyledImageView;

public class ImageView_Train_Custom extends StyledImageView {

    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();

    public ImageView_Train_Custom(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The box is only painted while an image is set, and after super.onDraw, so it lies on top
        // of the image.
        if (getDrawable() != null) {
            canvas.drawRoundRect(this.bounds, 6.0f, 6.0f, this.paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example for a 1000x400 view: the box is 440x30, left = (1000-440)*0.97 = 543 after
        // truncation, top = (400-30)*0.515 = 190, so it spans 543..983 across and 190..220 down.
        float height = ((float) h) * 0.075f;
        float width = ((float) w) * 0.44f;
        RectF rectF = this.bounds;
        rectF.left = (int) ((w - width) * 0.97f);
        rectF.top = (int) ((h - height) * 0.515f);
        rectF.right = rectF.left + width;
        rectF.bottom = rectF.top + height;
    }


    public void set_color_(int color) {

        if (paint != null) {
            paint.setColor(color);
        }
    }

}
