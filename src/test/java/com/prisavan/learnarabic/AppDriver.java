package com.prisavan.learnarabic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import com.airbnb.lottie.LottieTask;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import java.time.Duration;
import java.util.concurrent.Executor;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ActivityLaunchData;
import unnamed.AdInterstitialHelper;
import unnamed.ApiClientHolder;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.SoundPlayer;

/** Drives the app as a user does: first start, a menu row, taps and drags through the window, the clock. */
public final class AppDriver {
    private AppDriver() {}

    /**
     * A rule under which celebrations load on the main thread, so the clock, not the machine's speed,
     * decides when they play.
     */
    public static ExternalResource celebrationsInStep() {
        return new ExternalResource() {
            private Executor loader;

            @Override
            protected void before() {
                loader = LottieTask.EXECUTOR;
                LottieTask.EXECUTOR = Runnable::run;
            }

            @Override
            protected void after() {
                LottieTask.EXECUTOR = loader;
            }
        };
    }

    /** Runs the app's clock on. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the clock on in steps until the condition holds (up to maxMillis); returns whether it did. */
    public static boolean runUntil(java.util.function.BooleanSupplier done, long maxMillis) {
        for (long t = 0; t < maxMillis && !done.getAsBoolean(); t += 100) {
            run(100);
        }
        return done.getAsBoolean();
    }

    /** A fresh install: no database, language or app locale held over from another test (app statics outlive it). */
    public static void freshInstall() {
        AppContainer.reset();
        ApiClientHolder.reset();
        AdInterstitialHelper.stopMusic();
        AdInterstitialHelper.soundEnabled = true;
        SoundPlayer.tapSoundEnabled = true;
        AppConstants.language = null;
        AppConstants.displayLanguage = null;
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    /**
     * The music switched off as Settings does: under the host a looping track replays at one
     * instant and holds the clock.
     */
    public static void musicOff() {
        Analytics.getInstance(RuntimeEnvironment.getApplication());
        Analytics.putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        AdInterstitialHelper.stopMusic();
    }

    /** Splash, then the start screen, as on a first start; returns the start screen. */
    public static Start_Screen startScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity start = next(Robolectric.buildActivity(BabyGamesSplashActivity.class).setup().get());
        if (!(start instanceof Start_Screen)) throw new AssertionError("splash opened " + start);
        return (Start_Screen) start;
    }

    /** First start on a fresh install: splash, start screen (music off there), a tap on Start; returns the main menu. */
    public static MainActivity_plus firstStart() {
        freshInstall();
        Start_Screen start = startScreen();
        musicOff();
        tap(start.findViewById(R.id.start));
        MainActivity_plus menu = (MainActivity_plus) next(start);
        run(500);
        return menu;
    }

    /** Runs the clock until the screen starts another one (up to 10 s); returns that one, started. */
    public static Activity next(Activity screen) {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            run(100);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(screen.getClass().getSimpleName() + " started nothing", intent);
        return start(intent);
    }

    /** Each started screen's lifecycle, to take it away and back as the system does. */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> lifecycles = new java.util.WeakHashMap<>();

    /** Starts the screen an Intent names, as the system does. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> lifecycle = Robolectric.buildActivity(c, intent).setup();
            lifecycles.put(lifecycle.get(), lifecycle);
            return lifecycle.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The device turns to landscape: the screen is made again, as the system does; returns the new one. */
    public static Activity rotate(Activity screen) {
        ActivityController<? extends Activity> lifecycle = lifecycles.remove(screen);
        RuntimeEnvironment.setQualifiers("+land");
        lifecycle.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration()).visible();
        lifecycles.put(lifecycle.get(), lifecycle);
        run(500);
        return lifecycle.get();
    }

    /** Scrolls the menu to the game's row, taps its tile and returns the game as it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openRow(MainActivity_plus menu, Class<T> game) {
        for (int position = 0; position < menu.sectionItems.size(); position++) {
            Object item = menu.sectionItems.get(position);
            if (item instanceof ActivityLaunchData && game.getName().equals(((ActivityLaunchData) item).dirActivity)) {
                // the tile at the start of the grid, whole on screen
                ((androidx.recyclerview.widget.LinearLayoutManager) menu.mainRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(position, 0);
                run(300);
                View tile = menu.mainRecyclerView.getLayoutManager().findViewByPosition(position);
                assertNotNull("no tile shown for " + game.getSimpleName(), tile);
                tap(tile);
                Activity opened = next(menu);
                if (!game.isInstance(opened)) throw new AssertionError("row opened " + opened);
                run(500);
                return (T) opened;
            }
        }
        throw new AssertionError("no menu row for " + game.getName());
    }

    /**
     * Tells the screen's window that it shows, as the window manager does: the host leaves windows
     * hidden to the app, so what waits for its window to show (a Lottie celebration) waits for this.
     */
    public static void shown(Activity screen) {
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        run(50);
    }

    /** The scores the progress row has stored for answered rounds, oldest first. */
    public static String scores(int progressId) {
        StringBuilder out = new StringBuilder();
        Cursor c = AppContainer.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                .query("select ranking_percent from ranking where id_progress_progress = ? order by id_ranking", new Object[] {progressId});
        while (c.moveToNext()) {
            out.append(out.length() == 0 ? "" : ",").append(Math.round(c.getFloat(0)));
        }
        c.close();
        return out.toString();
    }

    /** The view's centre in window coordinates. */
    public static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger down and up at the view's centre, sent through the view's window. */
    public static void tap(View view) {
        float[] c = centre(view);
        tapAt(view.getRootView(), c[0], c[1]);
    }

    /** A finger down and up at a place of the window that holds the view. */
    public static void tapAt(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(root, t, MotionEvent.ACTION_DOWN, x, y);
        run(50);
        touch(root, t, MotionEvent.ACTION_UP, x, y);
        run(100);
    }

    /** A finger put on one view, moved in steps and lifted on another, through the window. */
    public static void drag(View from, View to) {
        float[] a = centre(from);
        dragAt(from.getRootView(), a, centre(to));
    }

    /** A finger put on one place of the window, moved in steps and lifted on another. */
    public static void dragAt(View root, float[] a, float[] b) {
        dragAt(root, a[0], a[1], b[0], b[1], () -> { });
    }

    /**
     * A finger put down at one place of the window, moved in steps and lifted at another; frame runs
     * after each step, as the frame loop of a screen that draws itself would.
     */
    public static void dragAt(View root, float fromX, float fromY, float toX, float toY, Runnable frame) {
        long t = SystemClock.uptimeMillis();
        touch(root, t, MotionEvent.ACTION_DOWN, fromX, fromY);
        frame.run();
        for (int i = 1; i <= 10; i++) {
            run(16);
            touch(root, t, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
            frame.run();
        }
        touch(root, t, MotionEvent.ACTION_UP, toX, toY);
        frame.run();
        run(100);
    }

    private static void touch(View root, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }
}
