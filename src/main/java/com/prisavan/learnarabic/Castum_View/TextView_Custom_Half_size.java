/*
 * Shrinks the text to 65% of its size once, on the first draw, after setting the auto-size type to
 * 0, then draws it normally.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import unnamed.Assertions3;
import unnamed.PrefixTextView;

public class TextView_Custom_Half_size extends PrefixTextView {
    public float half_textsize = 0f;
    public TextView_Custom_Half_size(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A zero field marks the first draw; for example 40 px becomes 26 px. If the paint size is
        // 0, the field stays 0 and this repeats on every draw.
        if(half_textsize==0){
            half_textsize = getPaint().getTextSize() * 0.65f;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
                Assertions3.setAutoSizeTextTypeWithDefaults(this, 0);
            }else{
                setAutoSizeTextTypeWithDefaults(0);
            }
            getPaint().setTextSize(half_textsize);
        }
        super.onDraw(canvas);
    }
}
