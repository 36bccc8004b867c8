/*
 * Draws the text itself, centred on the canvas clip rectangle by its measured glyph bounds, in the
 * colour last passed to setTextColor, which is reapplied to the paint on every draw.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;

import unnamed.PrefixTextView;

public class TextView_Auto_Center extends PrefixTextView {
    public TextPaint textPaint = getPaint();
    public int textColor = getCurrentTextColor();
    /**
     * Reused: first holds the clip bounds, then the glyph bounds of the text.
     */
    public final Rect textBounds = new Rect();

    public TextView_Auto_Center(Learning_Alphabet_Letter context) {
        super(context, null);
        textPaint.setColor(getCurrentTextColor());
    }

    public TextView_Auto_Center(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(getCurrentTextColor());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        textPaint = getPaint();
        textPaint.setColor(textColor);
        String text = getText().toString();
        canvas.getClipBounds(textBounds);
        int cHeight = textBounds.height();
        int cWidth = textBounds.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Example: clip width 200 with glyph bounds left 2 and width 60 gives x = 100 - 30 - 2 =
        // 68, so the ink runs from 70 to 130.
        float x = cWidth / 2f - textBounds.width() / 2f - textBounds.left;
        // Glyph bounds are relative to the baseline: clip height 100 with bounds top -40 and
        // bottom 10 gives y = 50 + 25 - 10 = 65, so the ink spans 25 to 75.
        float y = cHeight / 2f + textBounds.height() / 2f - textBounds.bottom;
        canvas.drawText(text, x, y, textPaint);
    }

    public void setText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.setText(text);
            invalidate();
        } else {
            super.setText(text);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        this.textColor = color;
    }

}
