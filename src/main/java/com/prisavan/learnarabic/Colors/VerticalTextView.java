/*
 * Draws its text turned a quarter turn, with an optional outline and shadow. The constructor picks
 * the direction from the gravity and reads the outline and shadow attributes. onMeasure swaps
 * width and height so the text is sized as if it were horizontal, onSizeChanged derives small edge
 * offsets, and onDraw rotates the canvas and paints a stroke pass under a fill pass. A
 * skipInvalidate flag swallows the invalidate calls that onDraw's own paint and shadow changes
 * cause.
 */
package com.prisavan.learnarabic.Colors;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import unnamed.Styleables;
import unnamed.PrefixTextView;

public class VerticalTextView extends PrefixTextView {

    /**
     * The paint returned by getPaint, reused for both the outline pass and the fill pass.
     */
    public final TextPaint textPaint;
    public int outlineSize;
    public int outlineColor;
    public int textColor;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public int shadowColor;
    public float rightOffset;
    public float leftOffset;
    /**
     * True rotates the canvas +90 degrees about the right edge; false rotates it -90 degrees about
     * the bottom edge.
     */
    public boolean rotateClockwise;
    public boolean skipInvalidate;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super returns, so invalidate does nothing from here until the first onDraw
        // clears the flag.
        skipInvalidate = true;

        int gravity = getGravity();
        // When the vertical part of the gravity, masked with 112, equals 80, the gravity is
        // rebuilt from its low three bits plus 48 and the text turns counter-clockwise; any other
        // gravity turns it clockwise.
        if (Gravity.isVertical(gravity) && (gravity & 112) == 80) {
            setGravity((gravity & 7) | 48);
            rotateClockwise = false;
        } else {
            rotateClockwise = true;
        }

        setAttributes(attrs);
        textPaint = getPaint();
    }

    private void setAttributes(AttributeSet attrs) {
        outlineSize = 0;
        outlineColor = 0;
        // Starts from the current text colour; setTextColor keeps it up to date for the fill pass.
        textColor = getCurrentTextColor();

        if (attrs != null) {
            Context context = getContext();
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TEXT_VIEW_OUTLINE);

            if (a.hasValue(5)) {
                outlineSize = (int) a.getDimension(5, 0f);
            }
            if (a.hasValue(4)) {
                outlineColor = a.getColor(4, 0);
            }
            // Shadow values are read only if at least one of the four shadow attributes is
            // present; otherwise they stay at zero, and a zero radius draws no shadow.
            if (a.hasValue(3) || a.hasValue(1)
                    || a.hasValue(2) || a.hasValue(0)) {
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
        if (!skipInvalidate) {
            super.invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (outlineSize > 0) {
            TextPaint tp = getPaint();
            tp.setColor(getCurrentTextColor());
            tp.drawableState = getDrawableState();

            canvas.save();
            if (rotateClockwise) {
                canvas.translate(getWidth() - rightOffset, 0f);
                canvas.rotate(90f);
            } else {
                canvas.translate(leftOffset, getHeight());
                canvas.rotate(-90f);
            }

            // Applied after the rotation, so the padding offsets run along the rotated axes.
            canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
            // Each setShadowLayer call below triggers invalidate, which this flag swallows so that
            // drawing does not schedule another draw.
            skipInvalidate = true;

            // Draw the outline first, then the filled text on top of it
            TextPaint outlinePaint = textPaint;
            outlinePaint.setColor(outlineColor);
            outlinePaint.setStrokeWidth(outlineSize);
            outlinePaint.setStyle(Paint.Style.STROKE);
            super.setShadowLayer(0f, 0f, 0f, 0);
            getLayout().draw(canvas);

            outlinePaint.setColor(textColor);
            outlinePaint.setStyle(Paint.Style.FILL);
            super.setShadowLayer(shadowDx, shadowDy, shadowRadius, shadowColor);
            // Re-enabled just before the last draw so that outside changes can redraw the view
            // again.
            skipInvalidate = false;
            getLayout().draw(canvas);
            canvas.restore();
        } else {
            TextPaint tp = getPaint();
            tp.setColor(getCurrentTextColor());
            tp.drawableState = getDrawableState();

            canvas.save();
            if (rotateClockwise) {
                canvas.translate(getWidth() - rightOffset, 0f);
                canvas.rotate(90f);
            } else {
                canvas.translate(leftOffset, getHeight());
                canvas.rotate(-90f);
            }

            skipInvalidate = true;
            canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
            super.setShadowLayer(shadowDx, shadowDy, shadowRadius, shadowColor);
            skipInvalidate = false;
            getLayout().draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the two specs swapped, then swaps the result back. Example: a 60 x 300
        // slot is measured as 300 x 60 and reported as 60 x 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: width 60 and height 300 give 60/300*60 = 12, so leftOffset is 3 and rightOffset
        // is 1.5.
        leftOffset = ((((float) getWidth()) / ((float) getHeight())) * ((float) getWidth())) / 4.0f;
        rightOffset = ((((float) getWidth()) / ((float) getHeight())) * ((float) getWidth())) / 8.0f;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    @Override
    public void setTextColor(int color) {
        // Kept because onDraw repaints the fill in textColor after the stroke pass has changed the
        // paint colour.
        super.setTextColor(color);
        textColor = color;
    }
}
