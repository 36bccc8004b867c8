/*
 * Advances and draws one frame of a game view each time its timer fires. It measures the seconds
 * since the previous run with System.nanoTime and stores the new time on the view. If the view's
 * surface is ready, it locks a canvas, lets the view update and draw, then posts the canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.prisavan.learnarabic.Alphabet.Missing_Letter_Library.Missing_Letter_View_Render;
import com.prisavan.learnarabic.Numbers.Missing_Numbers_Library.Missing_Numbers_View;

/**
 * The frame clock of a game view, run by the view's Timer: each run moves the view's scene by the
 * time passed since the last run and draws it. The kind tells the view: 0 a
 * Missing_Letter_View_Render, 1 a Missing_Numbers_View, 4 a {@link GameSurfaceView}.
 */
public final class ViewHolder extends java.util.TimerTask {
    public final Object view;
    public final int kind;

    public ViewHolder(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Missing_Letter_View_Render render = (Missing_Letter_View_Render) view;
                long now = System.nanoTime();
                // Nanoseconds become seconds: for example, a gap of 16,666,667 ns gives a delta of
                // about 0.0167.
                float delta = (now - render.lastFrameTime) / 1.0E9f;
                render.lastFrameTime = now;
                // The time is stored before this check, so frames skipped while the surface is
                // unavailable do not add up into one large delta on a later run.
                if (!render.isAvailable()) {
                    return;
                }
                Canvas canvas = render.lockCanvas();
                if (canvas == null) {
                    return;
                }
                try {
                    render.updateFrame(delta);
                    render.drawFrame(canvas);
                } finally {
                    // Posting inside finally returns the canvas to the surface even when updating
                    // or drawing throws.
                    render.unlockCanvasAndPost(canvas);
                }
                return;
            }
            case 1: {
                Missing_Numbers_View render = (Missing_Numbers_View) view;
                long now = System.nanoTime();
                float delta = (now - render.lastFrameTime) / 1.0E9f;
                render.lastFrameTime = now;
                if (!render.isAvailable()) {
                    return;
                }
                Canvas canvas = render.lockCanvas();
                if (canvas == null) {
                    return;
                }
                try {
                    render.updateBubbles(delta);
                    render.drawBubbles(canvas);
                } finally {
                    render.unlockCanvasAndPost(canvas);
                }
                return;
            }
            // Kinds other than 0 and 1 are treated as a GameSurfaceView; elapsed adds up the
            // running seconds even on runs where nothing is drawn.
            default: {
                GameSurfaceView surface = (GameSurfaceView) view;
                long now = System.nanoTime();
                float delta = (now - surface.lastNanos) / 1.0E9f;
                surface.lastNanos = now;
                surface.elapsed += delta;
                AnimationLayer screen = surface.get_screen();
                // Nothing is drawn until there is a screen to draw and the surface reports it is
                // ready.
                if (screen == null || !surface.surfaceReady) {
                    return;
                }
                SurfaceHolder holder = surface.holder;
                Canvas canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                try {
                    // The frame runs while holding the view's lock, so other code that
                    // synchronizes on the same view cannot run during a frame.
                    synchronized (surface) {
                        screen.frame(canvas, delta);
                    }
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
