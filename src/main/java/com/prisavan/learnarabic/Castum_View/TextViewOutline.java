/*
 * TextView that draws its text twice: first as a stroke of outlineSize in outlineColor with the
 * shadow off, then filled in fillColor with the stored shadow restored. invalidationBlocked
 * suppresses invalidate calls caused by the color and shadow changes made inside onDraw, so
 * drawing does not schedule itself again. setTextColor keeps fillColor in step with the caller's
 * color.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import unnamed.PrefixTextView;
import unnamed.Styleables;

/**
 * This texview draws any outline pen above text.
 * please make sure, that you never change text color or attributes while draw method.
 */
public class TextViewOutline extends PrefixTextView {

    /**
     * Same paint object returned by getPaint, so changes through either name affect the same
     * paint.
     */
    public TextPaint textPaint;
    public int fillColor;

    //set by attributes
    public int outlineSize;
    public int outlineColor;
    public int shadowColor;
    public float shadowDx, shadowDy, shadowRadius;

    //calculated by settings:
    public boolean invalidationBlocked = false;

    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);

        textPaint = getPaint();
    }

    private void setAttributes(AttributeSet attrs) {

        outlineSize = 0;
        outlineColor = 0;
        fillColor = this.getCurrentTextColor();


        //  use default attributes if custom attributes not set!
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.TEXT_VIEW_OUTLINE);

            if (a.hasValue(5)) {
                // The dimension is truncated to whole pixels; a missing or zero size leaves
                // drawing to the plain TextView path.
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



    @Override
    public final void invalidate() {
        if (!invalidationBlocked) {
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        TextPaint textPaint = this.textPaint;


        if (outlineSize <= 0) {
            super.onDraw(canvas);
        } else {
            // Set before any color or shadow change so those changes cannot trigger another
            // invalidate during this draw.
            invalidationBlocked = true;

            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(outlineSize);


//draw the outline first, then the text on top of it:
            {
                //turn off shadow:
                super.setTextColor(outlineColor);
                super.setShadowLayer(0, 0, 0, 0);

                // The override of setTextColor just below also overwrites fillColor, so the fill
                // color is saved first and set back afterwards.
                int originalTextColor = fillColor;

                setTextColor(outlineColor);

                // define paint and canvas.
                textPaint.setStrokeWidth(outlineSize);
                textPaint.setStyle(Paint.Style.STROKE);
                super.onDraw(canvas);

                //draw inner text:
                setTextColor(originalTextColor);
                textPaint.setStrokeWidth(0);
                textPaint.setStyle(Paint.Style.FILL);
                //restore old outline for entire text
                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setStrokeWidth(0);

                // The superclass call leaves fillColor untouched while restoring the fill color
                // and the stored shadow for the second pass.
                super.setTextColor(fillColor);
                super.setShadowLayer(shadowDx, shadowDy, shadowRadius, shadowColor);
            }
            invalidationBlocked = false;
            // Second pass draws the filled text over the stroke drawn above.
            super.onDraw(canvas);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // super.setTextColor bypasses the override, so fillColor is kept; the paint is left in
        // stroke style and outline color until onDraw restores it.
        if (outlineSize > 0) {
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(outlineSize);
            //turn off shadow:
            super.setTextColor(outlineColor);
            super.setShadowLayer(0, 0, 0, 0);
        }


        //call standard text view method:
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        fillColor = color;
    }

    /**
     * Neither outline setter triggers a redraw or relayout; new values show on the next draw.
     */
    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }


}
