/*
 * Drives the numbers lesson from a first start and checks its screen, its Next button and its
 * saved position. It first checks that the digit, its word, Back and Next each lie wholly inside
 * the window and that no two of them overlap. It then checks that Next adds one, and that Next
 * leaves index 19 unchanged. Reopening the lesson from the same menu after Finish must restore
 * index 19.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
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
        // The digit and its word are shown whole on the screen, clear of Back and Next.
        View[] shown = {lesson.numberDigitText, lesson.numberText, lesson.backButton, lesson.nextButton};
        // The window's own size is used as the bounds because place() measures in window
        // coordinates, so both rectangles share one origin.
        Rect screen = new Rect(0, 0, lesson.getWindow().getDecorView().getWidth(), lesson.getWindow().getDecorView().getHeight());
        for (int i = 0; i < shown.length; i++) {
            assertTrue(screen.contains(place(shown[i])));
            // Starting j after i checks each pair once: four views give six pairs.
            for (int j = i + 1; j < shown.length; j++) {
                assertFalse(Rect.intersects(place(shown[i]), place(shown[j])));
            }
        }
        assertFalse(lesson.numberDigitText.getText().toString().isEmpty() || lesson.numberText.getText().toString().isEmpty());
        int start = lesson.currentNumber;
        AppDriver.tap(lesson.nextButton);
        assertEquals(start + 1, lesson.currentNumber);
        // The index is set directly to 19 instead of tapping Next nineteen times.
        lesson.currentNumber = 19;
        AppDriver.tap(lesson.nextButton);
        assertEquals(19, lesson.currentNumber);
        // This gives the lesson two seconds of clock before Finish is tapped, and one second after
        // it.
        AppDriver.run(2000);
        AppDriver.tap(lesson.finishButton);
        AppDriver.run(1000);

        Number again = AppDriver.openRow(menu, Number.class);
        assertEquals(19, again.currentNumber);
    }

    /** Where the view stands in its window. */
    private static Rect place(View view) {
        // For example, a view at (10, 40) that is 100 by 50 gives Rect(10, 40, 110, 90).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
