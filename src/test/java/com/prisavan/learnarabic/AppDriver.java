package com.prisavan.learnarabic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.ActivityLaunchData;

/** Drives the app as a user does: first start, a menu row, taps and drags through the window, the clock. */
public final class AppDriver {
    private AppDriver() {}

    /** Runs the app's clock on. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** First start: splash, start screen, a tap on Start; returns the main menu. */
    public static MainActivity_plus firstStart() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity start = next(Robolectric.buildActivity(BabyGamesSplashActivity.class).setup().get());
        if (!(start instanceof Start_Screen)) throw new AssertionError("splash opened " + start);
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

    /** Starts the screen an Intent names, as the system does. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the menu to the game's row, taps its tile and returns the game as it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openRow(MainActivity_plus menu, Class<T> game) {
        for (int position = 0; position < menu.sectionItems.size(); position++) {
            Object item = menu.sectionItems.get(position);
            if (item instanceof ActivityLaunchData && game.getName().equals(((ActivityLaunchData) item).dirActivity)) {
                menu.mainRecyclerView.scrollToPosition(position);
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
        float[] b = centre(to);
        View root = from.getRootView();
        long t = SystemClock.uptimeMillis();
        touch(root, t, MotionEvent.ACTION_DOWN, a[0], a[1]);
        for (int i = 1; i <= 10; i++) {
            run(16);
            touch(root, t, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10);
        }
        touch(root, t, MotionEvent.ACTION_UP, b[0], b[1]);
        run(100);
    }

    /** A finger put down at one place of the window, moved in steps and lifted at another. */
    public static void swipe(View root, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        touch(root, t, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            run(16);
            touch(root, t, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(root, t, MotionEvent.ACTION_UP, x2, y2);
        run(100);
    }

    private static void touch(View root, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }
}
