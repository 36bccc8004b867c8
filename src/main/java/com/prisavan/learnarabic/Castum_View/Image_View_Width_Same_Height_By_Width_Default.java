/*
 * Square image view: it measures as usual, then replaces both dimensions with the height spec's
 * size when is_height is true, or with the width spec's size otherwise. The flag comes from
 * attribute index 0, defaulting to false.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyledImageView;
import unnamed.Styleables;

public class Image_View_Width_Same_Height_By_Width_Default  extends StyledImageView {
    public   boolean is_height=false;



    public Image_View_Width_Same_Height_By_Width_Default(Context context) {
        super(context);
    }

    public Image_View_Width_Same_Height_By_Width_Default(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.IMAGE_VIEW_SAME_HEIGHT, 0, 0);
            is_height = a.getBoolean(0, false);
            a.recycle();
        }
    }

    /**
     * Does not request a layout, so the change applies at the next measure pass.
     */
    public void setIs_height(boolean is_height) {
        this.is_height = is_height;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass runs first and its measured size is then overwritten, so only the spec
        // size decides the final square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (is_height) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(height, height);
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width);
        }

    }
}
