/*
 * Checks the Animals and Fruits section end to end: two lessons, three choice games and the
 * Animals course's first level, each opened through a menu row after AppDriver.firstStart. Waits
 * use runUntil, which runs the clock in 100 ms steps and stops as soon as the state appears, so
 * slow animations pass without fixed sleeps. In the lessons, next and back move the index by one,
 * and a reopened lesson resumes at the index it was left on. Each choice game finds the right
 * option by comparing the options' ids with the target, taps a wrong one and then the right one,
 * and reads the score stored in the database.
 */
package com.prisavan.learnarabic;

import static com.prisavan.learnarabic.AppDriver.runUntil;
import static com.prisavan.learnarabic.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.AnimalsListFragment;
import unnamed.AnimalsSoundFragment;
import unnamed.AppContainer;

/** The Animals and Fruits section: its two lessons, its three choice games and the Animals course's first level. */
@RunWith(RobolectricTestRunner.class)
public class AnimalsFruitsTest {

    @Before
    public void freshInstall() {
        // App statics outlive a test, so each test starts from no database, language or locale.
        AppDriver.freshInstall();
    }

    @After
    public void framesOnTheirOwn() {
        // The course test pauses frames; this unpauses them for the tests that follow.
        ShadowChoreographer.setPaused(false);
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void animalsLessonStepsOnAndBackAndResumesWhereItWasLeft() {
        MainActivity_plus menu = AppDriver.firstStart();
        Animals lesson = AppDriver.openRow(menu, Animals.class);
        // Read at opening so the steps below are checked relative to wherever a saved lesson
        // starts.
        int start = lesson.wordIndex;

        // The next button only appears after the word is presented, so the tap waits for it, up to
        // 60 s.
        assertTrue(runUntil(() -> shown(lesson.nextButton), 60000));
        tap(lesson.nextButton);
        assertEquals(start + 1, lesson.wordIndex);
        assertTrue(runUntil(() -> shown(lesson.backButton), 60000));
        tap(lesson.backButton);
        assertEquals(start, lesson.wordIndex);
        assertTrue(runUntil(() -> shown(lesson.nextButton), 60000));
        tap(lesson.nextButton);
        // Leaving one step on, the lesson should save start + 1 as its place.
        tap(lesson.finishButton);
        assertTrue(lesson.isFinishing());

        Animals again = AppDriver.openRow(menu, Animals.class);
        // The same menu opens the lesson again, and it resumes on the word it was left on.
        assertEquals(start + 1, again.wordIndex);
    }

    @Test
    public void fruitsLessonStepsOnAndBackAndResumesWhereItWasLeft() {
        MainActivity_plus menu = AppDriver.firstStart();
        Fruits lesson = AppDriver.openRow(menu, Fruits.class);
        int start = lesson.currentIndex;

        assertTrue(runUntil(() -> shown(lesson.nextButton), 60000));
        tap(lesson.nextButton);
        assertEquals(start + 1, lesson.currentIndex);
        assertTrue(runUntil(() -> shown(lesson.backButton), 60000));
        tap(lesson.backButton);
        assertEquals(start, lesson.currentIndex);
        assertTrue(runUntil(() -> shown(lesson.nextButton), 60000));
        tap(lesson.nextButton);
        tap(lesson.finishButton);
        assertTrue(lesson.isFinishing());

        Fruits again = AppDriver.openRow(menu, Fruits.class);
        // As with Animals, the Fruits lesson reopens at the index saved by finish, one past where
        // it began.
        assertEquals(start + 1, again.currentIndex);
    }

    @Test
    public void choseAnimalBySoundWrongThenRightScoresAndDealsANewRound() {
        MainActivity_plus menu = AppDriver.firstStart();
        Chose_Animals_By_Sound game = AppDriver.openRow(menu, Chose_Animals_By_Sound.class);
        // Taps are ignored until canchoice turns true after the spoken prompt.
        assertTrue("choices open after the prompt", runUntil(() -> game.canchoice, 20000));
        ImageView[] images = {game.img_1, game.img_2, game.img_3};
        int[] animals = {game.img1Target, game.img2Target, game.img3Target};
        // For example, targets {4, 7, 2} with finishTarget 7 give right = 1 and wrong = (1 + 1) %
        // 3 = 2, which is always another slot.
        int right = animals[0] == game.finishTarget ? 0 : animals[1] == game.finishTarget ? 1 : 2;
        int wrong = (right + 1) % 3;

        tap(images[wrong]);
        assertEquals(1, game.mistakeCount);
        // A wrong tap counts one mistake but leaves choosing open.
        assertTrue(game.canchoice);
        tap(images[right]);
        assertFalse(game.canchoice);
        // After one mistake and then the right pick, a single ranking row of 80 is stored for this
        // progress.
        assertEquals("80", AppDriver.scores(game.progress_current));

        // The new round is recognised by choosing being open again with the mistake count reset.
        assertTrue("a new round opens", runUntil(() -> game.canchoice && game.mistakeCount == 0, 30000));
    }

    @Test
    public void choseWordByImageWrongThenRightScoresAndDealsANewRound() {
        MainActivity_plus menu = AppDriver.firstStart();
        Chose_Word_By_Image game = AppDriver.openRow(menu, Chose_Word_By_Image.class);
        Button[] buttons = {game.answerButton1, game.answerButton2, game.answerButton3};
        int[] animals = {game.choice1, game.choice2, game.choice3};
        int right = animals[0] == game.correctIndex ? 0 : animals[1] == game.correctIndex ? 1 : 2;
        int wrong = (right + 1) % 3;

        tap(buttons[wrong]);
        assertEquals(1, game.mistakeCount);
        // A wrongly chosen button is disabled so it cannot be picked twice.
        assertFalse(buttons[wrong].isEnabled());
        tap(buttons[right]);
        // The right answer hides the wrong options while the win plays.
        assertFalse(shown(buttons[wrong]));
        assertEquals("80", AppDriver.scores(game.progressId));

        assertTrue("a new round opens", runUntil(() -> game.mistakeCount == 0 && buttons[wrong].isEnabled() && shown(buttons[wrong]), 30000));
    }

    @Test
    public void fruitsChoseWordByImageWrongThenRightScoresAndDealsANewRound() {
        MainActivity_plus menu = AppDriver.firstStart();
        Fruits_Chose_Word_By_Image game = AppDriver.openRow(menu, Fruits_Chose_Word_By_Image.class);
        Button[] buttons = {game.optionButton1, game.optionButton2, game.optionButton3};
        int[] fruits = {game.choice1, game.choice2, game.choice3};
        int right = fruits[0] == game.targetIndex ? 0 : fruits[1] == game.targetIndex ? 1 : 2;
        int wrong = (right + 1) % 3;

        tap(buttons[wrong]);
        // This game is checked through its buttons alone: the wrong one is disabled, with no
        // mistake count read.
        assertFalse(buttons[wrong].isEnabled());
        tap(buttons[right]);
        assertFalse(shown(buttons[wrong]));
        assertEquals("80", AppDriver.scores(game.progressId));

        // Without a mistake count, the new round shows as the wrong button enabled and visible
        // again.
        assertTrue("a new round opens", runUntil(() -> buttons[wrong].isEnabled() && shown(buttons[wrong]), 30000));
    }

    /**
     * The course's first level: the animal's name and sound are heard, star 1 flies, and the sound
     * quiz follows. (Its drag level stops at the first commit's blanked colour, kept as it is.)
     */
    @Test
    public void animalsCourseFirstLevelLightsStarOneAndOpensTheSoundQuiz() {
        MainActivity_plus menu = AppDriver.firstStart();
        AppDriver.musicOff();
        // Paused frames follow the looper clock, so the star and quiz animations take their real
        // time.
        ShadowChoreographer.setPaused(true);
        All_Animals_Activity course = AppDriver.openRow(menu, All_Animals_Activity.class);
        AppDriver.run(2000);
        AnimalsListFragment list = (AnimalsListFragment) course.getSupportFragmentManager()
                .findFragmentByTag(AnimalsListFragment.class.getName());
        // The first animal's tile starts level one.
        tap(list.gridRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Star 1 is dimmed by a colour filter, so a null filter means it has been lit.
        assertTrue(runUntil(() -> course.star1.getColorFilter() == null, 20000));
        // The sound quiz opens as its fragment, found by its class name as tag.
        assertTrue(runUntil(() -> course.getSupportFragmentManager()
                .findFragmentByTag(AnimalsSoundFragment.class.getName()) != null, 20000));
    }
}
