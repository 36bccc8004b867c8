/*
 * A burst or an emission first adds one full-size ParticleField view to the activity's content
 * view; spawn puts particles in the shared list, and each onDraw of that field calls step to move
 * and prune them, draws them and asks for the next frame. When step reports nothing left and no
 * emission running, onDraw calls cancel, which removes the field, so the next burst adds a new
 * one. Speed, angle and size ranges are read when a particle spawns, while turning speed, fade and
 * modifiers are read on every frame. Many public methods only forward to one setter or one
 * emitter.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A small particle effect drawn over an activity: stars that burst out of a view once, or
 * bubbles that rise from a point until stopped. Each particle moves at a random speed within the
 * set ranges (in dp per millisecond), may turn, may scale (see {@link AnimationConfig}) and fades
 * out during its last milliseconds.
 */
public final class BubbleAnimation {
    /** Particles a burst sends out. */
    public static final int BURST_COUNT = 12;
    /** Particles per second a continuous emission sends out. */
    public static final int EMIT_RATE = 8;
    /** Life of a particle made from a bitmap, when no life is given. */
    public static final long DEFAULT_LIFE_MS = 1500L;

    private final Activity activity;
    private final Bitmap bitmap;
    private final long lifeMs;
    private final float density;
    private final Random random = new Random();
    /**
     * Live particles: spawn adds them, step removes each once its life is over, and cancel clears
     * them all.
     */
    private final List<Particle> particles = new ArrayList<>();
    /**
     * Applied in the order added, at every draw; they never change a particle's stored scale.
     */
    private final List<AnimationConfig> modifiers = new ArrayList<>();

    /**
     * Each spawned particle gets values picked uniformly between min and max. All are 0 by
     * default, so particles stay where they spawn until a speed range is set.
     */
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    /**
     * Both 1 by default, so particles keep the bitmap's size until randomizeScale.
     */
    private float minScale = 1f, maxScale = 1f;
    private float minRotation, maxRotation;
    /**
     * Degrees per millisecond added in step; 0 keeps each particle at its starting angle.
     */
    private float rotationSpeed;
    private float startAlpha = 1f;
    /**
     * 0 turns the fade off, so particles keep startAlpha until they are removed.
     */
    private long fadeOutMs;
    private TimeInterpolator fadeInterpolator;

    /**
     * Set by emitFrom and cleared by stop or cancel; while true, step adds one particle every 1000
     * / EMIT_RATE = 125 ms and keeps the field redrawing even with no particles.
     */
    private boolean emitting;
    private float emitX, emitY;
    private long lastEmitTime;
    /**
     * Made on first use by field() and dropped by cancel.
     */
    private ParticleField field;

    /**
     * The resource becomes the particle bitmap; lifeMs is how long each particle lives.
     */
    public BubbleAnimation(Activity activity, int drawableRes, long lifeMs) {
        this(activity, toBitmap(activity, drawableRes), lifeMs);
    }

    public BubbleAnimation(Activity activity, Bitmap bitmap) {
        this(activity, bitmap, DEFAULT_LIFE_MS);
    }

    public BubbleAnimation(Activity activity, Bitmap bitmap, long lifeMs) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.lifeMs = lifeMs;
        // Converts the dp-per-millisecond speeds to pixels at spawn: 0.2 dp/ms at density 3 moves
        // 0.6 px per ms.
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /**
     * A BitmapDrawable's own bitmap is reused; any other drawable is drawn once at its intrinsic
     * size, at least 1 x 1 since some drawables report -1. Null when the resource gives no
     * drawable, and then field() never creates a view, so nothing is shown.
     */
    private static Bitmap toBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == null) {
            return null;
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    // ---- settings ----

    /** Speed ranges of the two components, in dp per millisecond. */
    public BubbleAnimation setSpeedRange(float minX, float maxX, float minY, float maxY) {
        minSpeedX = minX;
        maxSpeedX = maxX;
        minSpeedY = minY;
        maxSpeedY = maxY;
        return this;
    }

    /**
     * Forwards to setSpeedRange, as do the four setters below it; all set the same four speed
     * limits.
     */
    public BubbleAnimation setSpeedByComponentsRange(float minX, float maxX, float minY, float maxY) {
        return setSpeedRange(minX, maxX, minY, maxY);
    }

    public BubbleAnimation setShakeRange(float minX, float maxX, float minY, float maxY) {
        return setSpeedRange(minX, maxX, minY, maxY);
    }

    public BubbleAnimation setDrift(float minX, float maxX, float minY, float maxY) {
        return setSpeedRange(minX, maxX, minY, maxY);
    }

    public BubbleAnimation setOffsetRange(float minX, float maxX, float minY, float maxY) {
        return setSpeedRange(minX, maxX, minY, maxY);
    }

    public BubbleAnimation setRange(float minX, float maxX, float minY, float maxY) {
        return setSpeedRange(minX, maxX, minY, maxY);
    }

    /** Each particle starts at a random angle. */
    public BubbleAnimation randomizeRotation() {
        // A full turn: spawn picks each starting angle uniformly in 0..360.
        minRotation = 0f;
        maxRotation = 360f;
        return this;
    }

    /**
     * Forwards to randomizeRotation, as do the five methods below it, reset included, which clears
     * no other setting.
     */
    public BubbleAnimation applyRandomRotation() {
        return randomizeRotation();
    }

    public BubbleAnimation setupRotation() {
        return randomizeRotation();
    }

    public BubbleAnimation enableRotation() {
        return randomizeRotation();
    }

    public BubbleAnimation prepare() {
        return randomizeRotation();
    }

    public BubbleAnimation initRotation() {
        return randomizeRotation();
    }

    public BubbleAnimation reset() {
        return randomizeRotation();
    }

    /** Each particle starts at a random size between half and the full size. */
    public BubbleAnimation randomizeScale() {
        minScale = 0.5f;
        maxScale = 1f;
        return this;
    }

    /**
     * Forwards to randomizeScale, as do the methods below it down to start(), which only sets the
     * size range and emits nothing.
     */
    public BubbleAnimation applyRandomScale() {
        return randomizeScale();
    }

    public BubbleAnimation setupScale() {
        return randomizeScale();
    }

    public BubbleAnimation enableAcceleration() {
        return randomizeScale();
    }

    public BubbleAnimation begin() {
        return randomizeScale();
    }

    public BubbleAnimation enableScaling() {
        return randomizeScale();
    }

    public BubbleAnimation initAcceleration() {
        return randomizeScale();
    }

    public BubbleAnimation start() {
        return randomizeScale();
    }

    /** Turning speed, in degrees per millisecond. */
    public BubbleAnimation setRotationSpeed(float degreesPerMs) {
        rotationSpeed = degreesPerMs;
        return this;
    }

    /**
     * The alpha each particle has until its fade starts; the fade scales down from this value.
     */
    public BubbleAnimation setStartAlpha(float alpha) {
        startAlpha = alpha;
        return this;
    }

    /** Particles fade out during the last {@code ms} of their life. */
    public BubbleAnimation setFadeOut(long ms) {
        return setFadeOut(ms, null);
    }

    /**
     * With a null interpolator the fade is linear, falling evenly from startAlpha to 0 over the
     * last ms.
     */
    public BubbleAnimation setFadeOut(long ms, TimeInterpolator interpolator) {
        fadeOutMs = ms;
        fadeInterpolator = interpolator;
        return this;
    }

    /**
     * Forwards to setFadeOut(ms), as does setDelay: both set the fade-out length, not the life of
     * a particle or a start delay.
     */
    public BubbleAnimation setDuration(long ms) {
        return setFadeOut(ms);
    }

    public BubbleAnimation setDelay(long ms) {
        return setFadeOut(ms);
    }

    public BubbleAnimation animate(long ms, TimeInterpolator interpolator) {
        return setFadeOut(ms, interpolator);
    }

    /**
     * Each call appends one more modifier and none can be removed; every one applies to all
     * particles, those already out included, at the next draw.
     */
    public BubbleAnimation addModifier(AnimationConfig config) {
        modifiers.add(config);
        return this;
    }

    public BubbleAnimation addAnimation(AnimationConfig config) {
        return addModifier(config);
    }

    public BubbleAnimation addEffect(AnimationConfig config) {
        return addModifier(config);
    }

    public BubbleAnimation setConfig(AnimationConfig config) {
        return addModifier(config);
    }

    // ---- emission ----

    /** Sends one burst of particles out of the centre of the view. */
    public void burst(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Returns without spawning when there is no bitmap, the activity is finishing or it has no
        // content view.
        ParticleField f = field();
        if (f == null) {
            return;
        }
        int[] fieldLocation = new int[2];
        f.getLocationInWindow(fieldLocation);
        // Subtracting the field's window position from the view's gives the view's centre in the
        // field's own coordinates, where particles are drawn.
        float x = location[0] - fieldLocation[0] + view.getWidth() / 2f;
        float y = location[1] - fieldLocation[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // All BURST_COUNT particles share one birth time, so they fade and vanish together.
        for (int n = 0; n < BURST_COUNT; n++) {
            spawn(x, y, now);
        }
        // Starts the draw loop; onDraw then keeps asking for frames until step returns false.
        f.invalidate();
    }

    public void attachTo(View view) {
        burst(view);
    }

    public void start(View view) {
        burst(view);
    }

    public void emitFrom(View view) {
        burst(view);
    }

    public void emit(View view) {
        burst(view);
    }

    /** Same as {@link #burst(View)}; the second argument is not used. */
    public void emit(View view, Object unused) {
        burst(view);
    }

    /** Same as {@link #burst(View)}; the second argument is not used. */
    public void play(View view, Object unused) {
        burst(view);
    }

    /** Keeps sending particles from a point (in the activity's content coordinates) until stopped. */
    public void emitFrom(int x, int y) {
        // Taken as field coordinates; the field is added to the content view at full size.
        emitX = x;
        emitY = y;
        emitting = true;
        // Emission time starts now and one particle spawns at once, so the next follows 125 ms
        // later.
        lastEmitTime = SystemClock.uptimeMillis();
        ParticleField f = field();
        if (f != null) {
            spawn(emitX, emitY, lastEmitTime);
            f.invalidate();
        }
    }

    public void setPosition(int x, int y) {
        emitFrom(x, y);
    }

    public void emit(int x, int y) {
        emitFrom(x, y);
    }

    /** Moves the point a running emission sends particles from. */
    public void updatePosition(int x, int y) {
        // Used by the next particle emitted; particles already out keep their course.
        emitX = x;
        emitY = y;
    }

    /** Stops sending new particles; those on their way finish their life. */
    public void stop() {
        // The field stays until step finds no particle left, then onDraw calls cancel to remove
        // it.
        emitting = false;
    }

    /** Stops at once and removes every particle. */
    public void cancel() {
        emitting = false;
        particles.clear();
        if (field != null) {
            // Removing the field ends its draw loop; setting it to null makes the next burst or
            // emission create and add a new one.
            ViewGroup parent = (ViewGroup) field.getParent();
            if (parent != null) {
                parent.removeView(field);
            }
            field = null;
        }
    }

    /**
     * On first use the field is made and added last to the content view, so it draws over the
     * other children; later calls return the same view until cancel.
     */
    private ParticleField field() {
        if (field == null) {
            if (bitmap == null || activity.isFinishing()) {
                return null;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return null;
            }
            field = new ParticleField(activity);
            content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return field;
    }

    private float between(float min, float max) {
        // Uniform in [min, max); when min > max it still works, giving values in (max, min].
        return min + random.nextFloat() * (max - min);
    }

    private void spawn(float x, float y, long now) {
        Particle p = new Particle();
        p.x = x;
        p.y = y;
        p.speedX = between(minSpeedX, maxSpeedX) * density;
        p.speedY = between(minSpeedY, maxSpeedY) * density;
        p.rotation = between(minRotation, maxRotation);
        p.scale = between(minScale, maxScale);
        p.born = now;
        p.last = now;
        particles.add(p);
    }

    /** Moves every particle to {@code now}; true while any is left or an emission runs. */
    private boolean step(long now) {
        // At most one particle per step: if frames come 300 ms apart, one spawns, not two.
        if (emitting && now - lastEmitTime >= 1000L / EMIT_RATE) {
            spawn(emitX, emitY, now);
            lastEmitTime = now;
        }
        // Walks backwards so removing index n does not skip the next particle.
        for (int n = particles.size() - 1; n >= 0; n--) {
            Particle p = particles.get(n);
            // Measured per particle from its own last step, so a particle spawned this frame moves
            // 0.
            long dt = now - p.last;
            p.last = now;
            // A particle dies once its age reaches lifeMs: with the 1500 ms default, one born at
            // 10000 is removed at the first step at or after 11500.
            if (now - p.born >= lifeMs) {
                particles.remove(n);
                continue;
            }
            p.x += p.speedX * dt;
            p.y += p.speedY * dt;
            p.rotation += rotationSpeed * dt;
        }
        return emitting || !particles.isEmpty();
    }

    private float alphaOf(Particle p, long now) {
        long age = now - p.born;
        long left = lifeMs - age;
        float alpha = startAlpha;
        // Inside the last fadeOutMs, t rises from 0 to 1. With fadeOutMs 500, startAlpha 1 and 200
        // ms left: t = 1 - 200/500 = 0.6, alpha 0.4.
        if (fadeOutMs > 0 && left < fadeOutMs) {
            float t = 1f - left / (float) fadeOutMs;
            if (fadeInterpolator != null) {
                t = fadeInterpolator.getInterpolation(t);
            }
            alpha = startAlpha * (1f - t);
        }
        // Clamped because startAlpha or an overshooting interpolator can leave 0..1; onDraw scales
        // the result to 0..255.
        return Math.max(0f, Math.min(1f, alpha));
    }

    /** One particle. */
    private static final class Particle {
        float x, y, speedX, speedY, rotation, scale;
        long born, last;
    }

    /** The transparent view the particles are drawn on, over the activity's content. */
    private final class ParticleField extends View {
        /**
         * Filtering smooths the bitmap when it is scaled or turned.
         */
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Matrix matrix = new Matrix();

        ParticleField(Context context) {
            super(context);
            // Neither clickable nor focusable, so touches go through to the views below.
            setClickable(false);
            setFocusable(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = SystemClock.uptimeMillis();
            // step runs before drawing, so expired particles are gone and the rest are at their
            // positions for now.
            boolean alive = step(now);
            for (Particle p : particles) {
                float scale = p.scale;
                for (AnimationConfig modifier : modifiers) {
                    // Each modifier gets the scale so far and the particle's age in ms.
                    scale = modifier.scaleAt(scale, now - p.born);
                }
                // Centres the bitmap on the origin, scales and turns it about that centre, then
                // moves it to the particle's position.
                matrix.reset();
                matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
                matrix.postScale(scale, scale);
                matrix.postRotate(p.rotation);
                matrix.postTranslate(p.x, p.y);
                paint.setAlpha((int) (255 * alphaOf(p, now)));
                canvas.drawBitmap(bitmap, matrix, paint);
            }
            // While alive the field redraws on every animation frame; otherwise cancel stops the
            // emission, clears the list and removes the field.
            if (alive) {
                postInvalidateOnAnimation();
            } else {
                cancel();
            }
        }
    }
}
