/*
 * Exercises the Settings screen and profile creation by tapping through the interface, starting
 * each test from a fresh install. Settings is reached from the start screen by passing the
 * grown-ups' check, then scrolled by hand to the control under test. Results are read back in
 * three places: the "all" shared preferences, the static flags of SoundPlayer and
 * AdInterstitialHelper, and the profile table of the database behind AppContainer. The last test
 * resets AppContainer between two first starts and expects the animals lesson to resume where it
 * was left.
 */
package com.prisavan.learnarabic;

import static com.prisavan.learnarabic.AppDriver.run;
import static com.prisavan.learnarabic.AppDriver.runUntil;
import static com.prisavan.learnarabic.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Setting.Create_Profile;
import com.prisavan.learnarabic.Setting.Settings;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.EnterNameFragment;
import unnamed.OptionsDialog;
import unnamed.ProfileFragment;
import unnamed.SoundPlayer;

/** Settings and profiles: sound switches and volume, new profiles, the profile editor, progress kept over a restart. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @Before
    public void freshInstall() {
        // This runs before every test, so no test inherits another test's preferences or profiles.
        AppDriver.freshInstall();
    }

    private static SharedPreferences prefs() {
        // Every preference this class asserts on is read from this private file named "all".
        return RuntimeEnvironment.getApplication().getSharedPreferences("all", Context.MODE_PRIVATE);
    }

    /** First start up to Settings: the start screen's settings button and the grown-ups' check. */
    private static Settings openSettings() {
        Start_Screen start = AppDriver.startScreen();
        tap(start.settingsButton);
        OptionsDialog check = start.optionsDialog;
        TextView[] options = {check.firstOption, check.secondOption, check.thirdOption};
        // Tapping the option at correctIndex passes the check whatever question it asks.
        tap(options[check.correctIndex]);
        // The cast expects the activity opened from the start screen to be Settings. The 300 ms of
        // clock let it lay out before it is scrolled or tapped.
        Settings settings = (Settings) AppDriver.next(start);
        run(300);
        return settings;
    }

    /** Scrolls the settings panel as a finger would until the view is in sight. */
    private static void scrollTo(View view) {
        View parent = view;
        // The view must sit inside a ScrollView, since the walk up its parents stops only at one.
        while (!(parent instanceof ScrollView)) {
            parent = (View) parent.getParent();
        }
        int[] at = new int[2];
        int[] in = new int[2];
        view.getLocationInWindow(at);
        parent.getLocationInWindow(in);
        ((ScrollView) parent).scrollBy(0, at[1] - in[1]);
        run(100);
    }

    /** The profile list's row at a position, in sight. */
    private static View profileRow(Settings settings, int position) {
        // The list is scrolled and the clock run so the row is laid out, because
        // findViewByPosition gives null for rows that are not laid out.
        settings.profileRecycler.scrollToPosition(position);
        run(200);
        return settings.profileRecycler.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void tapSoundMusicAndVolumeSwitchesAreKept() {
        Settings settings = openSettings();

        // soundOffButton and soundOnButton switch the tap sound; soundOffLayout and soundOnLayout
        // switch the background music.
        scrollTo(settings.soundOffButton);
        tap(settings.soundOffButton);
        assertFalse(prefs().getBoolean("tap_sound", true));
        assertFalse(SoundPlayer.tapSoundEnabled);
        tap(settings.soundOnButton);
        assertTrue(prefs().getBoolean("tap_sound", false));
        assertTrue(SoundPlayer.tapSoundEnabled);

        scrollTo(settings.soundOffLayout);
        tap(settings.soundOffLayout);
        assertFalse(prefs().getBoolean("sound_background", true));
        assertNull("the music stops", AdInterstitialHelper.player);
        tap(settings.soundOnLayout);
        assertTrue(prefs().getBoolean("sound_background", false));
        assertTrue("the music plays", AdInterstitialHelper.player != null && AdInterstitialHelper.player.isPlaying());
        // The music is switched off again so its playback does not run on through the volume
        // check.
        tap(settings.soundOffLayout);

        SeekBar volume = settings.volumeSeekBar;
        scrollTo(volume);
        float[] c = AppDriver.centre(volume);
        // The tap lands three quarters along the track: the left edge plus left padding, plus 0.75
        // of the padded width. With a width of 400 and paddings of 20, the track is 360 wide, so
        // the tap lands 20 + 270 = 290 from the bar's left.
        AppDriver.tapAt(volume.getRootView(), c[0] - volume.getWidth() / 2f + volume.getPaddingLeft()
                + (volume.getWidth() - volume.getPaddingLeft() - volume.getPaddingRight()) * 0.75f, c[1]);
        AudioManager audio = (AudioManager) settings.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stream volume must be the bar's share of the stream maximum, rounded. For example,
        // progress 75 of 100 with a maximum of 15 gives round(11.25) = 11.
        assertEquals(Math.round(volume.getProgress() * max / (float) volume.getMax()), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The tolerance is a tenth of the bar's maximum, so with a maximum of 100 any progress
        // from 65 to 85 passes.
        assertTrue("the bar moved to three quarters: " + volume.getProgress(), Math.abs(volume.getProgress() - volume.getMax() * 3 / 4) <= volume.getMax() / 10);
    }

    @Test
    public void aNewProfileNeedsAName() {
        Settings settings = openSettings();
        int rows = settings.profiles.size();
        // The last row of the list is the one that adds a profile.
        tap(profileRow(settings, rows - 1));
        // The add row asks for Create_Profile with a result. The test starts that activity itself
        // from the captured intent.
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull("the add row opens Create_Profile", asked);
        Create_Profile create = (Create_Profile) AppDriver.start(asked.intent);
        run(300);

        // The profile screens' fragments are found by their class names, which they use as tags.
        ProfileFragment language = (ProfileFragment) create.getFragmentRegistry().findFragmentByTag(ProfileFragment.class.getName());
        tap(language.englishOption);
        run(300);
        EnterNameFragment name = (EnterNameFragment) create.getFragmentRegistry().findFragmentByTag(EnterNameFragment.class.getName());
        tap(name.finishButton);
        // A name field left empty gets an error set, and the activity stays open.
        assertNotNull("an empty name is refused", name.nameInput.getError());
        assertFalse(create.isFinishing());

        tap(name.avatar2View);
        name.nameInput.setText("Sara");
        tap(name.finishButton);
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // Create_Profile's result is handed back to Settings as the system would on return, and
        // Settings then adds one row.
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        run(300);
        assertEquals(rows + 1, settings.profiles.size());
        Cursor c = AppContainer.getDatabase(settings).getOpenHelper().getReadableDatabase()
                .query("select id_character_profile from profile where nick_name = ?", new Object[] {"Sara"});
        assertTrue("the profile is stored", c.moveToFirst());
        // The second avatar is stored as character id 2.
        assertEquals(2, c.getInt(0));
        c.close();
    }

    @Test
    public void theProfileEditorNeedsAName() {
        Settings settings = openSettings();
        // The first profile row opens the editor dialog kept in settings.dialog.
        tap(profileRow(settings, 0));
        EditText nameField = settings.dialog.editTextName;
        Button save = settings.dialog.buttonDialogOK;
        assertTrue(settings.dialog.isShowing());

        nameField.setText("");
        tap(save);
        assertNotNull("an empty name is refused", nameField.getError());
        assertTrue(settings.dialog.isShowing());

        nameField.setText("Omar");
        tap(save);
        assertFalse(settings.dialog.isShowing());
        // A count of exactly one also shows that the name was stored once, not as a second row.
        Cursor c = AppContainer.getDatabase(settings).getOpenHelper().getReadableDatabase()
                .query("select count(*) from profile where nick_name = ?", new Object[] {"Omar"});
        c.moveToFirst();
        assertEquals("the new name is stored", 1, c.getInt(0));
        c.close();
    }

    @Test
    public void lessonProgressIsKeptOverARestartOfTheApp() {
        MainActivity_plus menu = AppDriver.firstStart();
        Animals lesson = AppDriver.openRow(menu, Animals.class);
        int start = lesson.wordIndex;
        tap(lesson.nextButton);
        // After the first Next the button is awaited until visible again, for up to a minute of
        // clock, before it takes a second tap.
        assertTrue(runUntil(() -> lesson.nextButton.getVisibility() == View.VISIBLE, 60000));
        tap(lesson.nextButton);
        tap(lesson.finishButton);

        // the app's process ends; its database and settings stay on the device
        AppContainer.reset();
        // The database and preferences outlive the reset, so two Next taps must leave the resumed
        // lesson two words past where it started.
        MainActivity_plus again = AppDriver.firstStart();
        Animals resumed = AppDriver.openRow(again, Animals.class);
        assertEquals(start + 2, resumed.wordIndex);
    }
}
