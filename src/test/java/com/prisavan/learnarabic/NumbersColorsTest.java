/*
 * Covers Where_the_numper with plain taps, and the surface-drawn games Animals_Balloon and
 * Swimming_Ducks, whose frames are stepped by hand. For the drawn games, each test calls the
 * render view's surface callbacks first, then wraps one frame of the scene on a fresh bitmap
 * canvas, together with a short run of the clock, in a Runnable. That Runnable is called in loops
 * until a balloon or duck comes into sight. Touches use window coordinates, found by adding a
 * view's window origin to a point inside it. Every test begins with AppDriver.freshInstall.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertFalse;

import android.widget.ImageView;

import static com.prisavan.learnarabic.AppDriver.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.Animals.Animals_BalloonView_Library.Balloon_Render;
import com.prisavan.learnarabic.Numbers.SwimmingLibrary.Swimming_Duck_Number_Render;
import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import org.junit.Before;
import org.junit.Test;
import com.prisavan.learnarabic.Numbers.Where_the_numper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContainer;
import unnamed.BalloonAnimation2;
import unnamed.DuckSprite;
import unnamed.RectHolder;
import unnamed.SwimmingDucksView;

/**
 * The drawn games of Numbers and Colors. The host gives their surfaces no callbacks and no canvas,
 * so each test calls the surface callbacks as Android does and draws the frames itself, on a
 * bitmap, between the touches it sends through the window.
 */
@RunWith(RobolectricTestRunner.class)
public class NumbersColorsTest {
    /** A new canvas for each frame: the host's canvas keeps a record of every drawing made on it. */
    private static Canvas canvas() {
        return new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
    }

    @Before
    public void freshInstall() {
        AppDriver.freshInstall();
    }

    /**
     * Converts a point inside the view to window coordinates. For example, a view at (0, 120) and
     * the point (50, 30) give (50, 150).
     */
    private static float[] inWindow(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + x, at[1] + y};
    }

    @Test
    public void whereTheNumberTakesAWrongThenTheRightNumber() {
        Where_the_numper game = AppDriver.openRow(AppDriver.firstStart(), Where_the_numper.class);
        // The options stay locked until canAnswer turns true, which the test waits up to 10 s for.
        assertTrue("the numbers stay locked", AppDriver.runUntil(() -> game.canAnswer, 10000));
        ImageView[] options = {game.numberOption1, game.numberOption2, game.numberOption3, game.numberOption4,
            game.numberOption5, game.numberOption6, game.numberOption7, game.numberOption8, game.numberOption9,
            game.numberOption10, game.numberOption11, game.numberOption12, game.numberOption13, game.numberOption14,
            game.numberOption15, game.numberOption16, game.numberOption17, game.numberOption18, game.numberOption19,
            game.numberOption20};
        // The wrong option is the one after the right one, wrapping around the 20 options, so a
        // targetIndex of 19 picks option 0.
        int right = game.targetIndex;
        ImageView wrong = options[(right + 1) % options.length];
        AppDriver.tap(wrong);
        // A wrong tap leaves the option unactivated, and answerLocked is cleared again within 3 s.
        assertFalse(wrong.isActivated());
        assertTrue("a wrong number keeps the question", AppDriver.runUntil(() -> !game.answerLocked, 3000));
        AppDriver.tap(options[right]);
        assertTrue(options[right].isActivated());
        // A right tap activates the option and locks answers until the next question.
        assertTrue(game.answerLocked);
        // The number tapped wrong is still there when a later question asks for it.
        assertTrue("no next question", AppDriver.runUntil(() -> !game.answerLocked && game.canAnswer, 15000));
        assertEquals(View.VISIBLE, wrong.getVisibility());
        // The target is pointed at the option tapped wrong earlier, which shows that the wrong tap
        // did not disable that option for later questions.
        game.targetIndex = (right + 1) % options.length;
        AppDriver.tap(wrong);
        assertTrue(wrong.isActivated());
    }

    @Test
    public void animalBalloonsPopWhenTappedAndTheSkyDoesNot() {
        MainActivity_plus menu = AppDriver.firstStart();
        Animals_Balloon game = AppDriver.openRow(menu, Animals_Balloon.class);
        Balloon_Render render = game.renderView;
        SurfaceHolder holder = render.getHolder();
        // The surface callbacks are called by hand with the render view's own size, as Android
        // would call them.
        render.surfaceCreated(holder);
        render.surfaceChanged(holder, PixelFormat.RGBA_8888, render.getWidth(), render.getHeight());
        BalloonAnimation2 scene = game.renderScreen;
        // Each frame advances the scene by 0.05 s and the clock by 50 ms.
        Runnable frame = () -> {
            scene.frame(canvas(), 0.05f);
            run(50);
        };
        // balloons rise from the bottom
        RectHolder balloon = null;
        // Up to 400 frames, that is 20 s of scene time. A balloon is chosen only when its top is
        // below 80 and its bottom is 20 px above the bottom edge, so it is fully in sight.
        for (int i = 0; i < 400 && balloon == null; i++) {
            frame.run();
            for (Object b : scene.balloons) {
                RectF r = ((RectHolder) b).bounds;
                if (r.top > 80 && r.bottom < render.getHeight() - 20) {
                    balloon = (RectHolder) b;
                }
            }
        }
        assertNotNull("no balloon rose into sight", balloon);

        // The sky point sits 10 px from the right edge at y = 70, above the top limit used to
        // choose the balloon.
        float[] sky = inWindow(render, render.getWidth() - 10, 70);
        AppDriver.tapAt(render, sky[0], sky[1]);
        frame.run();
        assertEquals("the sky pops nothing", 0, game.popCount);

        float[] at = inWindow(render, balloon.bounds.centerX(), balloon.bounds.centerY());
        AppDriver.tapAt(render, at[0], at[1]);
        frame.run();
        // A tap on the balloon's centre pops exactly one balloon and removes it from the scene.
        assertEquals(1, game.popCount);
        assertTrue("the balloon is gone", !scene.balloons.contains(balloon));
    }

    @Test
    public void ducksDroppedOnTheScreensAreCountedAndAFullScreenSendsThemBack() {
        MainActivity_plus menu = AppDriver.firstStart();
        Swimming_Ducks game = AppDriver.openRow(menu, Swimming_Ducks.class);
        Swimming_Duck_Number_Render render = game.numberRender;
        // Both texture callbacks are called by hand with the view's size, first available and then
        // size-changed.
        render.onSurfaceTextureAvailable(new SurfaceTexture(false), render.getWidth(), render.getHeight());
        render.onSurfaceTextureSizeChanged(new SurfaceTexture(false), render.getWidth(), render.getHeight());
        SwimmingDucksView scene = game.gameScreen;
        // Each frame updates the scene, draws it over 0.1 s and runs the clock for 100 ms.
        Runnable frame = () -> {
            scene.update();
            scene.frame(canvas(), 0.1f);
            run(100);
        };
        // The counts each screen wants are read before any drag, so the loops below fill each
        // screen to exactly that count.
        int left = game.leftDuckCount;
        int right = game.rightDuckCount;

        for (int i = 0; i < left; i++) {
            dragADuckOnto(game.screen1, render, scene, frame);
        }
        // duckPositions[0] and screen1's items both count the ducks dropped on the left screen.
        assertEquals(left, game.duckPositions[0]);
        assertEquals(left, game.screen1.duckItems.size());
        // the left screen is full: one more duck is sent back
        dragADuckOnto(game.screen1, render, scene, frame);
        // An extra duck on a full screen changes neither count.
        assertEquals(left, game.duckPositions[0]);
        assertEquals(left, game.screen1.duckItems.size());

        for (int i = 0; i < right; i++) {
            dragADuckOnto(game.screen2, render, scene, frame);
        }
        // Filling the right screen as well wins the round, which pauses the scene.
        assertTrue("the round is won", scene.isPaused);
        assertNotNull(game.animationView);
    }

    /** Waits for a duck that swims fully in sight, then drags it onto the screen. */
    private static void dragADuckOnto(View screen, View render, SwimmingDucksView scene, Runnable frame) {
        DuckSprite duck = null;
        // Waits up to 200 frames for a draggable duck at least 20 px inside both sides of the
        // render view.
        for (int i = 0; i < 200 && duck == null; i++) {
            frame.run();
            for (Object d : scene.ducks) {
                RectF r = ((DuckSprite) d).bounds;
                if (((DuckSprite) d).draggable && r.left > 20 && r.right < render.getWidth() - 20) {
                    duck = (DuckSprite) d;
                }
            }
        }
        assertNotNull("no duck swam into sight", duck);
        float[] from = inWindow(render, duck.bounds.centerX(), duck.bounds.centerY());
        float[] to = AppDriver.centre(screen);
        // frame is passed to dragAt together with the start and end points in window coordinates.
        AppDriver.dragAt(render.getRootView(), from[0], from[1], to[0], to[1], frame);
    }
}
