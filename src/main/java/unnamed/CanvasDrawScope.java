/*
 * Draws rectangles, paths and images onto the canvas in drawParams, reusing one cached paint for
 * fill and one for stroke. Each draw asks obtainPaint for the paint that matches its style.
 * Solid-color draws then pass it through preparePaint, and brush or image draws pass it through
 * configurePaint. Both of these change color, shader, color filter, blend mode and bitmap
 * filtering only where the current value differs. The two paints are shared across calls, so a
 * setting left by one draw stays until a later call overwrites it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements DrawScope {
    public DrawPaint fillPaint;
    public DrawPaint strokePaint;
    public final DrawParams drawParams;
    public final MixedHolder drawContext;

    /**
     * The scope starts with the default density, left-to-right layout, EmptyCanvas and a size of
     * 0. Draws go to EmptyCanvas until drawParams.canvas is replaced.
     */
    public CanvasDrawScope() {
        Density density = DensityDefaults.DEFAULT_DENSITY;
        DrawParams drawParams = new DrawParams();
        drawParams.density = density;
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = EmptyCanvas.INSTANCE;
        drawParams.size = 0L;
        this.drawParams = drawParams;
        this.drawContext = new MixedHolder(this);
    }

    @Override
    public final float getDensity() {
        return drawParams.density.getDensity();
    }

    @Override
    public final MixedHolder getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final void drawImage(ImageBitmap image, long topLeft, long size, long srcSize, float alpha, ColorFilter colorFilter, int filterQuality) {
        DrawingCanvas canvas = drawParams.canvas;
        DrawStyle drawStyle = Fill.INSTANCE;
        // Images always use the fill paint with no brush and pass 3 as the blend mode.
        // filterQuality decides bitmap filtering inside configurePaint.
        canvas.drawImage(image, topLeft, size, srcSize, configurePaint(null, drawStyle, alpha, colorFilter, 3, filterQuality));
    }

    @Override
    public final void drawPath(Path path, ActivityEntryDao brush, float alpha, DrawStyle drawStyle, int blendMode) {
        drawParams.canvas.drawPath(path, configurePaint(brush, drawStyle, alpha, null, blendMode, 1));
    }

    /**
     * A Fill style returns fillPaint, which is created with style 0 on first use. A Stroke returns
     * strokePaint (style 1) after its width, cap, miter and join are copied onto the native Paint.
     * Any other style reaches ErrorHandler.unreachable and then returns null.
     */
    public final DrawPaint obtainPaint(DrawStyle style) {
        if (CharUtils.areEqual(style, Fill.INSTANCE)) {
            DrawPaint drawPaint = this.fillPaint;
            if (drawPaint != null) {
                return drawPaint;
            }
            DrawPaint paint = LocaleUtils.createPaint();
            paint.setStyle(0);
            this.fillPaint = paint;
            return paint;
        }
        if (style instanceof Stroke) {
            DrawPaint drawPaint2 = this.strokePaint;
            if (drawPaint2 == null) {
                DrawPaint paint2 = LocaleUtils.createPaint();
                paint2.setStyle(1);
                this.strokePaint = paint2;
                drawPaint2 = paint2;
            }
            Paint nativePaint = (Paint) drawPaint2.nativePaint;
            float strokeWidth = nativePaint.getStrokeWidth();
            Stroke stroke = (Stroke) style;
            float f = stroke.width;
            // Each stroke property is written only when the native value differs from the Stroke's
            // value.
            if (!(strokeWidth == f)) {
                nativePaint.setStrokeWidth(f);
            }
            // Translate the native cap into the stroke's cap constant
            Paint.Cap cap = nativePaint.getStrokeCap();
            // Cap constants are BUTT 0, ROUND 1 and SQUARE 2, and a null cap counts as 0. For
            // example, a native ROUND cap (1) with stroke.cap 2 leads to setStrokeCap(SQUARE).
            int currentCap = 0;
            if (cap != null) {
                switch (cap) {
                    case ROUND:
                        currentCap = 1;
                        break;
                    case SQUARE:
                        currentCap = 2;
                        break;
                    default:
                        currentCap = 0;
                }
            }
            int newCap = stroke.cap;
            if (!(currentCap == newCap)) {
                nativePaint.setStrokeCap(newCap == 2 ? Paint.Cap.SQUARE
                        : newCap == 1 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            }
            float strokeMiterLimit = nativePaint.getStrokeMiter();
            float newMiter = stroke.miter;
            if (!(strokeMiterLimit == newMiter)) {
                nativePaint.setStrokeMiter(newMiter);
            }
            // Translate the native join into the stroke's join constant
            Paint.Join join = nativePaint.getStrokeJoin();
            // Join constants are MITER 0, ROUND 1 and BEVEL 2. When writing, any other newJoin
            // value falls back to MITER.
            int currentJoin = 0;
            if (join != null) {
                switch (join) {
                    case BEVEL:
                        currentJoin = 2;
                        break;
                    case ROUND:
                        currentJoin = 1;
                        break;
                    default:
                        currentJoin = 0;
                }
            }
            int newJoin = stroke.join;
            if (currentJoin == newJoin) {
                return drawPaint2;
            }
            nativePaint.setStrokeJoin(newJoin == 0 ? Paint.Join.MITER
                    : newJoin == 2 ? Paint.Join.BEVEL : newJoin == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
            return drawPaint2;
        }
        ErrorHandler.unreachable();
        return null;
    }

    /**
     * Sets up the paint for a plain color fill. It applies the given color and blend mode, removes
     * any shader and color filter, and switches bitmap filtering on if it is off.
     */
    public static DrawPaint preparePaint(CanvasDrawScope scope, long color, DrawStyle drawStyle, int blendMode) {
        DrawPaint paint = scope.obtainPaint(drawStyle);
        Paint nativePaint = (Paint) paint.nativePaint;
        long paintColor = ColorConverter.fromArgb(nativePaint.getColor());
        if (!ColorKt.isEqual(paintColor, color)) {
            paint.setColor(color);
        }
        // Both the wrapper's shader field and the native shader are cleared. Otherwise a shader
        // left by an earlier brush draw would paint over the color.
        if ((Shader) paint.shader != null) {
            paint.shader = null;
            nativePaint.setShader(null);
        }
        if (!CharUtils.areEqual((ColorFilter) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (!(paint.blendMode == blendMode)) {
            paint.setBlendMode(blendMode);
        }
        boolean isBitmapFilteringRequired = nativePaint.isFilterBitmap();
        if (!isBitmapFilteringRequired) {
            nativePaint.setFilterBitmap(true);
        }
        return paint;
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, DrawStyle drawStyle, int blendMode) {
        DrawingCanvas drawingCanvas = drawParams.canvas;
        // Each long packs two floats: the high 32 bits hold x or width and the low 32 bits hold y
        // or height. For example, topLeft (10,20) with size (30,40) gives the rect left 10, top
        // 20, right 40, bottom 60.
        int i = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(i);
        int i2 = (int) (4294967295L & topLeft);
        float top = Float.intBitsToFloat(i2);
        int i3 = (int) (size >> 32);
        float width = Float.intBitsToFloat(i3);
        float right = left + width;
        int i4 = (int) (size & 4294967295L);
        float height = Float.intBitsToFloat(i4);
        float bottom = top + height;
        drawingCanvas.drawRect(left, top, right, bottom, preparePaint(this, color, drawStyle, blendMode));
    }

    @Override
    public final float getFontScale() {
        return drawParams.density.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return drawParams.layoutDirection;
    }

    /**
     * With a brush, brush.applyTo receives the current size, the paint and alpha. Without a brush,
     * the shader is cleared, the color is set to ColorKt.Unspecified, and alpha is written only if
     * it differs. For example, native alpha 255 gives 255/255 = 1.0, which equals alpha 1f, so
     * nothing is written.
     */
    public final DrawPaint configurePaint(ActivityEntryDao brush, DrawStyle drawStyle, float alpha, ColorFilter colorFilter, int blendMode, int filterQuality) {
        DrawPaint paint = obtainPaint(drawStyle);
        Paint nativePaint = (Paint) paint.nativePaint;
        long jobColor;

        if (brush != null) {
            brush.applyTo(getSize(), paint, alpha);
        } else {
            if ((Shader) paint.shader != null) {
                paint.shader = null;
                nativePaint.setShader(null);
            }
            long paintColor = ColorConverter.fromArgb(nativePaint.getColor());
            jobColor = ColorKt.Unspecified;
            if (!ColorKt.isEqual(paintColor, jobColor)) {
                paint.setColor(jobColor);
            }
            if (!(nativePaint.getAlpha() / 255.0f == alpha)) {
                paint.setAlpha(alpha);
            }
        }
        if (!CharUtils.areEqual((ColorFilter) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (!(paint.blendMode == blendMode)) {
            paint.setBlendMode(blendMode);
        }
        // Current filtering counts as 1 when on and 0 when off, and any nonzero filterQuality
        // turns it on. For example, filterQuality 1 with filtering off gives 0 != 1, so
        // setFilterBitmap(true) runs.
        if ((nativePaint.isFilterBitmap() ? 1 : 0) == filterQuality) {
            return paint;
        }
        nativePaint.setFilterBitmap(!(filterQuality == 0));
        return paint;
    }
}
