package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.Alphabet.Missing_Letter_Library.Missing_Letter_View_Render;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.airbnb.lottie.LottieCompositionFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.LetterData;
import unnamed.LetterTile;

/** The drag games, each played for a round through the window from its menu row. */
@RunWith(RobolectricTestRunner.class)
public class DragGamesTest {

    /** First start, then music off as Settings does: its loop replays at one instant on the host. */
    static MainActivity_plus menu() {
        MainActivity_plus menu = AppDriver.firstStart();
        Analytics.putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        AdInterstitialHelper.stopMusic();
        return menu;
    }

    /**
     * The windows opened from now on shown to the app as on a device (the host leaves them hidden,
     * and then runs no animation and no celebration); the celebrations are parsed ahead, as a parse
     * on the host's background thread takes longer than a round.
     */
    static MainActivity_plus shown(MainActivity_plus menu) {
        for (String celebration : LetterData.CELEBRATION_ANIMATIONS) {
            LottieCompositionFactory.fromAssetSync(menu, celebration);
        }
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        return menu;
    }

    @After
    public void hideWindows() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        ShadowChoreographer.setPaused(false);
    }

    /** The target whose tag names the same item as the piece's tag. */
    private static View targetOf(View piece, View... targets) {
        for (View target : targets) {
            if (target.getTag().toString().equals(piece.getTag().toString())) return target;
        }
        throw new AssertionError("no target for " + piece.getTag());
    }

    /**
     * Drags each piece onto its target; a right drop takes the piece off the board. The last drop
     * wins the round, and the next round may be dealt at once, so its piece is not looked at.
     */
    private static void dropEachOnItsTarget(ImageView[] pieces, View... targets) {
        for (int i = 0; i < pieces.length; i++) {
            AppDriver.drag(pieces[i], targetOf(pieces[i], targets));
            if (i < pieces.length - 1) {
                assertEquals(View.INVISIBLE, pieces[i].getVisibility());
            }
        }
    }

    @Test
    public void animalsDragAndDrop_threeRightDropsWinTheRoundAndDealTheNext() {
        Animals_Drag_And_Drop game = AppDriver.openRow(shown(menu()), Animals_Drag_And_Drop.class);
        AppDriver.run(3000);
        dropEachOnItsTarget(new ImageView[] {game.draggableImage1, game.draggableImage2, game.draggableImage3},
                game.targetImage1, game.targetImage2, game.targetImage3);
        AppDriver.run(10000);
        assertEquals("next round dealt", 0, game.correctCount);
        assertEquals(View.VISIBLE, game.draggableImage1.getVisibility());
    }

    @Test
    public void fruitsDragAndDrop_threeRightDropsWinTheRoundAndDealTheNext() {
        Fruits_Drag_And_Drop game = AppDriver.openRow(shown(menu()), Fruits_Drag_And_Drop.class);
        AppDriver.run(3000);
        dropEachOnItsTarget(new ImageView[] {game.bottomImage1, game.bottomImage2, game.bottomImage3},
                game.topImage1, game.topImage2, game.topImage3);
        AppDriver.run(5000);
        assertNotNull("no celebration", game.lottieView);
        assertEquals(game.parentContent, game.lottieView.getParent());
        AppDriver.run(10000);
        assertEquals(0, game.correctCount);
        assertEquals(View.VISIBLE, game.bottomImage1.getVisibility());
    }

    /** On a landscape screen, where the bubbles are widest beside the fish. */
    @Test
    @Config(qualifiers = "land")
    public void missingLetter_fiveLettersOnTheirFishWinTheRoundAndDealTheNext() {
        Missing_Letter game = AppDriver.openRow(menu(), Missing_Letter.class);
        Missing_Letter_View_Render render = game.letterRenderView;
        render.onSurfaceTextureAvailable(new SurfaceTexture(0), render.getWidth(), render.getHeight());
        AppDriver.run(4000);
        Canvas canvas = new Canvas(Bitmap.createBitmap(render.getWidth(), render.getHeight(), Bitmap.Config.ARGB_8888));
        Runnable frame = () -> {
            render.updateFrame(0.04f);
            render.drawFrame(canvas);
        };
        int[] at = new int[2];
        render.getLocationInWindow(at);
        for (int placed = 1; placed <= 5; placed++) {
            LetterTile bubble = null;
            for (LetterTile b : render.getList_bubble()) {
                if (b.active) bubble = b;
            }
            TextView fish = null;
            for (TextView f : game.fishViews) {
                if (f.getTag().toString().equals(bubble.tag)) fish = f;
            }
            float[] to = AppDriver.centre(fish);
            AppDriver.dragAt(render, at[0] + bubble.bounds.centerX(), at[1] + bubble.bounds.centerY(), to[0], to[1], frame);
            if (placed < 5) {
                assertEquals(placed, game.progressCount);
                assertEquals(bubble.letter, fish.getText().toString());
            }
            AppDriver.run(2000);
        }
        // The fifth letter ends the round (the host's hidden window runs the fish's swims at once):
        // a new one is dealt with five blank fish.
        AppDriver.run(3000);
        assertEquals("next round dealt", 0, game.progressCount);
        int blank = 0;
        for (TextView f : game.fishViews) {
            if (f.getText().length() == 0) blank++;
        }
        assertEquals(5, blank);
        assertEquals(5, render.getList_bubble().size());
    }

    @Test
    public void sortSameLetters_theWordsThreeLettersInTheirSlotsWinTheRoundAndDealTheNext() {
        Sort_Same_Letters_of_Word game = AppDriver.openRow(shown(menu()), Sort_Same_Letters_of_Word.class);
        AppDriver.run(3000);
        java.util.List<TextView> letters = new java.util.ArrayList<>(game.letterViews);
        for (int placed = 1; placed <= 3; placed++) {
            TextView slot = game.answerSlots.get(placed - 1);
            TextView letter = null;
            for (TextView l : letters) {
                if (letter == null && l.getTag().toString().equals(slot.getTag().toString())) letter = l;
            }
            letters.remove(letter);
            AppDriver.drag(letter, slot);
            assertEquals(placed, game.correctCount);
            AppDriver.run(3000);
        }
        AppDriver.run(15000);
        assertEquals("next round dealt", 0, game.correctCount);
        assertEquals(View.VISIBLE, game.letterView1.getVisibility());
    }

    /** On a landscape screen, where the fruits' column leaves the least room for the arrow's sweep. */
    @Test
    @Config(qualifiers = "land")
    public void shootTheFruit_sevenHitsWinTheRoundAndBringTheFruitsBack() {
        MainActivity_plus menu = shown(menu());
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the arrow sweeps at its pace
        Shoot_the_fruit game = AppDriver.openRow(menu, Shoot_the_fruit.class);
        AppDriver.run(2000);
        for (int hit = 1; hit <= 7; hit++) {
            ImageView fruit = (ImageView) game.fruitList.get(hit - 1);
            for (int wait = 0; wait < 3000 && !aimedAt(game.arrowView, fruit); wait++) {
                AppDriver.run(10);
            }
            assertTrue("the arrow never passed fruit " + hit, aimedAt(game.arrowView, fruit));
            AppDriver.tap(game.contentParent);
            AppDriver.run(3000);
            assertEquals(hit, game.hitCount);
            assertTrue(fruit.isActivated());
        }
        AppDriver.run(15000);
        assertEquals("next round dealt", 0, game.hitCount);
        assertEquals(View.VISIBLE, game.fruitImage1.getVisibility());
        assertEquals(View.VISIBLE, game.arrowView.getVisibility());
    }

    /** Whether the arrow's middle is within the fruit's height, where a shot hits it. */
    private static boolean aimedAt(View arrow, View fruit) {
        float middle = arrow.getY() + arrow.getHeight() / 2f;
        return middle > fruit.getTop() + 2 && middle < fruit.getBottom() - 2;
    }
}
