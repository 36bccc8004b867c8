/*
 * Opens the colours lesson from a fresh first start and waits until its buttons unlock. It then
 * checks that next moves the index one step and that back wraps from the first colour to the last,
 * with the shown word following the index each time.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisavan.learnarabic.Colors.Colors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppConstants;

/** The colours lesson: next and back step through the colours and wrap at both ends. */
@RunWith(RobolectricTestRunner.class)
public class ColorsLessonTest {

    @Test
    public void nextAndBackStepThroughTheColoursAndWrap() {
        Colors lesson = AppDriver.openRow(AppDriver.firstStart(), Colors.class);
        assertTrue("next and back stay locked", AppDriver.runUntil(() -> lesson.interactionEnabled, 10000));

        int first = lesson.currentIndex;
        AppDriver.tap(lesson.nextButton);
        // With eleven colours, a next tap from index 10 wraps to 0.
        assertEquals((first + 1) % 11, lesson.currentIndex);
        assertEquals(AppConstants.colorName(lesson.currentIndex), lesson.colorWord.getText().toString());
        AppDriver.run(10000); // the colour's word and sound
        // Forcing index 0 makes back hit the lower edge, where it must wrap to 10.
        lesson.currentIndex = 0;
        AppDriver.tap(lesson.backButton);
        assertEquals(10, lesson.currentIndex);
        assertEquals(AppConstants.colorName(10), lesson.colorWord.getText().toString());
    }
}
