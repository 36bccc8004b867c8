package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.CarHolder;

/** The review prompts from the start screen, and the colour parking game's cars. */
@RunWith(RobolectricTestRunner.class)
public class ReviewAndCarsTest {

    /** The looping music would replay at one instant and hold the clock: off, as Settings' "off" does. */
    private static void musicOff(Context context) {
        Analytics.getInstance(context).putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        AdInterstitialHelper.stopMusic();
    }

    @After
    public void musicOnAgain() {
        AdInterstitialHelper.soundEnabled = true;
        ShadowChoreographer.setPaused(false);
    }

    /** The colour of a one-colour picture: its first wholly opaque pixel, as drawn. */
    private static int colourOf(Drawable picture) {
        Bitmap bitmap = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        picture.draw(new Canvas(bitmap));
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) >>> 24 == 0xFF) return bitmap.getPixel(x, y);
            }
        }
        return 0;
    }

    /** Runs the clock until the car drives wholly on the screen, clear of its edges. */
    private static void untilOnScreen(Learning_Games_Coloring_Cars game, View car) {
        for (int i = 0; i < 300; i++) {
            if (car.getVisibility() == View.VISIBLE && car.getY() > 20
                    && car.getY() + car.getHeight() < game.parentLayout.getHeight() - 40) {
                return;
            }
            AppDriver.run(50);
        }
        throw new AssertionError("car never drove onto the screen");
    }

    private static View slotOf(Learning_Games_Coloring_Cars game, int colour, boolean same) {
        for (Object slot : game.backgroundViews) {
            if (((View) slot).getTag().toString().equals(String.valueOf(colour)) == same) return (View) slot;
        }
        throw new AssertionError("no slot");
    }

    @Test
    public void carsShowTheirPicturesGoBackOnAWrongDropAndSixRightDropsDealTheNextRound() {
        MainActivity_plus menu = AppDriver.firstStart();
        musicOff(menu);
        Learning_Games_Coloring_Cars game = AppDriver.openRow(menu, Learning_Games_Coloring_Cars.class);
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the cars drive at their pace
        AppDriver.run(3000); // the directions, then the cars set off
        assertTrue("cars never set off", game.dragEnabled);

        for (Object o : game.carHolders) {
            CarHolder car = (CarHolder) o;
            assertNotNull("a car shows no picture", car.carView.getDrawable());
            assertEquals(colourOf(game.getDrawable(AppConstants.CAR_IMAGES[car.carId])), colourOf(car.carView.getDrawable()));
        }

        CarHolder first = (CarHolder) game.carHolders.get(0);
        untilOnScreen(game, first.carView);
        float x = first.carView.getX();
        float y = first.carView.getY();
        AppDriver.drag(first.carView, slotOf(game, first.carId, false));
        assertEquals(x, first.carView.getX(), 1f);
        assertEquals("the car is not back on its road", y, first.carView.getY(), 15f);
        assertTrue(first.carView.isEnabled());
        assertEquals("the drop missed the wrong place", String.valueOf(first.carId), game.lastWrongColor);
        assertEquals(0, game.matchedCount);

        for (Object o : game.carHolders) {
            CarHolder car = (CarHolder) o;
            untilOnScreen(game, car.carView);
            AppDriver.drag(car.carView, slotOf(game, car.carId, true));
            assertFalse("the car did not park", car.carView.isEnabled());
        }
        assertEquals(6, game.matchedCount);

        AppDriver.run(15000); // the colour's name, the cheer and the win sound
        assertEquals(0, game.matchedCount);
        for (Object o : game.carHolders) {
            assertTrue("a parked car was not dealt again", ((CarHolder) o).carView.isEnabled());
            assertEquals(0f, ((CarHolder) o).carView.getRotation(), 0f);
        }
        CarHolder again = (CarHolder) game.carHolders.get(0);
        untilOnScreen(game, again.carView);
    }
}
