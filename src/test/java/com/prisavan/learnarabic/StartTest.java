/*
 * A single Robolectric test of a first start, going from splash to the start screen, then Start,
 * then the main menu. It checks that every menu row with a dirActivity names an Activity class
 * declared in the manifest, and that there are at least 40 of them. It also taps the first visible
 * game tile and checks that the class it opens is the one the row names. The next helper advances
 * the paused main looper until a screen starts another one, then builds that one.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.ActivityLaunchData;

/** First start as a user sees it: splash, start screen, Start, the main menu and its games. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void registerMedia() {
        // Every data source gets a 2000 ms duration and no preparation delay, so screens that play
        // sound can prepare their players.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Runs the app's clock until the screen starts another one; returns that one, started. */
    private static Activity next(Activity screen) throws Exception {
        Intent intent = null;
        // Advances app time in 100 ms steps, up to 100 steps (10 s), with no real waiting. It
        // stops at the first started intent.
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(screen.getClass().getSimpleName() + " started nothing", intent);
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the intent itself, so the new screen receives its extras.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    @Test
    public void firstStartReachesTheMainMenuWithItsGames() throws Exception {
        Activity splash = Robolectric.buildActivity(BabyGamesSplashActivity.class).setup().get();
        Activity start = next(splash);
        assertEquals(Start_Screen.class, start.getClass());
        AppDriver.tap(start.findViewById(R.id.start));
        MainActivity_plus menu = (MainActivity_plus) next(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        int games = 0;
        for (Object item : menu.sectionItems) {
            String className = ((ActivityLaunchData) item).dirActivity;
            // Rows with no class name are skipped and not counted as games.
            if (className == null) continue;
            // each row opens a declared screen, as Class.forName does when it is tapped
            assertNotNull(menu.getPackageManager().getActivityInfo(new ComponentName(menu, className), 0));
            assertTrue(Activity.class.isAssignableFrom(Class.forName(className)));
            games++;
        }
        assertTrue("menu lists " + games + " games", games >= 40);
        // The adapter may hold more items than games, since rows without a class are listed too.
        assertTrue(menu.mainRecyclerView.getAdapter().getItemCount() >= games);

        // a tap on a game's tile opens that game
        androidx.recyclerview.widget.RecyclerView list = menu.mainRecyclerView;
        // Only attached children are searched. The first one holding a game is tapped, and the
        // test ends there.
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            Object item = menu.sectionItems.get(position);
            if (item instanceof ActivityLaunchData && ((ActivityLaunchData) item).dirActivity != null) {
                AppDriver.tap(list.getChildAt(i));
                assertEquals(((ActivityLaunchData) item).dirActivity, next(menu).getClass().getName());
                return;
            }
        }
        throw new AssertionError("no game tile shown");
    }
}
