/*
 * Robolectric tests of two service paths. In the first, a messaging config message of type
 * AdBanner_Info_Internal goes straight to MyFCMService, and the test checks that a game opened
 * from the menu then holds a view tagged Banner_Ads_Internal. In the second, the splash is pointed
 * at a local server through a system property and makes one start_splash call. Its answer is kept
 * in the "all" preferences, and the start screen uses it without a get_ads call. The server field,
 * the base-URL property and ApiClientHolder are shared state that stopServer undoes after each
 * test.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;
import com.prisavan.learnarabic.Notification.MyFCMService;
import com.prisavan.learnarabic.Numbers.Number;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.BackendStandInServer;
import unnamed.ApiClientHolder;

/** The app's services: the messaging config that brings a house banner, and the splash's start-up call. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Set only by the start-up test; the banner test leaves it null.
     */
    private BackendStandInServer server;

    @After
    public void stopServer() {
        // The null check lets this run after the banner test, which starts no server.
        if (server != null) {
            server.stop();
        }
        // The property is cleared before the holder is reset. This is the reverse of the order the
        // start-up test uses to point the holder at its server.
        System.clearProperty(ApiClientHolder.BASE_URL_PROPERTY);
        ApiClientHolder.reset();
    }

    /** Each test on a fresh install: no database, language or app locale held over from another test. */
    @Before
    @After
    public void freshInstall() {
        AppDriver.freshInstall();
    }

    /** The device is on a network with internet access, as the house banner asks. */
    private static void online() {
        // Gives the active network a fresh capability set holding only NET_CAPABILITY_INTERNET, so
        // a check of the active network's capabilities finds internet access.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void houseBannerFromTheConfigMessageShowsInAGame() {
        // Goes online before the app starts, so the banner path sees a connection from the first
        // screen on.
        online();
        MainActivity_plus menu = AppDriver.firstStart();
        // the config message as the messaging service receives it on the app's topic
        String banner = "{\"id\":7,\"status\":true,\"ads_size\":\"BANNER\",\"ads_url\":\"https://example.com/house\","
                + "\"ads_url_external\":\"0\",\"ad_units\":\"android.resource://com.prisavan.learnarabic/drawable/btn_star\","
                + "\"activity_name\":\"public\"}";
        // Built through Robolectric so the service has the application as its context. The message
        // is delivered by a direct call, with no network involved.
        MyFCMService service = Robolectric.buildService(MyFCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("/topics/" + Feature_Name.app_api())
                .addData("type", "AdBanner_Info_Internal").addData("map", banner).build());

        Number lesson = AppDriver.openRow(menu, Number.class);
        // One second of app time lets the lesson add the banner before its ad area is searched by
        // tag.
        AppDriver.run(1000);
        assertNotNull("no house banner in the game", lesson.adContent.findViewWithTag("Banner_Ads_Internal"));
    }

    @Test
    public void firstStartWithTheServerMakesTheStartUpCallAndKeepsItsAnswer() throws Exception {
        server = BackendStandInServer.start(0);
        // The URL is read back from the server rather than built here, so it carries whatever port
        // start(0) ended up on.
        System.setProperty(ApiClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        ApiClientHolder.reset();
        // Gives every data source a 2000 ms duration and no preparation delay, so the splash's
        // media can prepare under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("all", Context.MODE_PRIVATE);

        Activity splash = Robolectric.buildActivity(BabyGamesSplashActivity.class).setup().get();
        // the answer comes over the loopback while the splash shows
        for (int i = 0; i < 200 && prefs.getString("AdBanner_Info_Internal_array", null) == null; i++) {
            // The answer arrives on a real socket, so the loop sleeps in real time and then idles
            // the paused main looper to run posted callbacks. It allows at most 200 × 50 ms = 10 s
            // and stops as soon as the key is stored.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.callCount("start_splash"));
        String ads = prefs.getString("AdBanner_Info_Internal_array", null);
        assertNotNull("the start-up answer was not kept", ads);
        // The kept answer must name an image under this server's base URL, which shows the stored
        // text came from this server.
        assertTrue(ads, ads.contains(server.baseUrl() + "ads/1.png"));
        assertNotNull(prefs.getString("experiment_MainActivity_plus", null));

        // the start screen shows the kept house ads without asking for them again
        Start_Screen start = (Start_Screen) AppDriver.next(splash);
        // Half a second lets the start screen read the kept ads. A get_ads count of 0 with a
        // non-empty list shows the list came from preferences.
        AppDriver.run(500);
        assertFalse(start.adItems.isEmpty());
        assertEquals(0, server.callCount("get_ads"));
    }
}
