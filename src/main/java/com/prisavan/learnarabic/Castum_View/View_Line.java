/*
 * Draws a horizontal bar: the whole view in lineHideColor, then a strip from the left edge in
 * lineColor whose length is angle percent of the width. onSizeChanged supplies the width and
 * height, so before the first size change both are 0 and nothing shows.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Styleable;

public class View_Line extends View {

    public int lineColor,lineHideColor;
    public float angle;
    public Paint linePaint,lineHidePaint;
    public float width,height;
    /**
     * One hundredth of the width, so angle runs from 0 to 100 across the view; for example, width
     * 400 and angle 25 fill 100 px.
     */
    public float unitWidth;

    public View_Line(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attrs) {
        // Colours default to 0, which is fully transparent, when an attribute or the whole
        // attribute set is absent.
        lineColor = 0;
        lineHideColor = 0;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.View_Line);
            if(a.hasValue(1)) {
                lineColor = a.getColor(1, 0);
            }
            if(a.hasValue(0)) {
                lineHideColor = a.getColor(0, 0);
            }
            a.recycle();
        }
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);
        lineHidePaint = new Paint();
        lineHidePaint.setStyle(Paint.Style.FILL);
        lineHidePaint.setColor(lineHideColor);
    }
    public float getAngle(){
        return angle;
    }
    @Override
    public final void onDraw(Canvas canvas){
        float a = angle;
        canvas.drawRect(0f,0f,width,height,lineHidePaint);
        canvas.drawRect(0f,0f,a*unitWidth,height,linePaint);
        angle=a;
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.unitWidth = w/100f;
        this.height = h;
    }
    /**
     * Unlike the colour setters, this does not call invalidate, so the bar changes only on the
     * next draw.
     */
    public void setAngle(float Angle){
        this.angle = Angle;
    }
    public void setLine_color(int line_color){
        this.lineColor = line_color;
        linePaint.setColor(line_color);
        invalidate();
    }
    public void setLine_hide_color(int line_hide_color){
        this.lineHideColor = line_hide_color;
        lineHidePaint.setColor(line_hide_color);
        invalidate();
    }
}
