/*
 * Exercises the app's messaging service, its backend calls and its ad paths from a fresh install.
 * Data messages built with RemoteMessage.Builder are handed straight to MyFCMService, and their
 * effects are read back from the "all" shared preferences, the notification manager's shadow and
 * the app database. The @After step puts back the default time zone. When a test has started the
 * local server, it also stops the server and clears the base URL property and ApiClientHolder, so
 * that later tests do not use its address.
 */
package com.prisavan.learnarabic;

import static com.prisavan.learnarabic.AppDriver.run;
import static com.prisavan.learnarabic.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal_Parent;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;
import com.prisavan.learnarabic.Notification.MyFCMService;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendStandInServer;
import unnamed.ApiClientHolder;
import unnamed.AppContainer;
import unnamed.LocaleUtils;

/** Messages, the backend and ads: reminders, config messages, topic, house ads, an interstitial that doesn't fill. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Every sent message is addressed to the app's topic, built from Feature_Name.app_api().
     */
    private static final String TOPIC = "/topics/" + Feature_Name.app_api();
    /**
     * Captured before any test changes it, so that restore can undo the time zone set for noon.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private BackendStandInServer server;

    @Before
    public void freshInstall() {
        AppDriver.freshInstall();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        if (server != null) {
            server.stop();
            System.clearProperty(ApiClientHolder.BASE_URL_PROPERTY);
            ApiClientHolder.reset();
        }
    }

    /**
     * The same "all" preferences file that the asserts below read the stored settings from.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("all", Context.MODE_PRIVATE);
    }

    private static void send(String type, String map) {
        // Each send creates a fresh service through Robolectric's lifecycle and delivers one
        // message with a "type" and a "map" entry.
        MyFCMService service = Robolectric.setupService(MyFCMService.class);
        service.onMessageReceived(new RemoteMessage.Builder(TOPIC).addData("type", type).addData("map", map).build());
    }

    @Test
    public void aReminderOpensChangeActivityAndThenTheGameItNames() throws Exception {
        MainActivity_plus menu = AppDriver.firstStart();
        Animals lesson = AppDriver.openRow(menu, Animals.class);
        tap(lesson.finishButton);
        // two days later, at noon (reminders wait a day after the last visit and come by day)
        long now = System.currentTimeMillis();
        // The zone offset is chosen so that local time is now noon: offset = 12 h − (now mod 24
        // h). For example, at 09:00 UTC, now % 86400000 is 32400000, and the offset is 43200000 −
        // 32400000 = 10800000, three hours ahead.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3600000L - now % 86400000L), "noon"));
        // Records the last open as two days ago.
        prefs().edit().putLong("last_open_app_time", now - 2 * 86400000L).commit();
        // The permission is granted so the service is allowed to post the notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        String language = LocaleUtils.getLanguage(RuntimeEnvironment.getApplication());
        // The message's entry carries the app's current language, so the service finds a text for
        // it.
        send("not_c", "{\"l_n\":[{\"t\":\"Come back\",\"i\":\"Play again\",\"l\":\"" + language + "\"}]}");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the reminder.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        // The expected title is the section name, in the display language, of the section that
        // owns the activity row for Animals.
        Cursor section = AppContainer.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query(
                "select name_section_name from section_name where code_language_display_section_name = ? and id_section_section_name ="
                        + " (select id_section_activity from activity where dir_activity = ?)", new Object[] {language, Animals.class.getName()});
        assertTrue(section.moveToFirst());
        assertEquals("the reminder names the section of the game played last", section.getString(0),
                String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE)));
        section.close();

        // a tap on the reminder
        reminder.contentIntent.send();
        // The reminder's intent opens Change_Activity and names the game in class_dir.
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Change_Activity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(Animals.class.getName(), tapped.getStringExtra("class_dir"));
        Activity change = AppDriver.start(tapped);
        // it hands over to the menu with the game on top (TaskStackBuilder, which this host does not
        // record) and closes, without falling back to the splash screen as it does for an unknown game
        assertTrue(change.isFinishing());
        // Change_Activity finishes without starting any activity that this host records.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void configMessagesAreStored() {
        AppDriver.firstStart();

        // Each message type is stored under its own key. The banner and interstitial entries are
        // keyed by their activity_name, as in AdBanner_Info_Animals.
        send("fe_st", "[{\"f_n\":\"f_s_a\",\"f_s\":\"true\"},{\"f_n\":\"f_r_a\",\"f_s\":\"true\"}]");
        send("AdBanner_Info", "{\"status\":true,\"status_load\":true,\"ads_size\":\"BANNER\",\"country_code\":\"all\","
                + "\"status_type\":\"add\",\"ad_units\":\"unit-b\",\"activity_name\":\"Animals\"}");
        send("AdInterstitial_Info", "{\"status\":true,\"status_load\":true,\"country_code\":\"all\","
                + "\"status_type\":\"add\",\"ad_units\":\"unit-i\",\"activity_name\":\"Fruits\"}");
        send("Check_Start_App", "{\"count\":3,\"custom\":\"0\",\"name\":\"Other\",\"package\":\"org.example.other\",\"rate\":1,\"status\":\"true\"}");

        assertEquals("true", prefs().getString("f_s_a", null));
        assertEquals("true", prefs().getString("f_r_a", null));
        assertTrue(prefs().getString("AdBanner_Info_Animals", "").contains("unit-b"));
        assertTrue(prefs().getString("AdInterstitial_Info_Fruits", "").contains("unit-i"));
        assertTrue(prefs().getString("Check_start_app_", "").contains("org.example.other"));
    }

    @Test
    public void aNewTokenSubscribesToTheAppsTopic() {
        AppDriver.firstStart();
        // Both the subscription and the stored flag are undone, so onNewToken has to subscribe
        // again for the asserts to pass.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(Feature_Name.app_api());
        prefs().edit().putBoolean("subscribeToTopic", false).commit();

        Robolectric.setupService(MyFCMService.class).onNewToken("token-2");
        // Gives the subscription's callback time to store the flag.
        run(100);

        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(Feature_Name.app_api()));
        assertTrue(prefs().getBoolean("subscribeToTopic", false));
    }

    @Test
    public void theStartScreenShowsTheHouseAdsTheServerSends() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl reports which one it took.
        server = BackendStandInServer.start(0);
        // the start-up answer brings no house ads, so the start screen asks for them itself
        server.setSplashJson(server.defaultSplashJson().replace(server.defaultAdsJson(), "[]"));
        // ApiClientHolder is reset after the property is set so that the next client is built for
        // the server's URL.
        System.setProperty(ApiClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        ApiClientHolder.reset();

        Start_Screen start = AppDriver.startScreen();
        AppDriver.musicOff();
        // Polls at most 200 times for an ad to arrive, sleeping in real time and running the main
        // looper each time, and stops as soon as the adapter holds an item.
        for (int i = 0; i < 200 && start.adapter.getItemCount() == 0; i++) {
            Thread.sleep(25);
            run(25);
        }
        run(500);

        // The start screen asks for ads exactly once.
        assertEquals(1, server.callCount("get_ads"));
        assertEquals(1, start.adapter.getItemCount());
        AdBanner_Info_Internal_Parent row = (AdBanner_Info_Internal_Parent) start.adItems.get(0);
        // The single row holds a group of two ads, the first with id 1.
        assertEquals(2, row.getList_group().size());
        assertEquals(1, ((AdBanner_Info_Internal) row.getList_group().get(0)).getId());
        assertEquals("the row is on screen", 1, start.adRecycler.getChildCount());
        // A positive height shows that the row was laid out, not just added.
        assertTrue(start.adRecycler.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void aGamesBackGoesOnWithoutAnAdWhenTheInterstitialDoesNotFill() {
        MainActivity_plus menu = AppDriver.firstStart();
        Fruits_Chose_Word_By_Image game = AppDriver.openRow(menu, Fruits_Chose_Word_By_Image.class);

        // Back is pressed through the dispatcher, which is the path the game's back handling
        // listens on.
        game.getOnBackPressedDispatcher().onBackPressed();
        run(1000);

        // With no interstitial loaded, nothing is shown and the game closes without starting
        // another activity.
        assertNull("no ad filled", game.interstitialAd.mInterstitialAd);
        assertFalse(game.interstitialAd.is_showing_ads);
        assertTrue("the game goes on to close", game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
