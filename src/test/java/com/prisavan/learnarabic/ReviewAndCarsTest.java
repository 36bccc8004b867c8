/*
 * Covers the rating prompts reached from the start screen, and the colour parking game. A
 * messaging-service message picks the prompt type before Back leads from the menu to the start
 * screen. The rate button and the grown-ups' check then bring up a prompt, and its class or its
 * effects are checked: a store link, a preference flag, or an issue report received by a local
 * server. The car game runs with paused frames so the cars move with the clock. It checks the car
 * pictures, a wrong drop, six right drops and a fresh deal. Music is switched off before the clock
 * runs, and @After puts the shared static flags back.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;
import com.prisavan.learnarabic.Notification.MyFCMService;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import server.BackendStandInServer;
import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.ApiClientHolder;
import unnamed.AppConstants;
import unnamed.CarHolder;
import unnamed.FaceDialog;
import unnamed.MessagesDialog;
import unnamed.RateDialog;

/** The review prompts from the start screen, and the colour parking game's cars. */
@RunWith(RobolectricTestRunner.class)
public class ReviewAndCarsTest {
    /**
     * This text is sent in the message's map and must come back as the messages prompt's text.
     */
    private static final String MESSAGE = "Are you enjoying the letters?";

    /** The looping music would replay at one instant and hold the clock: off, as Settings' "off" does. */
    private static void musicOff(Context context) {
        // The preference, the static flag and the playing music are all switched off, as Settings'
        // off switch does.
        Analytics.getInstance(context).putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        AdInterstitialHelper.stopMusic();
    }

    @After
    public void restoreStatics() {
        // These are statics, so without this they would carry over into later tests.
        AdInterstitialHelper.soundEnabled = true;
        ShadowChoreographer.setPaused(false);
    }

    /**
     * First start with the store installed; then a review config message (type: face, messages,
     * stars or random) comes to the messaging service, and Back leads from the menu to the start screen.
     */
    private static Start_Screen startScreenAfterReviewMessage(String type) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // A package named com.android.vending is added to the shadow package manager, so the
        // device appears to have the store installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MainActivity_plus menu = AppDriver.firstStart();
        musicOff(menu);
        // The message arrives after the first start and before Back, so the start screen reached
        // by Back is shown once the config has been delivered.
        reviewMessage(type);
        menu.getOnBackPressedDispatcher().onBackPressed();
        return (Start_Screen) AppDriver.next(menu);
    }

    private static void reviewMessage(String type) {
        // The message goes to the app-API topic with a "type" entry and a "map" entry. The map
        // holds the prompt type, MESSAGE and a one-element list, built as a JSON string.
        Robolectric.setupService(MyFCMService.class).onMessageReceived(
                new RemoteMessage.Builder("/topics/" + Feature_Name.app_api()).addData("type", "ch_av_re")
                        .addData("map", "{\"f_r_t\":\"" + type + "\",\"f_r_m\":\"" + MESSAGE + "\",\"l_a_r\":[{\"f\":\"any\"}]}")
                        .build());
    }

    /** The text field of a dialog. */
    private static EditText editText(View view) {
        // The search is depth first in child order and gives the first EditText found, or null if
        // the tree has none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the rate button, answers the grown-ups' question and returns the prompt that shows. */
    private static Dialog ratePrompt(Start_Screen start) {
        AppDriver.tap(start.findViewById(R.id.rating_app));
        // The options dialog is the start screen's grown-ups' check; correctIndex names its right
        // answer.
        TextView[] answers = {start.optionsDialog.firstOption, start.optionsDialog.secondOption, start.optionsDialog.thirdOption};
        AppDriver.tap(answers[start.optionsDialog.correctIndex]);
        AppDriver.run(500);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Only a showing dialog other than the grown-ups' check counts as the prompt.
        assertTrue("no prompt shows", prompt != null && prompt.isShowing() && prompt != start.optionsDialog);
        return prompt;
    }

    @Test
    public void eachReviewTypeShowsItsPrompt() {
        Start_Screen start = startScreenAfterReviewMessage("face");
        Dialog face = ratePrompt(start);
        assertEquals(FaceDialog.class, face.getClass());
        assertTrue(face.findViewById(R.id.face_happy).isShown());
        // Closing with Back makes no choice, so the same start screen serves the next message
        // type.
        face.onBackPressed(); // closed without a choice: the rate button stays

        reviewMessage("messages");
        Dialog messages = ratePrompt(start);
        assertEquals(MessagesDialog.class, messages.getClass());
        assertEquals(MESSAGE, ((TextView) messages.findViewById(R.id.rate_text)).getText().toString());
        messages.onBackPressed();

        reviewMessage("stars");
        assertEquals(RateDialog.class, ratePrompt(start).getClass());
    }

    @Test
    public void aLowChoiceSendsTheIssueReportToTheBackend() throws Exception {
        BackendStandInServer server = BackendStandInServer.start(0);
        // The base-URL property is set before ApiClientHolder.reset so the rebuilt client targets
        // this server. The finally block clears it and resets again, so later tests get the usual
        // client.
        System.setProperty(ApiClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        ApiClientHolder.reset();
        try {
            Start_Screen start = startScreenAfterReviewMessage("messages");
            AppDriver.tap(ratePrompt(start).findViewById(R.id.face_sad));
            // The sad face leads to an issue dialog; its text field is found by walking its decor
            // view.
            AlertDialog issues = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("no issue report", issues.isShowing());
            EditText text = editText(issues.getWindow().getDecorView());
            text.setText("The letters speak too fast");
            AppDriver.tap(issues.getButton(DialogInterface.BUTTON_POSITIVE));
            // The report is sent off the main looper, so each try sleeps 50 ms of real time and
            // runs 10 ms of clock, for up to 100 tries (about five seconds).
            for (int i = 0; i < 100 && server.errorReports().isEmpty(); i++) {
                Thread.sleep(50);
                AppDriver.run(10);
            }
            assertEquals(1, server.errorReports().size());
            // The server must receive the typed text with "issue: " in front of it.
            assertEquals("issue: The letters speak too fast", server.errorReports().get(0).error);
        } finally {
            System.clearProperty(ApiClientHolder.BASE_URL_PROPERTY);
            ApiClientHolder.reset();
            server.stop();
        }
    }

    @Test
    public void aHighChoiceOpensTheStore() {
        Start_Screen start = startScreenAfterReviewMessage("face");
        AppDriver.tap(ratePrompt(start).findViewById(R.id.face_happy));
        Intent store = shadowOf(start).getNextStartedActivity();
        assertNotNull("the store was not opened", store);
        // The store link is the market details URI for the app's own package.
        assertEquals("market://details?id=" + start.getPackageName(), store.getDataString());
        // Choosing the happy face must also store 1 under the prompt's preference key.
        assertEquals("the prompt is not marked as handled", 1, Analytics.preferences.getInt("rete_set", 0));
    }

    /** The colour of a one-colour picture: its first wholly opaque pixel, as drawn. */
    private static int colourOf(Drawable picture) {
        // The picture is drawn at its intrinsic size, and Bitmap.createBitmap throws if either
        // size is zero or less.
        Bitmap bitmap = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        picture.draw(new Canvas(bitmap));
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The unsigned shift leaves only the alpha byte, so 0xFF336699 >>> 24 is 0xFF. A
                // picture with no opaque pixel gives 0.
                if (bitmap.getPixel(x, y) >>> 24 == 0xFF) return bitmap.getPixel(x, y);
            }
        }
        return 0;
    }

    /** Runs the clock until the car drives wholly on the screen, clear of its edges. */
    private static void untilOnScreen(Learning_Games_Coloring_Cars game, View car) {
        // The wait is at most 300 steps of 50 ms, 15 s of clock. It needs 20 px clear above the
        // car and 40 px below it.
        for (int i = 0; i < 300; i++) {
            if (car.getVisibility() == View.VISIBLE && car.getY() > 20
                    && car.getY() + car.getHeight() < game.parentLayout.getHeight() - 40) {
                return;
            }
            AppDriver.run(50);
        }
        throw new AssertionError("car never drove onto the screen");
    }

    /** The first parking place of the colour (same) or of another colour. */
    private static View slotOf(Learning_Games_Coloring_Cars game, int colour, boolean same) {
        for (Object slot : game.backgroundViews) {
            // A parking place's tag is its colour id as text, so same picks the first matching
            // place and !same the first mismatching one.
            if (((View) slot).getTag().toString().equals(String.valueOf(colour)) == same) return (View) slot;
        }
        throw new AssertionError("no slot");
    }

    @Test
    public void carsShowTheirPicturesGoBackOnAWrongDropAndSixRightDropsDealTheNextRound() {
        MainActivity_plus menu = AppDriver.firstStart();
        musicOff(menu);
        Learning_Games_Coloring_Cars game = AppDriver.openRow(menu, Learning_Games_Coloring_Cars.class);
        // With frames paused, each frame comes only as the clock is run, so the cars' movement
        // follows AppDriver.run.
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the cars drive at their pace
        AppDriver.run(3000); // the directions, then the cars set off
        assertTrue("cars never set off", game.dragEnabled);

        for (Object o : game.carHolders) {
            CarHolder car = (CarHolder) o;
            assertNotNull("a car shows no picture", car.carView.getDrawable());
            // Each car's shown picture must have the same colour as CAR_IMAGES at the car's id.
            assertEquals(colourOf(game.getDrawable(AppConstants.CAR_IMAGES[car.carId])), colourOf(car.carView.getDrawable()));
        }

        CarHolder first = (CarHolder) game.carHolders.get(0);
        untilOnScreen(game, first.carView);
        float x = first.carView.getX();
        float y = first.carView.getY();
        AppDriver.drag(first.carView, slotOf(game, first.carId, false));
        // A wrong drop puts the car back within 1 px across and 15 px along its road, still
        // draggable and not counted.
        assertEquals(x, first.carView.getX(), 1f);
        assertEquals("the car is not back on its road", y, first.carView.getY(), 15f);
        assertTrue(first.carView.isEnabled());
        // The game records the dragged car's colour id, as text, as its last wrong colour.
        assertEquals("the drop missed the wrong place", String.valueOf(first.carId), game.lastWrongColor);
        assertEquals(0, game.matchedCount);

        for (Object o : game.carHolders) {
            CarHolder car = (CarHolder) o;
            untilOnScreen(game, car.carView);
            AppDriver.drag(car.carView, slotOf(game, car.carId, true));
            assertFalse("the car did not park", car.carView.isEnabled());
        }
        // All six cars dropped on their own colour are disabled and counted.
        assertEquals(6, game.matchedCount);

        // After 15 s of clock the round is dealt again: the count returns to 0, and every car is
        // enabled with no rotation.
        AppDriver.run(15000); // the colour's name, the cheer and the win sound
        assertEquals(0, game.matchedCount);
        for (Object o : game.carHolders) {
            assertTrue("a parked car was not dealt again", ((CarHolder) o).carView.isEnabled());
            assertEquals(0f, ((CarHolder) o).carView.getRotation(), 0f);
        }
        CarHolder again = (CarHolder) game.carHolders.get(0);
        // The first car of the new round must drive onto the screen again.
        untilOnScreen(game, again.carView);
    }
}
