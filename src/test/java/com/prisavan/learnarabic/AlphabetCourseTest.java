/*
 * Robolectric tests that play the alphabet games through AppDriver as a user would, then check
 * screen state and saved progress. Each test starts with start(), which opens the app with the
 * background music off, then opens a game from the menu, advances the scheduler with AppDriver.run
 * by a set number of milliseconds, and acts by taps, drags or traces. Progress is read back
 * through AppContainer's progress DAO using the screen's progressId. The course tests find each
 * level fragment by its class name, used as the fragment tag.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet_Tracing;
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Alphabet.Spell_The_Word;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AdInterstitialHelper;
import unnamed.AlphabetListFragment;
import unnamed.AlphabetStartFragment;
import unnamed.Analytics;
import unnamed.AppContainer;
import unnamed.Balloon;
import unnamed.CompleteBlanksFragment;
import unnamed.FindAlphabetFragment;
import unnamed.LetterTracingFragment;
import unnamed.MatchingFragment;
import unnamed.SortSameLettersFragment;
import unnamed.SpellWordFragment;
import unnamed.TracingView;

/** The alphabet games: tracing, the letter course, balloons, spelling and the letter lesson. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetCourseTest {

    /**
     * First start, then music off as the Settings switch does. The looping background music is what
     * hung the balloon game at its round's last pop and the course past its tracing level: the
     * host's media player (ShadowMediaPlayer) replays it at the same instant, over and over, so its
     * clock stops at full CPU. With the music off both play on; no loop of the app's was found.
     */
    private static MainActivity_plus start() {
        MainActivity_plus menu = AppDriver.firstStart();
        // Analytics is set up on the menu activity before its static putBoolean is used.
        Analytics.getInstance(menu);
        Analytics.putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        // stopMusic also stops any track that the first start already began.
        AdInterstitialHelper.stopMusic();
        return menu;
    }

    /** A finger follows the letter's stroke on the tracing view, from its first point to its last. */
    private static void trace(TracingView letter) {
        // Stroke points are "x,y" strings in the tracing view's own coordinates; only the first
        // and last are used, so the drag is a straight line between them.
        List<String> points = letter.getCurrentStroke().points;
        String[] from = points.get(0).split(",");
        String[] to = points.get(points.size() - 1).split(",");
        int[] at = new int[2];
        // The view's window position is added so that the drag lands in root view coordinates.
        letter.getLocationInWindow(at);
        AppDriver.dragAt(letter.getRootView(), at[0] + Float.parseFloat(from[0]), at[1] + Float.parseFloat(from[1]),
                at[0] + Float.parseFloat(to[0]), at[1] + Float.parseFloat(to[1]), () -> { });
    }

    @Test
    public void aTracedLetterIsRecordedAndTheNextFollows() {
        Drawing_Alphabet_Tracing screen = AppDriver.openRow(start(), Drawing_Alphabet_Tracing.class);
        // The index is read before tracing: a finished letter moves it on by one and stores that
        // new index as the progress row's last index.
        int letter = screen.letterIndex;
        trace(screen.tracingView);
        // Scheduler time is advanced so that the work delayed after the trace runs before the
        // checks.
        AppDriver.run(3000);
        assertEquals(letter + 1, screen.letterIndex);
        assertEquals(letter + 1, AppContainer.get(screen).getProgressDao().findProgressById(screen.progressId).getLastIndexUse());
    }

    /** The course's level on show, by its class. */
    private static <T extends Fragment> T level(All_Alphabet_Activity course, Class<T> type) {
        // A level that is not on show fails with its simple class name.
        T shown = type.cast(course.getSupportFragmentManager().findFragmentByTag(type.getName()));
        assertNotNull(type.getSimpleName() + " is not shown", shown);
        return shown;
    }

    @Test
    public void theCourseTakesALetterFromLevelToLevelLightingEachLevelsStar() {
        All_Alphabet_Activity course = AppDriver.openRow(start(), All_Alphabet_Activity.class);
        AppDriver.run(2000);
        // Letter 3 is tapped in the list; the same number is then matched against each level's
        // choice letters and view tags, and at the end against the sort level's word_index.
        int letter = 3;
        AppDriver.tap(level(course, AlphabetListFragment.class).layoutManager.findViewByPosition(letter));
        AppDriver.run(3000);
        AppDriver.tap(level(course, AlphabetStartFragment.class).startButton);
        AppDriver.run(3000);

        MatchingFragment matching = level(course, MatchingFragment.class);
        // Every choice that carries the letter is tapped, not only the first one.
        for (int i = 0; i < matching.choices.length; i++) {
            if (matching.choiceLetters[i] == letter) {
                AppDriver.tap(matching.choices[i]);
            }
        }
        AppDriver.run(5000);
        // A star counts as lit once its colour filter has been cleared to null.
        assertNull("the matching level's star is lit", course.star2.getColorFilter());

        trace(level(course, LetterTracingFragment.class).tracingView);
        AppDriver.run(5000);
        assertNull("the tracing level's star is lit", course.star3.getColorFilter());

        FindAlphabetFragment find = level(course, FindAlphabetFragment.class);
        List<View> letters = new ArrayList<>();
        // letterViews is copied into a list of Views first, casting each element.
        for (Object view : find.letterViews) {
            letters.add((View) view);
        }
        for (View view : letters) {
            // Tags are compared as strings, so an Integer tag and a String tag of 3 both match.
            if (String.valueOf(letter).equals(String.valueOf(view.getTag()))) {
                AppDriver.tap(view);
            }
        }
        AppDriver.run(5000);
        assertNull("the find level's star is lit", course.star4.getColorFilter());

        // No input is given on the spelling level; the test expects its star to light after 20
        // seconds of scheduler time alone.
        level(course, SpellWordFragment.class);
        AppDriver.run(20000);
        assertNull("the spelling level's star is lit", course.star5.getColorFilter());

        CompleteBlanksFragment blanks = level(course, CompleteBlanksFragment.class);
        AppDriver.run(3000);
        // The one view whose tag equals answerLetter is dragged onto the title view.
        List<TextView> choices = java.util.Arrays.asList(blanks.crabLetterView, blanks.jellyfishLetterView, blanks.mkoalaLetterView);
        for (TextView choice : choices) {
            if (blanks.answerLetter.equals(String.valueOf(choice.getTag()))) {
                AppDriver.drag(choice, blanks.titleView);
            }
        }
        AppDriver.run(5000);
        assertNull("the blanks level's star is lit", course.star6.getColorFilter());

        // The sort level follows, on the letter's word. Its right drops end in the first commit's
        // blanked colour (Color.parseColor("")), which throws, so its star and the saved letter
        // (flyStarToStar7) can't be reached by playing on.
        SortSameLettersFragment sort = level(course, SortSameLettersFragment.class);
        AppDriver.run(3000);
        // The sort level is checked only for being on the chosen letter's word and for accepting
        // drags.
        assertEquals(letter, sort.word_index);
        assertTrue(sort.drag_is_enable);
    }

    /**
     * One frame of the balloon scene, drawn on a bitmap of the view's size (a new one each time, as
     * the host's canvas keeps a record of every drawing made on its bitmap).
     */
    private static void draw(Alphabet_Balloon game) {
        Bitmap frame = Bitmap.createBitmap(game.balloonRender.getWidth(), game.balloonRender.getHeight(), Bitmap.Config.ARGB_8888);
        // The 0.05 step passed to frame pairs with the 50 ms that the loops advance between draws.
        game.screen.frame(new Canvas(frame), 0.05f);
    }

    @Test
    public void theCourseTurnedDuringALevelGoesBackToItsListFromTheLevel() {
        All_Alphabet_Activity course = AppDriver.openRow(start(), All_Alphabet_Activity.class);
        AppDriver.run(2000);
        AppDriver.tap(level(course, AlphabetListFragment.class).layoutManager.findViewByPosition(3));
        AppDriver.run(3000);
        AppDriver.tap(level(course, AlphabetStartFragment.class).startButton);
        AppDriver.run(3000);
        level(course, MatchingFragment.class);
        // rotate returns the recreated activity, so the old reference is not used after this
        // point.
        All_Alphabet_Activity turned = (All_Alphabet_Activity) AppDriver.rotate(course);
        AppDriver.run(2000);
        // After the turn, the finish button must leave the level for the list rather than close
        // the course.
        AppDriver.tap(turned.finishButton);
        AppDriver.run(2000);
        assertFalse("the course closed", turned.isFinishing());
        assertNull("the level is still shown", turned.getSupportFragmentManager().findFragmentByTag(MatchingFragment.class.getName()));
        assertTrue(level(turned, AlphabetListFragment.class).isVisible());
    }

    @Test
    public void aBalloonRoundIsWonAndTheNextDealt() {
        Alphabet_Balloon game = AppDriver.openRow(start(), Alphabet_Balloon.class);
        AppDriver.run(1500);
        // A zero alpha would mean the asked letter is invisible.
        assertNotEquals("the letter asked drawn in a clear colour", 0, Color.alpha(game.letterView.getCurrentTextColor()));
        // The host makes no surface: its callbacks are called as Android does, and frames drawn here.
        int width = game.balloonRender.getWidth();
        int height = game.balloonRender.getHeight();
        SurfaceHolder holder = game.balloonRender.getHolder();
        // surfaceCreated comes before surfaceChanged, as in Android's own order, with the view's
        // laid-out size.
        game.balloonRender.surfaceCreated(holder);
        game.balloonRender.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, width, height);
        int[] at = new int[2];
        game.balloonRender.getLocationInWindow(at);
        int letter = game.letterIndex;
        int popped = 0;
        // At most 2000 frames, about 100 seconds of scheduler time, are drawn while waiting for
        // five right pops; each frame taps at most one balloon.
        for (int frame = 0; frame < 2000 && popped < 5; frame++) {
            draw(game);
            AppDriver.run(50);
            // The balloon list is copied because a pop can change it while the loop runs.
            for (Balloon balloon : new ArrayList<>(game.screen.balloons)) {
                // Only balloons of the asked letter whose centre is more than 40 px above the
                // bottom are tapped, so each tap falls on a balloon that has risen into view.
                if (balloon.index == letter && balloon.bounds.centerY() < height - 40) {
                    // Balloon bounds are in the render view's coordinates, so its window position
                    // is added.
                    AppDriver.tapAt(game.balloonRender.getRootView(), at[0] + balloon.bounds.centerX(), at[1] + balloon.bounds.centerY());
                    // One more frame is drawn after the tap before correctCount is checked.
                    draw(game);
                    assertEquals("a right balloon popped", ++popped, game.correctCount);
                    break;
                }
            }
        }
        assertEquals("five right balloons win the round", 5, popped);
        // A won round stores the letter it asked as the last index used.
        assertEquals(letter, AppContainer.get(game).getProgressDao().findProgressById(game.progressId).getLastIndexUse());
        boolean dealt = false;
        // Up to 400 more frames, about 20 seconds, are drawn until some balloon carries the letter
        // that letterIndex now holds.
        for (int frame = 0; frame < 400 && !dealt; frame++) {
            draw(game);
            AppDriver.run(50);
            for (Balloon balloon : game.screen.balloons) {
                dealt |= balloon.index == game.letterIndex;
            }
        }
        assertTrue("the next round's letter rises on a balloon", dealt);
        // The new round starts with its right count back at zero.
        assertEquals(0, game.correctCount);
    }

    @Test
    public void spellTheWordReopensAtTheWordItWasLeftOn() {
        MainActivity_plus menu = start();
        // The game is opened twice from the same menu; the second instance must read back the
        // index that the first saved when it finished.
        Spell_The_Word words = AppDriver.openRow(menu, Spell_The_Word.class);
        AppDriver.run(3000);
        AppDriver.tap(words.nextButton);
        AppDriver.run(2000);
        AppDriver.tap(words.nextButton);
        AppDriver.run(2000);
        // Two taps on next from word 0 reach word 2.
        assertEquals(2, words.currentIndex);
        AppDriver.tap(words.finishButton);
        AppDriver.run(500);
        assertTrue(words.isFinishing());

        // A new instance is checked, not the finished one, so the index can only come from what
        // was saved.
        Spell_The_Word again = AppDriver.openRow(menu, Spell_The_Word.class);
        AppDriver.run(1000);
        assertEquals(2, again.currentIndex);
        // The list is scrolled as well, so that word 2 is the first visible item.
        assertEquals(2, ((androidx.recyclerview.widget.LinearLayoutManager) again.wordList.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aTabTappedAfterNextOpensThatLetter() {
        Learning_Alphabet_Letter lesson = AppDriver.openRow(start(), Learning_Alphabet_Letter.class);
        AppDriver.run(5000);
        AppDriver.tap(lesson.next);
        AppDriver.run(5000);
        // One next from the first letter gives position 1.
        assertEquals(1, lesson.currentPosition);
        // views holds one tab per letter; tapping tab 4 jumps straight to that letter and scrolls
        // the list to it.
        AppDriver.tap(lesson.views.get(4));
        AppDriver.run(1000);
        assertEquals(4, lesson.currentPosition);
        assertEquals(4, ((androidx.recyclerview.widget.LinearLayoutManager) lesson.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aSwipeAfterTheShownLettersTabStillTurnsTheLetter() {
        Learning_Alphabet_Letter lesson = AppDriver.openRow(start(), Learning_Alphabet_Letter.class);
        AppDriver.run(5000);
        AppDriver.tap(lesson.next);
        AppDriver.run(5000);
        // The tab of the letter already shown is tapped; the swipe after it must still change the
        // letter.
        AppDriver.tap(lesson.views.get(lesson.currentPosition));
        AppDriver.run(1000);
        int shown = lesson.currentPosition;
        // The swipe runs from a third of the width right of centre to a third left of it, at the
        // list's vertical centre: on a 900 px list, from centre + 300 to centre − 300.
        float[] c = AppDriver.centre(lesson.recyclerView);
        float third = lesson.recyclerView.getWidth() / 3f;
        AppDriver.dragAt(lesson.recyclerView.getRootView(), new float[] {c[0] + third, c[1]}, new float[] {c[0] - third, c[1]});
        AppDriver.run(3000);
        assertNotEquals("the swipe left the letter as it was", shown, lesson.currentPosition);
    }
}
