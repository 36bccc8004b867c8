package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.prisavan.learnarabic.Colors.Colors;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.AppConstants;
import unnamed.AppContainer;

/** The colours lesson: next and back step through the colours and wrap at both ends. */
@RunWith(RobolectricTestRunner.class)
public class ColorsLessonTest {

    @Test
    public void nextAndBackStepThroughTheColoursAndWrap() {
        AppDriver.freshInstall();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Robolectric.buildActivity(BabyGamesSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Colors.class);
        intent.putExtra("id_progress", AppContainer.get(RuntimeEnvironment.getApplication()).activityDao()
                .findByClassName(Colors.class.getName()).idActivity);
        Colors lesson = Robolectric.buildActivity(Colors.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue("next and back stay locked", lesson.interactionEnabled);

        int first = lesson.currentIndex;
        AppDriver.tap(lesson.nextButton);
        assertEquals((first + 1) % 11, lesson.currentIndex);
        assertEquals(AppConstants.colorName(lesson.currentIndex), lesson.colorWord.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the colour's word and sound
        lesson.currentIndex = 0;
        AppDriver.tap(lesson.backButton);
        assertEquals(10, lesson.currentIndex);
        assertEquals(AppConstants.colorName(10), lesson.colorWord.getText().toString());
    }
}
