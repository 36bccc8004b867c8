package com.prisavan.learnarabic;

import static com.prisavan.learnarabic.AppDriver.runUntil;
import static com.prisavan.learnarabic.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Animals and Fruits section: its two lessons and its three choice games. */
@RunWith(RobolectricTestRunner.class)
public class AnimalsFruitsTest {

    @Before
    public void freshInstall() {
        AppDriver.freshInstall();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void animalsLessonStepsOnAndBackAndResumesWhereItWasLeft() {
        MainActivity_plus menu = AppDriver.firstStart();
        AppDriver.musicOff();
        Animals lesson = AppDriver.openRow(menu, Animals.class);
        int start = lesson.wordIndex;

        assertTrue(runUntil(() -> shown(lesson.nextButton), 60000));
        tap(lesson.nextButton);
        assertEquals(start + 1, lesson.wordIndex);
        assertTrue(runUntil(() -> shown(lesson.backButton), 60000));
        tap(lesson.backButton);
        assertEquals(start, lesson.wordIndex);
        assertTrue(runUntil(() -> shown(lesson.nextButton), 60000));
        tap(lesson.nextButton);
        tap(lesson.finishButton);
        assertTrue(lesson.isFinishing());

        Animals again = AppDriver.openRow(menu, Animals.class);
        assertEquals(start + 1, again.wordIndex);
    }

    @Test
    public void fruitsLessonStepsOnAndBackAndResumesWhereItWasLeft() {
        MainActivity_plus menu = AppDriver.firstStart();
        AppDriver.musicOff();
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
        assertEquals(start + 1, again.currentIndex);
    }
}
