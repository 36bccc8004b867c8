/*
 * Plays three alphabet games, each opened from its menu row through AppDriver and then driven by
 * drags and taps sent through the window while the main looper's clock is run on by fixed amounts.
 * The two drag games are checked the same way: a wrong drop counts one mistake and sends the piece
 * back, a right drop finishes the round, and after a long wait the next round is dealt with the
 * count back at zero. The drawing test saves a stroke, checks the stored row and its file, then
 * walks Home back twice before Home closes the game.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;
import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet;
import com.prisavan.learnarabic.Alphabet.Find_Alphabet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.AppContainer;
import unnamed.DrawingAlphabetFragment;
import unnamed.SavedDrawingsFragment;

/** The alphabet games where a letter is dragged or drawn, each played through the window from its menu row. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetGamesTest {

    @After
    public void hideWindows() {
        // Clears this window-visibility property after each test so it does not carry over to the
        // next test in the same JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        // A test that pauses the choreographer would otherwise leave frames paused for every later
        // test.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void completeBlanks_aWrongLetterGoesBackTheRightOneCompletesTheWordAndTheNextIsDealt() {
        Complete_blanks game = AppDriver.openRow(DragGamesTest.shown(DragGamesTest.menu()), Complete_blanks.class);
        // The round must be dealt before the letters' tags and the answer are read below.
        AppDriver.run(5000);
        TextView right = null;
        TextView wrong = null;
        // Only one letter's tag equals the answer, so right is that one and wrong ends as the last
        // of the other two.
        for (TextView letter : new TextView[] {game.jellyfishLetter, game.crabLetter, game.mkoalaLetter}) {
            if (letter.getTag().toString().equals(game.answerLetter)) right = letter;
            else wrong = letter;
        }
        // Kept before the drop because the finished title is compared with it and the word changes
        // with the next deal.
        String word = game.word;

        AppDriver.drag(wrong, game.titleText);
        AppDriver.run(2000);
        assertEquals(1, game.mistakeCount);
        // A translationY of 0 after 2 s shows the wrongly dropped letter has gone back to its
        // start.
        assertEquals(0f, wrong.getTranslationY(), 0f);

        AppDriver.drag(right, game.titleText);
        // The right drop fills the blank, so the title now reads the whole word and the dropped
        // letter is hidden.
        assertEquals(word, game.titleText.getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());

        // Fifteen seconds covers the win and the next deal: the count is reset, the title shows a
        // blank again and the letters are back.
        AppDriver.run(15000);
        assertEquals("next word dealt", 0, game.mistakeCount);
        assertTrue(game.titleText.getText().toString().contains("..."));
        assertEquals(View.VISIBLE, game.crabLetter.getVisibility());
    }

    @Test
    public void findAlphabet_theBeeOnAWrongLetterGoesBackOnTheRightOneWinsAndTheNextLetterIsAsked() {
        MainActivity_plus menu = DragGamesTest.shown(DragGamesTest.menu());
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the win animation lasts its time
        Find_Alphabet game = AppDriver.openRow(menu, Find_Alphabet.class);
        AppDriver.run(10000);
        TextView right = null;
        TextView wrong = null;
        for (TextView letter : new TextView[] {game.letter1, game.letter2, game.letter3, game.letter4}) {
            // The bee's tag names the asked letter, so the letter with the same tag is the right
            // drop target.
            if (letter.getTag().toString().equals(game.bee.getTag().toString())) right = letter;
            else wrong = letter;
        }

        AppDriver.drag(game.bee, wrong);
        AppDriver.run(2000);
        assertEquals(1, game.mistakeCount);
        // A wrong drop counts one mistake but leaves the letter it landed on in place.
        assertEquals(View.VISIBLE, wrong.getVisibility());

        AppDriver.drag(game.bee, right);
        // Winning hides the wrong letters while the right one stays shown.
        assertEquals(View.INVISIBLE, wrong.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        AppDriver.run(15000);
        assertEquals("next letter asked", 0, game.mistakeCount);
        // Once the next letter is asked, the wrong letter is visible again and the mistake count
        // is zero.
        assertEquals(View.VISIBLE, wrong.getVisibility());
    }

    @Test
    public void drawingAlphabet_aDrawnPageIsSavedAndListed() {
        Drawing_Alphabet screen = AppDriver.openRow(DragGamesTest.menu(), Drawing_Alphabet.class);
        AppDriver.run(2000);
        SavedDrawingsFragment pages = (SavedDrawingsFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(SavedDrawingsFragment.class.getName());
        // Position 0 of the saved-pages list opens its drawing page fragment.
        AppDriver.tap(pages.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        AppDriver.run(2000);
        DrawingAlphabetFragment page = (DrawingAlphabetFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(DrawingAlphabetFragment.class.getName());
        float[] from = AppDriver.centre(page.drawingView);
        // One stroke from the canvas centre to 40 pixels right and down, dispatched through the
        // root view as a finger would.
        AppDriver.dragAt(page.drawingView.getRootView(), from, new float[] {from[0] + 40, from[1] + 40});
        AppDriver.tap(page.saveButton);
        AppDriver.run(2000);
        // Saving stores exactly one row for this progress, and its path points at a file that
        // exists on disk.
        assertEquals(1, AppContainer.get(screen).progressDetailsSaveDao().getSaved(pages.progress).size());
        assertTrue(new java.io.File(pages.progressList.get(0).path).exists());
        // Home on a page (saved or not) returns to the letter pages, the saved one on its tile; Home there closes the game.
        for (int visit = 0; visit < 2; visit++) {
            AppDriver.tap(screen.finishButton);
            AppDriver.run(3000);
            assertNull(screen.getSupportFragmentManager().findFragmentByTag(DrawingAlphabetFragment.class.getName()));
            assertTrue(pages.isVisible() && pages.recyclerView.isShown());
            assertNotNull(pages.progressList.get(0).path);
            // Only the first visit reopens the tile, so the second Home starts from a page that
            // was already saved.
            if (visit == 0) {
                AppDriver.tap(pages.recyclerView.findViewHolderForAdapterPosition(0).itemView);
                AppDriver.run(2000);
                assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(DrawingAlphabetFragment.class.getName()));
            }
        }
        assertFalse(screen.isFinishing());
        AppDriver.tap(screen.finishButton);
        // Home on the letter pages, with no page open, finishes the activity.
        assertTrue(screen.isFinishing());
    }
}
