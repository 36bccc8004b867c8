/*
 * Base TextureView that drives a SwimmingDucksView scene from a java.util.Timer. When the surface
 * appears, it sizes and initializes the renderer, marks the surface ready and starts the timer.
 * Each tick calls drawFrame, which times the step since the last frame, updates the scene and
 * draws it on a locked canvas. Destroying the surface clears the ready flag and cancels the timer.
 * Setup, frame start, drawing and teardown all synchronize on this view, so a tick cannot draw
 * while the surface is being set up or torn down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class GameTextureView extends TextureView
        implements TextureView.SurfaceTextureListener {

    public Timer frameTimer;
    public int fps;

    public GameSettings touchHandler;
    public float viewWidth;
    public float viewHeight;
    public float scaleX;
    public float scaleY;

    /**
     * Guards drawFrame; true only between a successful setup and surface destruction.
     */
    public boolean surfaceReady = false;
    public long lastFrameTime;
    public SwimmingDucksView renderer;


    public AnimationLayer get_screen() {
        return renderer;
    }

    public GameTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (this) {
            try {
                viewWidth = width;
                viewHeight = height;

                renderer.setSize(width, height);

                renderer.initialize();

                Canvas canvas = lockCanvas();
                if (canvas != null) {
                    unlockCanvasAndPost(canvas);
                }
                // Set before startFrames, whose first tick runs at once, and skipped if setup
                // throws, so a failed setup draws no frames.
                surfaceReady = true;
                startFrames();
            } catch (Exception e) {
                Log.e("GameTextureView", "Surface setup failed", e);
            }
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        viewWidth = width;
        viewHeight = height;

        renderer.setSize(width, height);
        if (width != 0 && height != 0) {
            // Example: height 1000 gives duckSize 147 and layerHeight 70; a zero dimension leaves
            // both as they were.
            renderer.duckSize = (int) (0.147 * height);
            renderer.layerHeight = (int) (0.07 * height);
        }


    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        synchronized (this) {
            surfaceReady = false;
            if (frameTimer != null) {
                frameTimer.cancel();
                frameTimer = null;
            }
        }
        // Per TextureView, returning true lets the view release the SurfaceTexture.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // No-op
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        touchHandler.handleTouch(event);
        return true;
    }

    /**
     * The period is computed in startFrames, so a new rate applies only at the next startFrames
     * call.
     */
    public void setfps(int fps) {
        this.fps = fps;
    }

    /** Draws the scene fps times a second until the surface goes away (or the timer is cancelled). */
    public final synchronized void startFrames() {
        if (frameTimer != null) {
            frameTimer.cancel();
        }
        frameTimer = new Timer();
        // fps 30 gives 33 ms; fps 0 is treated as 1, giving 1000 ms; above 1000 the period floors
        // at 1 ms.
        long period = Math.max(1, 1000 / Math.max(1, fps));
        frameTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                drawFrame();
            }
        }, 0L, period);
    }

    /** One frame: moves the scene by the time since the last one and draws it, unless it is paused. */
    public final synchronized void drawFrame() {
        SwimmingDucksView scene = renderer;
        // Returning here leaves lastTickTime as it was, so the next drawn frame's delta covers the
        // skipped time.
        if (!surfaceReady || scene == null || scene.isPaused) {
            return;
        }
        long now = System.nanoTime();
        // The first frame starts the clock, so its delta is zero.
        if (scene.lastTickTime == 0) {
            scene.startTime = now;
            scene.lastTickTime = now;
        }
        // Nanoseconds to seconds: 16,666,667 ns gives about 0.0167.
        float delta = (now - scene.lastTickTime) / 1.0E9f;
        scene.lastTickTime = now;
        scene.tickCount++;
        scene.isRunning = true;
        lastFrameTime = now;
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            scene.update();
            scene.frame(canvas, delta);
        } finally {
            unlockCanvasAndPost(canvas);
        }
    }


}
