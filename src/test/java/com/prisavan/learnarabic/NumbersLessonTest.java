package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.prisavan.learnarabic.Numbers.Number;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The numbers lesson: next stops at twenty, and the lesson resumes where the child left it. */
@RunWith(RobolectricTestRunner.class)
public class NumbersLessonTest {

    @Test
    public void nextStopsAtTwentyAndTheLessonResumesThere() {
        AppDriver.freshInstall();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Robolectric.buildActivity(BabyGamesSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        ActivityController<Number> first = Robolectric.buildActivity(Number.class).setup();
        Number lesson = first.get();
        int start = lesson.currentNumber;
        AppDriver.tap(lesson.nextButton);
        assertEquals(start + 1, lesson.currentNumber);
        lesson.currentNumber = 19;
        AppDriver.tap(lesson.nextButton);
        assertEquals(19, lesson.currentNumber);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        first.pause().stop().destroy();

        Number again = Robolectric.buildActivity(Number.class).setup().get();
        assertEquals(19, again.currentNumber);
    }
}
