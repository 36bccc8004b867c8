/*
 * Draws text either through the normal TextView path or centred on the clip rectangle, optionally
 * with an outline, configured from XML attributes or setters. With an outline, onDraw scales the
 * text to the view width from a measurement taken at maxTextSize, then draws twice: a stroke pass
 * in outlineColor with no shadow, then a fill pass in the text colour with the shadow restored.
 * skipInvalidate brackets the paint and colour changes of the first pass so they do not request
 * another draw. textColor mirrors every setTextColor call and is the colour the fill passes use.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import unnamed.Styleable;
import unnamed.PrefixTextView;

/**
 * A text view that can draw its text with an outline, scaled to the view width,
 * and centred within its bounds.
 */
public class TextView_Auto_Size_Auto_Center extends PrefixTextView {
    public final TextPaint textPaint;

    /**
     * Maximum text size
     */
    public float maxTextSize;
    /**
     * Stroke width in pixels; any value above 0 switches onDraw and onMeasure to the outline path.
     */
    public int outlineSize;
    public int outlineColor;
    public boolean isCenter = false;
    /**
     * True only while an outlined onDraw changes the paint and text colour.
     */
    public boolean skipInvalidate = false;
    /**
     * Holds the fill colour across the stroke pass, because the non-centred branch calls
     * setTextColor(outlineColor), which overwrites textColor.
     */
    public int savedTextColor;
    public int textColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public final Rect textBounds = new Rect();

    public TextView_Auto_Size_Auto_Center(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
        textPaint = getPaint();

    }

    private void setAttributes(AttributeSet attrs) {
        outlineSize = 0;
        outlineColor = 0;
        textColor = getCurrentTextColor();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.TextView_Auto_Size_Auto_Center);
            // Without this attribute the reference size is 1 px; with attrs null it stays 0.
            maxTextSize = a.getDimensionPixelSize(7, 1);
            isCenter = a.getBoolean(4, false);
            if(a.hasValue(6)) {
                outlineSize = (int) a.getDimension(6, 0);
            }
            if(a.hasValue(5)) {
                outlineColor = a.getColor(5, 0);
            }
            // The shadow values are read only when at least one shadow attribute is set; otherwise
            // all four stay 0, and the fill pass then reapplies a zero-radius shadow, which shows
            // none.
            if(a.hasValue(3)||
                a.hasValue(1)||a.hasValue(2)||
                a.hasValue(0)) {
                shadowRadius = a.getFloat(3, 0);
                shadowDx = a.getFloat(1, 0);
                shadowDy = a.getFloat(2, 0);
                shadowColor = a.getColor(0, 0);
            }
            a.recycle();
        }
    }
    // Suppresses redraw requests while onDraw changes the paint and text colour
    @Override
    public final void invalidate() {
        if(skipInvalidate) return;
        super.invalidate();
    }

    /**
     * The clip size is read first because textBounds is then overwritten with the glyph bounds of
     * the text at the paint's current size.
     */
    public final void drawCenteredText(Canvas canvas, TextPaint textPaint, String text) {
        canvas.getClipBounds(textBounds);
        int cHeight = textBounds.height();
        int cWidth = textBounds.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float x = cWidth / 2f - textBounds.width() / 2f - textBounds.left;
        float y = cHeight / 2f + textBounds.height() / 2f - textBounds.bottom;
        canvas.drawText(text, x, y, textPaint);
    }
    @Override
    public final void onDraw(Canvas canvas){
        if(outlineSize>0) {
            textPaint.setTextSize(maxTextSize);
            // Measured at maxTextSize so that this width is the reference for the scaling below.
            textPaint.getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
            if (isCenter) {
                // Example: maxTextSize 40, width 500, start padding 20 and a measured width of 200
                // give 40 * 480 / 200 = 96, so the glyphs fill the width less the start padding.
                textPaint.setTextSize(maxTextSize * (getWidth() - (float) getPaddingStart()) / textBounds.width());
                skipInvalidate = true;
                getPaint().setStyle(Paint.Style.STROKE);
                getPaint().setStrokeWidth(outlineSize); // draw border
                super.setTextColor(outlineColor);        // set the border color
                super.setShadowLayer(0, 0, 0, 0);

                savedTextColor = textColor;
                textPaint.setColor(outlineColor);
                textPaint.setStrokeWidth(outlineSize);
                textPaint.setStyle(Paint.Style.STROKE);
                // The stroke pass goes first, so the fill pass drawn after it covers the inner
                // half of the outline.
                drawCenteredText(canvas, textPaint, getText().toString());

                setTextColor(savedTextColor);
                textPaint.setColor(savedTextColor);
                textPaint.setStrokeWidth(0);
                textPaint.setStyle(Paint.Style.FILL);
                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setStrokeWidth(0);
                super.setTextColor(textColor);
                super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

                skipInvalidate = false;
                drawCenteredText(canvas, textPaint, getText().toString());
            } else {
                // Here the scale uses the full width and ignores padding, and both passes go
                // through super.onDraw with the view's own layout.
                textPaint.setTextSize(maxTextSize * getWidth() / textBounds.width());
                skipInvalidate = true;
                savedTextColor = textColor;
                setTextColor(outlineColor);
                textPaint.setColor(outlineColor);
                textPaint.setStrokeWidth(outlineSize);
                textPaint.setStyle(Paint.Style.STROKE);
                super.onDraw(canvas);

                setTextColor(savedTextColor);
                textPaint.setColor(savedTextColor);
                textPaint.setStrokeWidth(0);
                textPaint.setStyle(Paint.Style.FILL);
                super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                skipInvalidate = false;
                super.onDraw(canvas);
            }
        }else if(isCenter){
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(textColor);
            drawCenteredText(canvas,textPaint,getText().toString());
        } else{
            super.onDraw(canvas);
        }
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an outline, onMeasure leaves the paint in its outline state: stroke, outline width
        // and no shadow. Only the outline branches of onDraw switch it back to fill.
        if (outlineSize > 0) {
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(outlineSize); // draw border
            super.setTextColor(outlineColor);        // set the border color
            super.setShadowLayer(0, 0, 0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * These setters do not redraw; a new value shows on the next draw.
     */
    public void setIs_center(boolean is_center) {
        this.isCenter = is_center;
    }
    public void setOutlineSize(int outlineSize){this.outlineSize = outlineSize;}
    public void setOutlineColor(int outlineColor){this.outlineColor = outlineColor;}
    /**
     * Keeps textColor in step, since onDraw reads it instead of the view's current colour.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        textColor = color;
    }
}
