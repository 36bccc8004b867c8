/*
 * Outlined text view that draws a ring behind its text: angle holds a percentage from 0 to 100,
 * and onDraw paints a light gray full circle, then red, yellow and blue segments, each worth up to
 * 108 degrees with small gaps between them, before drawing the text on top. For 45, red fills 108
 * degrees from 270, yellow starts at 384 and sweeps (45 - 30) * 3.6 = 54 degrees, and no blue is
 * drawn.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.Styleables;

public class CircleTextview extends TextViewOutline {
    public final RectF arcBounds;
    public final Paint arcPaint;
    /**
     * Stays 10 px without attributes; with attributes it becomes the dimension at index 3,
     * defaulting to 15 px.
     */
    public float strokeWidth = 10f; // default stroke width
    public float angle = 0f;



    public CircleTextview(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Parse custom attributes
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CIRCLE_TEXTVIEW, 0, 0);
            int arcColor = a.getColor(2, 0);
            strokeWidth = a.getDimensionPixelSize(3, 15);
            boolean isRounded = a.getBoolean(1, true);
            int backgroundColor = a.getColor(0, 0x32000000); // semi-transparent black
            a.recycle();
        }

        // Initialize paint for arc
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.FILL);
        arcBounds = new RectF();

        // The earlier FILL style is replaced here, so every arc is drawn as a stroke of
        // strokeWidth.
        arcPaint.setStyle(Paint.Style.STROKE);

// Circle stroke paint (white color)
        Paint circleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleStrokePaint.setColor(Color.WHITE); // Circle's stroke color


    }

    public float getAngle() {
        return angle;
    }

    /**
     * Does not request a redraw; the new value shows on the next draw.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }


    // gray background, then red, yellow and blue segments

    @Override
    public final void onDraw(Canvas canvas) {
        float percentage = angle;
        int customColor = Color.parseColor("#E1E1E1");

        int strokeRedColor = Color.parseColor("#FF0000");
        int strokeBlueColor = Color.parseColor("#00AEFF");
        int strokeYellowColor = Color.parseColor("#FFDB4C");


        int height = canvas.getHeight();
        int width = canvas.getWidth();


        arcPaint.setColor(customColor); // Use the custom color

        // Inset the bounds by half the stroke width
        float left = canvas.getClipBounds().left;
        // Insetting by half the stroke keeps the whole stroke inside the clip bounds; the left
        // inset is added when the bounds are set below.
        float top = canvas.getClipBounds().top + (strokeWidth / 2);
        float right = canvas.getClipBounds().right - (strokeWidth / 2);
        float bottom = canvas.getClipBounds().bottom - (strokeWidth / 2);
        arcBounds.set(left + (float) (strokeWidth / 2), top, right, bottom);
        canvas.drawArc(arcBounds, 270, 360, false, arcPaint);


        // Below 30 the red sweep is percentage * 3.6 degrees, for example 20 gives 72 degrees;
        // from 30 on it is capped at 108 degrees.
        if (percentage < 30) {

            angle = 270;
            arcPaint.setColor(strokeRedColor); // Use the red color


            canvas.drawArc(arcBounds, 270, percentage * 360 / 100, false, arcPaint);
        } else if (percentage >= 30) {
            arcPaint.setColor(strokeRedColor); // Use the red color

            canvas.drawArc(arcBounds, 270, 108, false, arcPaint);
            angle = 270;

        }


        if (percentage > 30 && percentage <= 60) {
            // Yellow starts 6 degrees after red ends (270 + 108 = 378). Drawing angles past 360
            // wrap around the circle.
            angle = 270 + 108 + 6;
            arcPaint.setColor(strokeYellowColor); // Use the yellow color

            canvas.drawArc(arcBounds, angle, (percentage - 30) * 360 / 100, false, arcPaint);
        } else if (percentage > 60) {
            angle = 270 + 108 + 6;
            arcPaint.setColor(strokeYellowColor); // Use the yellow color
            canvas.drawArc(arcBounds, angle, 108, false, arcPaint);

        }
        if (percentage > 60 && percentage < 100) {
            // Blue starts at 502, 10 degrees after yellow ends at 384 + 108 = 492. Its sweep is
            // (percentage - 66) * 3.6, so 80 gives 50.4 degrees and 100 gives 122.4 degrees.
            angle = 502;
            arcPaint.setColor(strokeBlueColor); // Use the blue color

            canvas.drawArc(arcBounds, angle, Math.max(0f, percentage - 66) * 360 / 100, false, arcPaint);
        } else if (percentage > 99) {
            angle = 502;
            arcPaint.setColor(strokeBlueColor); // Use the blue color

            canvas.drawArc(arcBounds, angle, (percentage - 66) * 360 / 100, false, arcPaint);

        }


        // angle is used as a scratch value above, so it is restored to the percentage and getAngle
        // keeps returning the caller's value.
        angle = percentage;
        super.onDraw(canvas);
    }
}
