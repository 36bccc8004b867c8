package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.firebase.messaging.RemoteMessage;
import com.prisavan.learnarabic.Billing.Sub_Final_buy;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;
import com.prisavan.learnarabic.Notification.MyFCMService;
import com.prisavan.learnarabic.Numbers.Number;
import com.prisavan.learnarabic.Setting.Create_Profile;
import com.prisavan.learnarabic.Setting.Settings;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.AdResource;
import unnamed.EnterNameFragment;
import unnamed.OptionsDialog;
import unnamed.PricingPhase;
import unnamed.PricingPhaseList;
import unnamed.ProductDetails;
import unnamed.ProfileFragment;
import unnamed.RateDialog;
import unnamed.UserProfile;
import unnamed.UserSettings;

/** Settings and the start screen's grown-ups' buttons: display language, profiles, rating, plans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone on which the Settings panel shows whole
public class SettingsProfilesTest {

    /** Each test on a fresh install: no database, language or app locale held over from another test. */
    @Before
    @After
    public void freshInstall() {
        AppDriver.freshInstall();
    }

    /** Taps a grown-ups' button of the start screen and the right answer to the question it asks. */
    private static void throughGate(Start_Screen start, View button) {
        AppDriver.tap(button);
        OptionsDialog gate = start.optionsDialog;
        String[] question = gate.questionView.getText().toString().split(" ");
        String answer = String.valueOf(Integer.parseInt(question[0]) * Integer.parseInt(question[2]));
        for (TextView option : new TextView[] {gate.firstOption, gate.secondOption, gate.thirdOption}) {
            if (option.getText().toString().equals(answer)) {
                AppDriver.tap(option);
                return;
            }
        }
        fail("no option answers " + gate.questionView.getText());
    }

    /** The texts that the view shows, its children's included. */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** A subscription as the store offers it: one offer with one price. */
    private static ProductDetails plan(String id, String price, long micros) throws Exception {
        PricingPhaseList offer = new PricingPhaseList("token-" + id, Arrays.asList(new PricingPhase(price, micros, "EUR")));
        return new ProductDetails("{\"productId\":\"" + id + "\"}", Arrays.asList(offer), null);
    }

    @Test
    public void choosingArabicShowsTheMenuSectionsInArabic() {
        Start_Screen start = AppDriver.startScreen();
        throughGate(start, start.settingsButton);
        Settings settings = (Settings) AppDriver.next(start);
        AppDriver.tap(settings.arabicLangLayout);
        // Settings opens again in Arabic; it is closed and the child goes on with Start
        Settings again = (Settings) AppDriver.next(settings);
        AppDriver.tap(again.finishButton);
        AppDriver.tap(start.startButton);
        MainActivity_plus menu = (MainActivity_plus) AppDriver.next(start);
        AppDriver.run(500);

        List<String> sections = texts(menu.sectionRecyclerView);
        assertTrue("sections shown: " + sections, sections.contains("الحيوانات"));
        assertTrue("sections shown: " + sections, sections.contains("الحروف"));
        assertFalse(sections.contains("Animals"));
    }

    @Test
    public void aSecondProfileChosenInSettingsIsInUseWithItsOwnLessonProgress() {
        Start_Screen start = AppDriver.startScreen();
        AppDriver.tap(start.startButton);
        MainActivity_plus menu = (MainActivity_plus) AppDriver.next(start);
        AppDriver.run(500);
        // the first profile goes three numbers on in the numbers lesson
        Number lesson = AppDriver.openRow(menu, Number.class);
        for (int i = 0; i < 3; i++) {
            AppDriver.tap(lesson.nextButton);
            AppDriver.run(500);
        }
        assertEquals(3, lesson.currentNumber);
        AppDriver.tap(lesson.finishButton);

        // back to the start screen, then Settings through the grown-ups' check
        menu.getOnBackPressedDispatcher().onBackPressed();
        Start_Screen again = (Start_Screen) AppDriver.next(menu);
        throughGate(again, again.settingsButton);
        Settings settings = (Settings) AppDriver.next(again);
        AppDriver.run(500);

        // the list's last row adds a profile: English, a name, the second avatar
        AppDriver.tap(settings.profileRecycler.getLayoutManager().findViewByPosition(settings.profiles.size() - 1));
        AppDriver.run(100);
        Intent request = shadowOf(settings).getNextStartedActivity();
        Create_Profile create = (Create_Profile) AppDriver.start(request);
        AppDriver.run(500);
        ProfileFragment language = (ProfileFragment) create.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());
        AppDriver.tap(language.englishOption);
        AppDriver.run(500);
        EnterNameFragment name = (EnterNameFragment) create.getSupportFragmentManager().findFragmentByTag(EnterNameFragment.class.getName());
        name.nameInput.setText("Sami");
        AppDriver.tap(name.avatar2View);
        AppDriver.tap(name.finishButton);
        assertTrue(create.isFinishing());
        shadowOf(settings).receiveResult(request, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        AppDriver.run(500);

        // a tap on the new profile chooses it; its dialog's OK closes the dialog
        int sami = settings.profiles.size() - 2;
        AppDriver.tap(settings.profileRecycler.getLayoutManager().findViewByPosition(sami));
        AppDriver.run(500);
        AppDriver.tap(settings.dialog.buttonDialogOK);
        AppDriver.tap(settings.finishButton);

        int samiId = ((UserProfile) settings.profiles.get(sami)).getId();
        assertEquals(samiId, UserSettings.getCurrent(settings).getProfileId());
        // the numbers lesson starts from the beginning for the second profile
        AppDriver.tap(again.startButton);
        MainActivity_plus menu2 = (MainActivity_plus) AppDriver.next(again);
        AppDriver.run(500);
        assertEquals(0, AppDriver.openRow(menu2, Number.class).currentNumber);
    }

    @Test
    public void fiveStarsLeadToTheStorePrompt() {
        // a device with the store, and the review prompt switched on by the app's feature message
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MyFCMService service = Robolectric.buildService(MyFCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("/topics/" + Feature_Name.app_api()).addData("type", "fe_st")
                .addData("map", "[{\"f_n\":\"f_r_a\",\"f_s\":\"true\"},{\"f_n\":\"f_r_type\",\"f_s\":\"stars\"}]").build());

        Start_Screen start = AppDriver.startScreen();
        throughGate(start, start.rateButton);
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        AppDriver.run(1500);
        // a tap on the fifth star, then OK
        RatingBar stars = rate.findViewById(R.id.rating_bar);
        float[] at = AppDriver.centre(stars);
        AppDriver.tapAt(stars.getRootView(), at[0] + stars.getWidth() * 0.4f, at[1]);
        assertEquals(5f, stars.getRating(), 0f);
        AppDriver.tap(rate.findViewById(R.id.rate_ok));

        Intent prompt = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, prompt.getAction());
        assertEquals("market://details?id=" + start.getPackageName(), prompt.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void thePlansShowTheirPricesWhenTheStoreOffersThem() throws Exception {
        AdResource.setTestProducts(Arrays.asList(plan("prisavan_learn_monthly", "€4.99", 4_990_000L),
                plan("prisavan_learn_annually", "€24.00", 24_000_000L), plan("prisavan_learn_three_month", "€9.00", 9_000_000L)));
        try {
            Start_Screen start = AppDriver.startScreen();
            // opened as the button of Subscribe's pages opens it: those pages can't show here, their
            // colours are blanked (Color.parseColor("") in MultiTypeAdapter)
            Sub_Final_buy plans = (Sub_Final_buy) AppDriver.start(new Intent(start, Sub_Final_buy.class));
            AppDriver.run(500);

            assertTrue(texts(plans.monthlyCard).containsAll(Arrays.asList(plans.getString(R.string.plan_monthly), "4.99EUR/month")));
            assertTrue(texts(plans.annualCard).containsAll(Arrays.asList(plans.getString(R.string.plan_annually), "2.00EUR/month", "€24.00")));
            assertTrue(texts(plans.quarterlyCard).containsAll(Arrays.asList(plans.getString(R.string.plan_three_months), "3.00EUR/month", "€9.00")));
            assertTrue(plans.annualCard.isActivated());
            assertNotNull(plans.monthlyCard.getBackground());
        } finally {
            AdResource.resetTest();
        }
    }
}
