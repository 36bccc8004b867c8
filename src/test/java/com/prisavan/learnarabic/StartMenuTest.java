/*
 * Robolectric tests of the start screen and main menu, driven through AppDriver. They cover
 * choosing a section, back from a game, the exit prompt on back, the grown-ups' check in front of
 * settings, no-ads, rate and share, and the share chooser. The startScreen helper installs the
 * store package and can turn on the rate feature in preferences before the screen is built. The
 * answer helper picks an option by the check's correctIndex. Each test starts from
 * AppDriver.freshInstall().
 */
package com.prisavan.learnarabic;

import static com.prisavan.learnarabic.AppDriver.run;
import static com.prisavan.learnarabic.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Billing.Subscribe;
import com.prisavan.learnarabic.Setting.Settings;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ActivityLaunchData;
import unnamed.OptionsDialog;
import unnamed.SectionItem;

/** The start screen and the main menu: sections, back, the exit prompt, the grown-ups' check, share. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

    @Before
    public void freshInstall() {
        AppDriver.freshInstall();
    }

    /** Splash to start screen, as on a first start, with the store app present (rate and no-ads show). */
    private static Start_Screen startScreen(boolean rateOffered) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // The flag is committed before the start screen is built, so it is already in preferences
        // when the screen reads it.
        if (rateOffered) {
            // the remote "rate the app" feature, as a fe_st message stores it
            RuntimeEnvironment.getApplication().getSharedPreferences("all", 0).edit().putString("f_r_a", "true").commit();
        }
        Start_Screen start = AppDriver.startScreen();
        AppDriver.musicOff();
        return start;
    }

    /** Answers the grown-ups' check: the right answer or the first wrong one. */
    private static void answer(OptionsDialog check, boolean right) {
        TextView[] options = {check.firstOption, check.secondOption, check.thirdOption};
        // Stepping one place on, modulo 3, always lands on another of the three options. For
        // example, correctIndex 2 gives 0 and correctIndex 0 gives 1.
        int index = right ? check.correctIndex : (check.correctIndex + 1) % 3;
        tap(options[index]);
    }

    @Test
    public void choosingASectionScrollsTheGridToItsGames() {
        MainActivity_plus menu = AppDriver.firstStart();
        run(1000);
        RecyclerView sections = menu.sectionRecyclerView;
        // a first start opens on the last section; the child picks the first one
        SectionItem first = (SectionItem) menu.activityItems.get(0);
        // Before any tap the first section's games must not be in view, or the later assertion
        // would prove nothing.
        assertFalse(showsGameOf(menu, first.getId()));

        // The row must be laid out first: findViewByPosition returns null for a position with no
        // attached view.
        sections.scrollToPosition(0);
        run(500);
        tap(sections.getLayoutManager().findViewByPosition(0));
        // Three seconds of app time let the grid finish scrolling to the chosen section.
        run(3000);

        assertEquals(1, first.getSelected());
        assertTrue("the grid shows the section's games", showsGameOf(menu, first.getId()));
    }

    /**
     * Looks only at the grid's attached children. A tile counts when it overlaps the grid
     * horizontally (right edge past 0, left edge before the width). A child without an adapter
     * position (-1) is skipped. The adapter position is used as an index into menu.sectionItems.
     */
    private static boolean showsGameOf(MainActivity_plus menu, int sectionId) {
        RecyclerView grid = menu.mainRecyclerView;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(tile);
            boolean onScreen = tile.getRight() > 0 && tile.getLeft() < grid.getWidth();
            if (onScreen && position >= 0
                    && ((ActivityLaunchData) menu.sectionItems.get(position)).idSectionActivity == sectionId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void backFromAGameReturnsToTheMenu() {
        MainActivity_plus menu = AppDriver.firstStart();
        Animals game = AppDriver.openRow(menu, Animals.class);

        // Back goes through the dispatcher, so the callbacks that screen registered run as on a
        // device back press.
        game.getOnBackPressedDispatcher().onBackPressed();
        run(500);

        assertTrue(game.isFinishing());
        assertNull("nothing else opens", shadowOf(game).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backOnTheStartScreenAsksBeforeClosing() {
        Start_Screen start = startScreen(false);

        start.getOnBackPressedDispatcher().onBackPressed();
        run(300);
        // The same adDialogHelper serves both back presses: closing it keeps the screen, and
        // confirming finishes it.
        assertTrue(start.adDialogHelper.isShowing());
        tap(start.adDialogHelper.closeButton);
        assertFalse(start.adDialogHelper.isShowing());
        assertFalse(start.isFinishing());

        start.getOnBackPressedDispatcher().onBackPressed();
        run(300);
        assertTrue(start.adDialogHelper.isShowing());
        tap(start.adDialogHelper.confirmButton);
        assertTrue(start.isFinishing());
    }

    @Test
    public void settingsNoAdsAndRateAskTheGrownUpsFirst() {
        Start_Screen start = startScreen(true);

        tap(start.settingsButton);
        OptionsDialog check = start.optionsDialog;
        assertTrue(check.isShowing());
        String question = check.questionView.getText().toString();
        boolean asked = false;
        // Up to five wrong answers. The loop ends as soon as the question text differs from the
        // first one.
        for (int i = 0; i < 5 && !asked; i++) { // the new question is drawn at random, and may be the same
            answer(check, false);
            assertTrue(check.isShowing());
            asked = !question.equals(check.questionView.getText().toString());
        }
        assertTrue("a wrong answer asks a new question", asked);
        // After wrong answers, no screen has been started.
        assertNull(shadowOf(start).getNextStartedActivity());
        answer(check, true);
        assertFalse(check.isShowing());
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later check
        // sees only intents started after this point.
        assertEquals(Settings.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        tap(start.noAdsButton);
        // Each grown-ups' button reuses the start screen's one OptionsDialog.
        assertTrue(check.isShowing());
        answer(check, true);
        assertEquals(Subscribe.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        tap(start.rateButton);
        assertTrue(check.isShowing());
        answer(check, true);
        run(500);
        Dialog review = ShadowDialog.getLatestDialog();
        // The dialog after the rate check must be a different dialog from the check itself.
        assertNotEquals(check, review);
        assertTrue("the review is offered", review.isShowing());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        Start_Screen start = startScreen(false);

        tap(start.shareButton);
        answer(start.optionsDialog, true);

        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent carries the intent it offers in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + start.getPackageName()));
    }
}
