package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.Numbers.Missing_Numbers_Library.Missing_Numbers_View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.Bubble;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MissingNumbersTest {

    @After
    public void musicBackOn() {
        AdInterstitialHelper.soundEnabled = true;
    }

    /** On a landscape screen, where the bubbles are widest beside the fish. */
    @Test
    @Config(qualifiers = "land")
    public void aWrongDropComesBackAndFiveRightDropsFillTheFishAndWin() {
        Missing_Numbers game = AppDriver.openRow(AppDriver.firstStart(), Missing_Numbers.class);
        // music off as Settings does: the looping track would replay at one instant and hold the clock
        Analytics.putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        AdInterstitialHelper.stopMusic();
        AppDriver.run(3000);
        final Missing_Numbers_View bubbles = game.numbersView;
        // the host gives the texture view no frames: the test draws them, one each 40 ms of the clock
        bubbles.stopTimer();
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                bubbles.updateBubbles(0.04f);
                main.postDelayed(this, 40);
            }
        });
        AppDriver.run(200);

        Bubble first = bubbles.getList_bubble().get(0);
        AppDriver.dragAt(bubbles.getRootView(), at(bubbles, first), AppDriver.centre(otherFish(game, first)));
        AppDriver.run(500);
        assertTrue("the wrongly dropped bubble comes back", first.active);

        // five right drops, each on the first empty fish
        for (int right = 1; right <= 5; right++) {
            TextView fish = otherFish(game, null);
            Bubble bubble = null;
            for (Bubble b : bubbles.getList_bubble()) {
                if (b.active && b.text.equals(fish.getTag().toString())) {
                    bubble = b;
                }
            }
            AppDriver.dragAt(bubbles.getRootView(), at(bubbles, bubble), AppDriver.centre(fish));
            if (right < 5) {
                assertEquals(fish.getTag().toString(), fish.getText().toString());
                assertEquals(right, game.checkedCount);
                AppDriver.run(1500);
            }
        }
        AppDriver.run(4000);
        // the fifth fills the last gap and wins: the fish count through and the next round is dealt
        assertEquals(0, game.checkedCount);
        otherFish(game, null);
    }

    /** The bubble's centre in window coordinates. */
    private static float[] at(Missing_Numbers_View view, Bubble bubble) {
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        return new float[] {origin[0] + bubble.bounds.centerX(), origin[1] + bubble.bounds.centerY()};
    }

    /** The first empty fish that wants another number than the bubble's (any, for no bubble). */
    private static TextView otherFish(Missing_Numbers game, Bubble bubble) {
        for (TextView fish : game.fishViews) {
            if ((bubble == null || !fish.getTag().toString().equals(bubble.text)) && fish.getText().toString().isEmpty()) {
                return fish;
            }
        }
        throw new AssertionError("no empty fish");
    }
}
