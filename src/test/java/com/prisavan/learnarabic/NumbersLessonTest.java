package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;

import com.prisavan.learnarabic.Numbers.Number;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numbers lesson: next stops at twenty, and the lesson resumes where the child left it. */
@RunWith(RobolectricTestRunner.class)
public class NumbersLessonTest {

    @Test
    public void nextStopsAtTwentyAndTheLessonResumesThere() {
        MainActivity_plus menu = AppDriver.firstStart();
        Number lesson = AppDriver.openRow(menu, Number.class);
        int start = lesson.currentNumber;
        AppDriver.tap(lesson.nextButton);
        assertEquals(start + 1, lesson.currentNumber);
        lesson.currentNumber = 19;
        AppDriver.tap(lesson.nextButton);
        assertEquals(19, lesson.currentNumber);
        AppDriver.run(2000);
        AppDriver.tap(lesson.finishButton);
        AppDriver.run(1000);

        Number again = AppDriver.openRow(menu, Number.class);
        assertEquals(19, again.currentNumber);
    }
}
