package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.airbnb.lottie.LottieCompositionFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.LetterData;

/** The drag games, each played for a round through the window from its menu row. */
@RunWith(RobolectricTestRunner.class)
public class DragGamesTest {

    /**
     * First start, then music off as Settings does (its loop replays at one instant on the host) and
     * the next windows shown as on a device, so that the games' celebrations play to their end (their
     * animations parsed ahead: a parse on the host's background thread takes longer than a round).
     */
    static MainActivity_plus menu() {
        MainActivity_plus menu = AppDriver.firstStart();
        Analytics.putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        AdInterstitialHelper.stopMusic();
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        for (String celebration : LetterData.CELEBRATION_ANIMATIONS) {
            LottieCompositionFactory.fromAssetSync(menu, celebration);
        }
        return menu;
    }

    @After
    public void hideWindows() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /** The target whose tag names the same item as the piece's tag. */
    private static View targetOf(View piece, View... targets) {
        for (View target : targets) {
            if (target.getTag().toString().equals(piece.getTag().toString())) return target;
        }
        throw new AssertionError("no target for " + piece.getTag());
    }

    @Test
    public void animalsDragAndDrop_threeRightDropsWinTheRoundAndDealTheNext() {
        Animals_Drag_And_Drop game = AppDriver.openRow(menu(), Animals_Drag_And_Drop.class);
        AppDriver.run(3000);
        ImageView[] pieces = {game.draggableImage1, game.draggableImage2, game.draggableImage3};
        for (ImageView piece : pieces) {
            AppDriver.drag(piece, targetOf(piece, game.targetImage1, game.targetImage2, game.targetImage3));
            assertEquals(View.INVISIBLE, piece.getVisibility());
        }
        assertEquals(3, game.correctCount);
        AppDriver.run(10000);
        assertEquals("next round dealt", 0, game.correctCount);
        assertEquals(View.VISIBLE, game.draggableImage1.getVisibility());
    }

    @Test
    public void fruitsDragAndDrop_threeRightDropsWinTheRound() {
        Fruits_Drag_And_Drop game = AppDriver.openRow(menu(), Fruits_Drag_And_Drop.class);
        AppDriver.run(3000);
        for (ImageView piece : new ImageView[] {game.bottomImage1, game.bottomImage2, game.bottomImage3}) {
            AppDriver.drag(piece, targetOf(piece, game.topImage1, game.topImage2, game.topImage3));
            assertEquals(View.INVISIBLE, piece.getVisibility());
        }
        assertEquals(3, game.correctCount);
        AppDriver.run(5000);
        assertNotNull("no celebration", game.lottieView);
        assertEquals(game.parentContent, game.lottieView.getParent());
    }
}
