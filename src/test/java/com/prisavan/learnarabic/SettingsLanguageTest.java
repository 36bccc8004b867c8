package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import com.prisavan.learnarabic.Setting.Settings;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Settings: choosing a display language stores it and shows the screen again in it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    @Test
    public void englishDisplayLanguageIsStoredAndSettingsReopens() {
        AppDriver.freshInstall();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // the first start fills the database and the preferences, as Settings expects
        Robolectric.buildActivity(BabyGamesSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        View english = settings.findViewById(R.id.setting_liner_display_lang_en);
        english.requestRectangleOnScreen(new Rect(0, 0, english.getWidth(), english.getHeight()), true);
        AppDriver.tap(english); // scrolled to, then tapped through the window
        shadowOf(Looper.getMainLooper()).idle();

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("en", app.getSharedPreferences("all", Context.MODE_PRIVATE).getString("display_language", null));
        Intent again = shadowOf(settings).getNextStartedActivity();
        assertNotNull("Settings did not reopen", again);
        assertEquals(Settings.class.getName(), again.getComponent().getClassName());
    }
}
