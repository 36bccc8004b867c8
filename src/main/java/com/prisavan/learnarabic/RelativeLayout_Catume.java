/*
 * A RelativeLayout that paints a row of five copies of one star bitmap beneath its child views.
 * The constructor turns an XML integer attribute into starSize in pixels. onSizeChanged rasterizes
 * the ic_favourites_off drawable into a square bitmap of that size. onDraw then places five copies
 * starting at width/1.9 and records their left edges for the getX1 to getX5 getters. onDraw relies
 * on starBitmap, which onSizeChanged builds.
 */
package com.prisavan.learnarabic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import b.b.k.k;
import b.f.f.a_2;

import app.common.data.AttrIds;

public class RelativeLayout_Catume extends RelativeLayout {
    /**
     * Left edges of the five stars, rewritten on every onDraw; they stay 0 until the first draw.
     */
    public float xPos1,xPos2,xPos3,xPos4,xPos5 ;

    public float getX1() {
        return xPos1;
    }

    public float getX2() {
        return xPos2;
    }

    public float getX3() {
        return xPos3;
    }

    public float getX4() {
        return xPos4;
    }

    public float getX5() {
        return xPos5;
    }

    public void set_back(Canvas canvas){
    }





    public void setX1(float xPos1) {
        this.xPos1 = xPos1;
    }

    public void setX2(float xPos2) {
        this.xPos2 = xPos2;
    }

    public void setX3(float xPos3) {
        this.xPos3 = xPos3;
    }

    public void setX4(float xPos4) {
        this.xPos4 = xPos4;
    }

    public void setX5(float xPos5) {
        this.xPos5 = xPos5;
    }

    /**
     * Targets starBitmap, not the screen; inside onDraw the parameter of the same name shadows
     * this field.
     */
    public Canvas canvas = null;
        public Bitmap starBitmap = null;
    /**
     * Star edge in pixels, the attribute value times screen density: the default 40 at density 2.0
     * gives 80. It stays 0 if the view is built without attrs.
     */
    public int starSize;
    public RelativeLayout_Catume(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ba = context.obtainStyledAttributes(attrs, AttrIds.RelativeLayout_Catume, 0, 0); // Get the predefined styleable attributes that we open
            int index = 0;
            // Index 0 is the first entry of AttrIds.RelativeLayout_Catume; 40 is used when the XML
            // does not set it.
            int xml_startSize =ba.getInteger(index, 40);
            float density = getResources().getDisplayMetrics().density;
            starSize = (int) (xml_startSize * density);
            ba.recycle(); // Free up resources

        }
        // A ViewGroup without a background is flagged not to draw and skips onDraw, so a fully
        // transparent drawable is set to make onDraw run without showing any colour.
        super.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }



    @Override
    public void onDraw(Canvas canvas) {

        // five stars spaced from a bit past the middle of the view
        float umn_back_w = (getWidth() / 1.9f);
        // Width 380 gives umn_back_w 200 and spacing 33.3, so the stars start at 200, 233.3,
        // 266.7, 300 and 333.3. The top comes from the ltters_plus_star_postio_t integer, used as
        // raw pixels.
        float umnsmall = umn_back_w / 6.0f;
        setX1(umn_back_w);setX2(umn_back_w + umnsmall); setX3(umn_back_w + 2.0f * umnsmall);
        setX4(umn_back_w + 3.0f * umnsmall); setX5(umn_back_w + 4.0f * umnsmall);
        canvas.drawBitmap(starBitmap, umn_back_w,getResources().getInteger(R.integer.ltters_plus_star_postio_t), null);
        canvas.drawBitmap(starBitmap, umn_back_w + umnsmall,getResources().getInteger(R.integer.ltters_plus_star_postio_t), null);
        canvas.drawBitmap(starBitmap, umn_back_w + 2.0f * umnsmall,getResources().getInteger(R.integer.ltters_plus_star_postio_t), null);
        canvas.drawBitmap(starBitmap, umn_back_w + 3.0f * umnsmall,getResources().getInteger(R.integer.ltters_plus_star_postio_t), null);
        canvas.drawBitmap(starBitmap, umn_back_w + 4.0f * umnsmall,getResources().getInteger(R.integer.ltters_plus_star_postio_t), null);

    }

    /**
     * Rebuilds starBitmap and the canvas field on every size change and draws the star into the
     * bitmap once here, so onDraw only copies pixels.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable star =a_2.d(getContext(),R.drawable.ic_favourites_off);
        // Below API 21 the drawable goes through k.i.u1 and mutate(), so changes to it do not
        // affect other users of the same resource.
        if (Build.VERSION.SDK_INT < 21 && star != null) {
            star = k.i.u1(star).mutate();
        }
        if (star != null) {
            int starWidth =getResources().getInteger(R.integer.ltters_plus_star_w) ;
            float density = getResources().getDisplayMetrics().density;
            // The bitmap is starSize by starSize pixels, whatever the view's own size.
            starBitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        }
        if (starBitmap != null) {
            canvas = new Canvas(starBitmap);
        }
        if (star != null && canvas != null) {
            // Bounds covering the whole bitmap stretch the drawable to fill the starSize square.
            star.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        }
        if (star != null && canvas != null) {
            star.draw(canvas);
        }
    }

}
