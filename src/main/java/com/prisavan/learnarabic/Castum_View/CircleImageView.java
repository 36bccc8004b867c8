/*
 * Draws a circular view whose outline is three separated arc segments, with a second set of arcs
 * drawn over them as progress. The progress value is the angle field, read as a percentage of a
 * full turn. The constructor reads styled attributes and builds the paints. onSizeChanged fits a
 * square circleBounds inside the padding, and onDraw, the touch test and the shader matrix all
 * work from that rectangle. While a touch that began inside the circle is held, and the border
 * flag is on, a shadow fill is drawn over the circle.
 */
package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prisavan.learnarabic.R;

import d4.e_2;

import k.C_2;

public class CircleImageView extends C_2 {
    public final Paint progressPaint;
    public Bitmap bitmap;
    /**
     * Progress value as a percentage: onDraw multiplies by 3.6, so 100 maps to a full 360-degree
     * turn.
     */
    public float angle;
    public final boolean borderOn;
    /**
     * Set true in the constructor; before that point initBitmapShader does nothing.
     */
    public final boolean ready;
    public boolean pressed;
    public BitmapShader shader;
    public final Matrix matrix;
    public final Paint bitmapPaint;
    public float borderWidth = 10f;
    public final Paint borderPaint;
    public boolean borderEnabled = true;
    public int borderColor = 0x0;
    public int shadowColor = 0x32000000;
    public final Paint shadowPaint;
    public final RectF insetRect;
    /**
     * Rectangle the arcs are drawn in; it is rebuilt on every draw.
     */
    public final RectF arcBounds;
    /**
     * Largest square that fits inside the padding, centred along the longer axis; it is set in
     * onSizeChanged.
     */
    public final RectF circleBounds;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, e_2.a, 0, 0);
            // Index 2 colours the progress arcs, not the outline. Index 3 gives the stroke width
            // in pixels, 20 when the attribute is absent; with no AttributeSet at all, the field
            // default of 10 stays.
            borderColor = typedArray.getColor(2, 0x0);
            borderWidth = (float) (typedArray.getDimensionPixelSize(3, 20));
            borderEnabled = typedArray.getBoolean(1, true);
            shadowColor = typedArray.getColor(0, 0x32000000);
            typedArray.recycle();
        }

        this.progressPaint = new Paint();
        this.matrix = new Matrix();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; progressPaint above is created without it.
        this.bitmapPaint = new Paint(1);
        this.borderPaint = new Paint(1);
        this.insetRect = new RectF();
        this.circleBounds = new RectF();
        // The outline arcs always use this resource colour, whatever borderColor holds.
        this.borderPaint.setColor(getResources().getColor(R.color.AliceBlue));
        this.borderPaint.setStyle(Paint.Style.STROKE);

        this.borderPaint.setStrokeWidth(borderWidth);
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setColor(shadowColor);
        progressPaint.setColor(borderColor);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(borderWidth);
        progressPaint.setStyle(Paint.Style.FILL);

        arcBounds = new RectF();
        // This last call overrides the FILL set above, so progress arcs are stroked at the same
        // width as the outline.
        progressPaint.setStyle(Paint.Style.STROKE);
        this.borderOn = borderEnabled;
        this.ready = true;
        this.initBitmapShader();


    }

    public float getAngle() {
        return angle;
    }

    /**
     * Does not redraw; the new value appears on the next onDraw.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        super.setColorFilter(cf);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap2) {
        super.setImageBitmap(bitmap2);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    /**
     * Inside means at most half the width of circleBounds from its centre, edge included. For a
     * centre of (150,100) and a width of 180, the point (240,100) lies at distance 90 and counts
     * as inside.
     */
    public final boolean isInsideCircle(float f, float f2) {
        double powX = Math.pow(this.circleBounds.centerX() - f, 2.0);
        return Math.sqrt(Math.pow(this.circleBounds.centerY() - f2, 2.0) + powX) <= this.circleBounds.width() / 2.0F;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float borderRadius = this.borderPaint.getStrokeWidth() / ((float) 2);
        RectF rectF = this.circleBounds;
        float dx = (float) (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight());
        float dy = (float) (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom());
        float layoutLeft = (float) this.getPaddingLeft();
        float layoutTop = (float) this.getPaddingTop();

        // Example: a 300x200 view with padding 10 gives dx=280 and dy=180, so left moves by 50 to
        // 60 and the square is (60,10,240,190).
        if (dx > dy) {
            layoutLeft += (dx - dy) / ((float) 2);
        } else {
            layoutTop += (dy - dx) / ((float) 2);
        }

        float circleDiameter = Math.min(dx, dy);
        rectF.set(layoutLeft, layoutTop, layoutLeft + circleDiameter, layoutTop + circleDiameter);
        this.insetRect.set(this.circleBounds);
        // Shrinks by half the stroke width on each side, so the stroke drawn on insetRect would
        // stay within circleBounds.
        this.insetRect.inset(borderRadius, borderRadius);
        updateShaderMatrix();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Snapshot of the progress value; the branches below overwrite the field, and it is
        // restored at the end.
        float angle1 = this.angle;
        RectF rectF = this.arcBounds;

        // circleBounds grown by half of each padding, so the arcs sit partly in the padding.
        rectF.set(this.circleBounds.left - ((float) this.getPaddingLeft() / 2), this.circleBounds.top - ((float) this.getPaddingTop() / 2), this.circleBounds.right + ((float) this.getPaddingRight() / 2), this.circleBounds.bottom + ((float) this.getPaddingBottom() / 2));
        RectF rectF1 = this.arcBounds;
        // Outline segments start at 270 degrees (top). Their sweeps are 108, 111.6 and 122.4,
        // separated by gaps of 6, 6.4 and 5.6 degrees, so together they close the circle.
        canvas.drawArc(rectF1, 270f, 108f, false, borderPaint);

        canvas.drawArc(rectF1, 270f + 114f, 114f - 2.4f, false, borderPaint);

        canvas.drawArc(rectF1, 270f + 114f + 118f, 122.4f, false, borderPaint);





        /*First */
        if (angle1 < 30) {
            // Covers 0 to 30: for example, 20 gives 20*3.6 = 72 degrees. From 30 up the segment is
            // drawn whole at 108.
            angle = 270f;
            canvas.drawArc(rectF1, 270f, (angle1 * 360) / 100, false, progressPaint);
        } else if (angle1 >= 30) {
            canvas.drawArc(rectF1, 270f, 108f, false, progressPaint);
            angle = 270f;

        }

        /**Second*/
        if (angle1 <= 60 && angle1 > 30) {
            // Begins only above 30, so a value of exactly 30 adds nothing here. For example, 45
            // gives (45-30)*3.6 = 54 degrees from 384; above 60 the whole 111.6 is drawn.
            angle = 270 + 114;
            canvas.drawArc(rectF1, 270 + 114, ((angle1 - 30) * 360) / 100, false, progressPaint);

        } else if (angle1 > 60) {
            angle = 270 + 114;
            canvas.drawArc(rectF1, 270 + 114, 114f - 2.4f, false, progressPaint);
        }




        /**Third*/
        if (angle1 > 66 && angle1 < 100) {
            // Begins only above 66, so values from 60 to 66 show the first two segments full and
            // nothing of the third. For example, 80 gives (80-66)*3.6 = 50.4 degrees from 502.
            angle = 270+ 114 +118;
            canvas.drawArc(rectF1, 270+ 114 +118, ((angle1 - 66) * 360) / 100, false, progressPaint);

        } else if (angle1 > 99) {
            // From 100 up the same formula applies; 100 gives 34*3.6 = 122.4, matching the outline
            // segment.
            angle = 270+ 114 + 118;
            canvas.drawArc(rectF1, 270+ 114 + 118, ((angle1 - 66) * 360) / 100, false, progressPaint);
        }



    // Restores the caller's value, so getAngle returns what was set.
    angle=angle1;
        if (this.borderOn && this.pressed) {
            canvas.drawOval(this.circleBounds, this.shadowPaint);
        }
    }


    /**
     * Turns the current drawable into a bitmap, wraps it in a BitmapShader on bitmapPaint, and
     * fits it to the circle. If it is called before the constructor body sets ready, the paints
     * are still null and it returns without work.
     */
    public final void initBitmapShader() {
        Bitmap bitmap2 = null;
        if (this.ready) {
            Drawable drawable = this.getDrawable();
            if (drawable == null) {
                bitmap2 = null;
            } else if (drawable instanceof BitmapDrawable) {
                bitmap2 = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Math.max(1, ...) covers drawables that report no intrinsic size (-1), since
                // createBitmap rejects sizes below 1.
                Bitmap bitmap3 = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap3);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                bitmap2 = bitmap3;
            }
            this.bitmap = bitmap2;
            if (this.bitmap != null) {
                // CLAMP repeats edge pixels beyond the bitmap.
                this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                this.bitmapPaint.setShader(this.shader);
                this.updateShaderMatrix();
            }
        }
    }

    public final void updateShaderMatrix() {
        if (this.bitmap != null) {
            float ndy;
            float ndx;
            float scale;
            // The shorter side is scaled to the diameter and the longer side is centred. For a
            // 100x200 bitmap and a 180-wide circle at (60,10), scale is 1.8, and ndy = 10 - 180 +
            // 90 = -80, so the bitmap's middle lands on the circle centre at y=100.
            if (bitmap.getWidth() < bitmap.getHeight()) {
                scale = this.circleBounds.width() / (float) this.bitmap.getWidth();
                ndx = this.circleBounds.left;
                ndy = this.circleBounds.top - ((((float) this.bitmap.getHeight()) * scale) / 2);
                ndy = (this.circleBounds.width() / ((float) 2)) + ndy;
            } else {
                scale = this.circleBounds.height() / (float) this.bitmap.getHeight();
                ndx = this.circleBounds.left - ((((float) this.bitmap.getWidth()) * scale) / 2);
                ndx = (this.circleBounds.width() / ((float) 2)) + ndx;
                ndy = this.circleBounds.top;
            }
            // Scaling first, then translating, keeps the offsets in view pixels.
            this.matrix.setScale(scale, scale);
            this.matrix.postTranslate(ndx, ndy);
            this.shader.setLocalMatrix(this.matrix);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Of the image setters here, only this one rebuilds the shader.
        super.setImageResource(resId);
        this.initBitmapShader();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean claim_touch = false;
        boolean insideCircle = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInsideCircle(event.getX(), event.getY())) {
                    this.pressed = true;
                    invalidate();
                    break;
                }
                // Declining the down event means later events of this gesture are not delivered
                // here.
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.pressed = false;
                invalidate();
                // When lifted outside the circle, super receives a CANCEL copy instead of the real
                // event, so it does not treat the gesture as a click. The copy is then recycled.
                if (!isInsideCircle(event.getX(), event.getY())) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return false;
                }
                break;
            default:
                // For moves and other actions, the result is whatever super returns.
                insideCircle = false;
                break;
        }
        claim_touch = super.onTouchEvent(event);
        // Down and up events inside the circle are always claimed.
        if (!claim_touch && !insideCircle) {
            return false;
        }
        return true;
    }


    public void set_strock_color(int color) {
      // Colours the progress arcs; this takes effect on the next draw.
      progressPaint.setColor(color);
    }
}
