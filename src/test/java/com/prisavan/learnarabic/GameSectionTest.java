package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.Game.Drag_Drop;
import com.airbnb.lottie.LottieTask;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The Game section's games (and Choose_The_Color), each played from its menu row through the window. */
@RunWith(RobolectricTestRunner.class)
public class GameSectionTest {
    private Executor lottieExecutor;

    /** The celebrations' animations are read on the main thread, in step with the app's clock. */
    @Before
    public void readAnimationsAtOnce() {
        lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
    }

    @After
    public void restoreAnimationReader() {
        LottieTask.EXECUTOR = lottieExecutor;
    }

    /**
     * Tells the screen's window that it shows, as the window manager does: the host leaves windows
     * hidden to the app, and a Lottie celebration waits for its window to show.
     */
    private static void shown(Activity screen) {
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ClassParameter.from(boolean.class, true));
        AppDriver.run(50);
    }

    @Test
    public void dragDropRoundIsWonWithEveryRightDropCounted() {
        Drag_Drop game = AppDriver.openRow(AppDriver.firstStart(), Drag_Drop.class);
        AppDriver.run(3000);
        ImageView[] pieces = {game.draggableImage1, game.draggableImage2, game.draggableImage3};
        for (int i = 0; i < pieces.length; i++) {
            for (ImageView target : game.targetViews) {
                if (target.getTag().toString().equals(pieces[i].getTag().toString())) {
                    AppDriver.drag(pieces[i], target);
                }
            }
            assertEquals(i + 1, game.correctCount);
            assertEquals(View.INVISIBLE, pieces[i].getVisibility());
            AppDriver.run(5000);
        }
        // the win sound, then a new round with all three animals back in their places
        AppDriver.run(5000);
        assertEquals(0, game.correctCount);
        for (ImageView piece : pieces) {
            assertEquals(View.VISIBLE, piece.getVisibility());
            assertEquals(0f, piece.getTranslationX(), 0f);
        }
    }

    @Test
    public void chooseTheColorRoundIsWonWithEveryRightDropCounted() {
        Choose_The_Color game = AppDriver.openRow(AppDriver.firstStart(), Choose_The_Color.class);
        shown(game);
        AppDriver.run(3000);
        List<ImageView> rightOnes = new ArrayList<>();
        for (ImageView option : game.imageViews) {
            if (option.getTag().equals(String.valueOf(game.targetIndex))) {
                rightOnes.add(option);
            }
        }
        assertEquals(game.matchCount, rightOnes.size());
        for (int i = 0; i < rightOnes.size() - 1; i++) {
            AppDriver.drag(rightOnes.get(i), game.targetPhoto);
            assertEquals(i + 1, game.dropCount);
            AppDriver.run(3000);
            assertFalse("laid on the picture", rightOnes.get(i).isEnabled());
        }
        // the last one: the win animation, then a new round that brings the laid pictures back
        AppDriver.drag(rightOnes.get(rightOnes.size() - 1), game.targetPhoto);
        AppDriver.run(8000);
        assertTrue(rightOnes.get(0).isEnabled());
        assertEquals(1f, rightOnes.get(0).getScaleX(), 0f);
        assertEquals(0, game.dropCount);
        assertTrue(game.touchEnabled);
    }
}
