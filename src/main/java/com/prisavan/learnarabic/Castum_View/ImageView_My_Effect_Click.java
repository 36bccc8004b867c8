/*
 * Circular image button that accepts touches only inside a circle whose radius is half the view
 * width, and shrinks to 90 percent while pressed. onTouchEvent sets pressed and invalidates;
 * onDraw then applies the matching scale before drawing the image.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.StyledImageView;

public class ImageView_My_Effect_Click extends StyledImageView {

    public final boolean effectEnabled = true;
    public boolean pressed = false;
    public final Paint overlayPaint;
    public final int overlayColor = 0x32000000; // semi-transparent black

    public ImageView_My_Effect_Click(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(overlayColor);
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The scale is applied during drawing, so it follows the pressed flag on each redraw.
        if (effectEnabled && pressed) {
            setScaleX(0.9f);
            setScaleY(0.9f);
            super.onDraw(canvas); // draw the image

        } else {
            setScaleX(1f);
            setScaleY(1f);
            super.onDraw(canvas); // draw the image

        }
    }

    public final boolean isPointInside(float x, float y) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        double distance = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
        // Radius is half the width, not the height. For a 100 by 100 view, a touch at (90, 90) is
        // sqrt(40² + 40²) ≈ 56.6 from the center, beyond 50, so it counts as outside.
        return distance <= getWidth() / 2.0;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean isCircleTouched = false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down outside the circle means this view receives no
                // further events from that gesture.
                if (!isPointInside(event.getX(), event.getY())) return false; // Ignore touch outside circle
                isCircleTouched = true;
                pressed = true;
                invalidate();

                break;


            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;
                invalidate();
                // On release outside the circle, a cancel copy goes to the superclass instead, so
                // its press state clears without the tap being handled as a click.
                if (!isPointInside(event.getX(), event.getY())) { // Ignore touch outside circle
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return false;
                }
                isCircleTouched = true;
                break;
        }

        // Move events leave isCircleTouched false, so their result is the superclass's alone.
        return super.onTouchEvent(event) || isCircleTouched;
    }
}
