/*
 * TextView that draws its text itself, as one string centered in the canvas clip bounds, instead
 * of using TextView's own text drawing. With an outline, the text is drawn first as a stroke in
 * outlineColor with the shadow off, then filled in fillColor with the stored shadow back.
 * invalidationBlocked stops the color and shadow changes inside onDraw from scheduling another
 * draw.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import unnamed.PrefixTextView;
import unnamed.Styleables;

public class TextViewOutline_Auto__Center extends PrefixTextView {

    /**
     * Reused by drawCenteredText for both the clip bounds and the text bounds to avoid allocating
     * on each draw.
     */
    public final Rect textBounds = new Rect();
    public TextPaint textPaint;
    public int fillColor;

    //set by attributes
    public int outlineSize;
    public int outlineColor;
    public int shadowColor;
    public float shadowDx, shadowDy, shadowRadius;

    //calculated by settings:
    public boolean invalidationBlocked = false;


    public TextViewOutline_Auto__Center(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);

        textPaint = getPaint();
        // Text is drawn with canvas.drawText, which uses the paint's own color, so the current
        // text color is copied to the paint at creation.
        textPaint.setColor(getCurrentTextColor());
    }


    private void setAttributes(AttributeSet attrs) {
        outlineSize = 0;
        outlineColor = 0;
        fillColor = this.getCurrentTextColor();

        //  use default attributes if custom attributes not set!
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.TEXT_VIEW_OUTLINE_AUTO_CENTER);

            // The dimension is truncated to whole pixels; zero or missing means a single plain
            // centered draw.
            if (a.hasValue(5)) {
                outlineSize = (int) a.getDimension(5, 0);
            }

            if (a.hasValue(4)) {
                outlineColor = a.getColor(4, 0);
            }

            // Shadow values are read only when at least one of the four shadow attributes is
            // present; otherwise all stay 0.
            if (a.hasValue(3) ||
                    a.hasValue(1) ||
                    a.hasValue(2) ||
                    a.hasValue(0)) {
                shadowDx = a.getFloat(3, 0f);
                shadowDy = a.getFloat(1, 0f);
                shadowRadius = a.getFloat(2, 0f);
                shadowColor = a.getColor(0, 0);
            }

            a.recycle();
        }

    }



    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }


    @Override
    public final void invalidate() {
        if (!invalidationBlocked) {
            super.invalidate();
        }
    }

    public final void drawCenteredText(Canvas canvas, TextPaint textPaint, String text) {

        Rect bounds = this.textBounds;
        canvas.getClipBounds(bounds);
        // The clip size is saved before the same Rect is overwritten with the text bounds.
        int cHeight = bounds.height();
        int cWidth = bounds.width();

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // The text bounds are measured from the baseline. For a 200 by 100 clip and text bounds
        // with left 2, width 80, height 30 and bottom 6, x = 100 - 40 - 2 = 58 and y = 50 + 15 - 6
        // = 59.
        float x = cWidth / 2f - bounds.width() / 2f - bounds.left;
        float y = cHeight / 2f + bounds.height() / 2f - bounds.bottom;
        canvas.drawText(text, x, y, textPaint);


    }

    @Override
    public final void onDraw(Canvas canvas) {


        if (outlineSize <= 0) {
            drawCenteredText(canvas, textPaint, getText().toString());
        } else {
            textPaint = getPaint();

            // Set before the superclass color and shadow calls so their invalidations are ignored
            // during this draw.
            invalidationBlocked = true;
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(outlineSize);


            //turn off shadow:
            super.setTextColor(outlineColor);
            super.setShadowLayer(0, 0, 0, 0);


            textPaint.setColor(outlineColor);
            textPaint.setStrokeWidth(outlineSize);
            textPaint.setStyle(Paint.Style.STROKE);

            drawCenteredText(canvas, textPaint, getText().toString());


            // Paint color and style are reset to fill before the second pass; super.setTextColor
            // calls do not change fillColor.
            textPaint.setColor(fillColor);
            textPaint.setStrokeWidth(0);
            textPaint.setStyle(Paint.Style.FILL);

            //restore old outline for entire text
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth(0);


            super.setTextColor(fillColor);
            super.setShadowLayer(shadowDx, shadowDy, shadowRadius, shadowColor);



            invalidationBlocked = false;
            // Second pass draws the filled text over the stroke drawn above.
            drawCenteredText(canvas, textPaint, getText().toString());


        }

    }




    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        fillColor = color;
    }


}
