/*
 * Runs the main menu. onCreate picks which activity list to show and whether the grid has 2 or 3
 * rows, using a stored experiment JSON or the saved "check_is_new_user" variant. It removes one
 * item for Spanish and feeds the list to a PuzzleAdapter, then sets the layout direction, loads a
 * banner and starts either the first-launch intro or the notification permission flow. The
 * language, display language, user id and font size are saved at creation, and onResume recreates
 * the screen when any of them changes. Background sound and the banner pause and resume with the
 * lifecycle unless hasPendingAction is set.
 */
package com.prisavan.learnarabic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Castum_View.Recycler_View_Test;
import com.prisavan.learnarabic.Castum_View.TurnLayoutManager;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ScheduledJob;
import unnamed.ScrollListener;
import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.Analytics;
import unnamed.ActivityLaunchData;
import unnamed.LocalizedActivity;
import unnamed.DispatchRunnable2;
import unnamed.AdResource;
import unnamed.MultiCallbackListener;
import unnamed.ExperimentInternal;
import unnamed.IntroAction;
import unnamed.ActivityUtils;
import androidx.recyclerview.widget.LinearSnapHelper;
import unnamed.ActivityRunnable;
import unnamed.HelpAction;
import unnamed.PuzzleAdapter;
import unnamed.PermissionResultCallback;
import unnamed.GridSpacingDecoration;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.PendingAction;
import unnamed.BackPressHandler;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.CloudEmitter;
import androidx.core.app.ActivityCompat;
import unnamed.UserSettings;
import unnamed.SoundPlayer;
import unnamed.ImageRequestBuilder2;
import unnamed.CallbackWrapper;

public class MainActivity_plus extends LocalizedActivity {
    /** Set while a menu tap is being handled; the job it cancels is the pending one, if any. */
    public boolean busy;
    public ScheduledJob pendingJob;
    public static final int STATE_IDLE = 0;
    /**
     * The list the main adapter shows; it is filled only in onCreate, either directly or through
     * addFilteredItems.
     */
    public ArrayList sectionItems;
    public GridLayoutManager gridLayoutManager;
    public boolean isReady = false;
    public PuzzleAdapter adapter;
    public CloudEmitter loader;
    public PuzzleAdapter secondaryAdapter;
    public Recycler_View_Test mainRecyclerView;
    public RecyclerView sectionRecyclerView;
    public FrameLayout adsContainer;
    public ConstraintLayout contentLayout;
    /**
     * Number of launches before this one; it is read before login_count is incremented.
     */
    public int loginCount;



    public ArrayList activityItems;
    /**
     * Set to 0 for the first-launch intro and to 5 when scrollToEnd jumps to the last item.
     */
    public int lockState;

    public PendingAction pendingAction;

    public TurnLayoutManager turnLayoutManager;

    public String language;
    public String countryCode;

    /**
     * The first entry drops by one when the Spanish filter runs, e.g. from 11 to 10.
     */
    public final int[] sectionCounts = {11, 6, 6, 7, 6};

    public int fontSize;
    /**
     * Id of the current user settings row at creation; onResume recreates the screen if it
     * differs.
     */
    public int progressId;
    public int helpShown;

    /**
     * Acts only during the first 10 launches. For example, with loginCount 3 and 20 items it sets
     * lockState 5, scrolls to position 19 and returns true; from launch 10 on it returns false and
     * does nothing.
     */
    public final boolean scrollToEnd() {
        if (loginCount < 10) {
            lockState = 5;
            gridLayoutManager.scrollToPosition(adapter.items.size() - 1);
            return true;
        }
        return false;
    }

    /**
     * Locks scrolling and posts ActivityRunnable step 2 after one second, together with a
     * HelpAction. It does this only if scrollToEnd ran.
     */
    public final void startUnlockTimer() {
        if (!scrollToEnd()) return;
        pendingAction = new HelpAction(0, this, this);
        mainRecyclerView.setLock(true);
        if (handler == null) handler = new Handler();
        if (handler != null)
            handler.postDelayed(new ActivityRunnable(this, 2), 1000);
    }

    /**
     * Step 0 is delayed one second and skipped while an ad is showing; step 1 is always queued on
     * the UI thread.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (!ActivityUtils.isAdShowing(this)) {
            if (handler == null) handler = new Handler();
            handler.postDelayed(new ActivityRunnable(this, 0), 1000);
        }
        runOnUiThread( new ActivityRunnable(this, 1));
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(9, this));

    /**
     * Appends the items to sectionItems, except that for Spanish the first item whose photoPath
     * matches the spelling icon's key is removed first. sectionCounts[0] is lowered even if no
     * item matched.
     */
    public final void addFilteredItems(ArrayList items) {
        String lang = LocaleUtils.getLanguage(this);
        if (!lang.equals("es")) {
            sectionItems.addAll(items);
            return;
        }
        // The spelling activity is left out for Spanish
        String name = ErrorLogger2.buildKey(
                getResources().getResourceEntryName(R.drawable.main_icon_spell_the_word_ar), 3, 0);
        for (int i = 0; i < items.size(); i++) {
            if (((ActivityLaunchData) items.get(i)).photoPath.equals(name)) {
                items.remove(i);
                break;
            }
        }
        sectionCounts[0]--;
        sectionItems.addAll(items);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_plus);
        // The menu needs the app container; if it is not ready the app restarts from the splash
        // screen.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        mainRecyclerView = findViewById(R.id.main_activity_plus_recyclerview);
        adsContainer = findViewById(R.id.activity_main_activity_ads_content);
        contentLayout = (ConstraintLayout) findViewById(R.id.activity_main_plus_layout_content);
        // The topic subscription is attempted until the subscribeToTopic preference is true. Any
        // exception from it is swallowed.
        if (!Analytics.getInstance(this).prefs.getBoolean("subscribeToTopic", false))
            try {
                FirebaseMessaging.getInstance().subscribeToTopic(Feature_Name.app_api()).addOnCompleteListener(new MultiCallbackListener(21, this));
            } catch (Exception ignored) {
            }

        LocaleUtils.getLanguage(this);
        // Placeholder layout of 3 horizontal rows, replaced by whichever branch below picks the
        // list.
        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false);
        sectionRecyclerView = findViewById(R.id.recyclerview_section);
        sectionItems = new ArrayList<>();

        // Holds "0" until a layout is chosen, then one of "false", "true" or "true_1". The chosen
        // variant is reused on later launches by the fallback branches below.
        String isNewUserFlag = Analytics.getInstance(this).prefs.getString("check_is_new_user", "0");
        String experiment = Analytics.prefs.getString("experiment_" + getClass().getSimpleName(), "0");

        boolean experimentApplied = false;

        // An experiment is applied only while no variant is stored yet. Its c field must name a
        // known variant and d must be "true"; anything else, including a parse error, falls
        // through to the stored-flag path.
        if (!experiment.equals("0") && isNewUserFlag.equals("0")) {
            try {
                ExperimentInternal modifier = new Gson().fromJson(experiment, ExperimentInternal.class);
                if (modifier != null && modifier.c != null && modifier.d.equals("true")) {
                    ArrayList items;
                    // "show_section" gives the main items with the section strip and 2 rows, and
                    // saves the flag "false". "activity_all" gives all items in 3 rows and saves
                    // "true". "activity" gives the main items in 3 rows and saves "true_1". Each
                    // branch mirrors the matching fallback below.
                    if (modifier.c.equals("show_section")) {
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.VISIBLE);
                        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
                        addFilteredItems(items);
                        Analytics.getInstance(this).putString("check_is_new_user", "false");
                        saveExperimentConfig(modifier);
                        experimentApplied = true;
                    } else if (modifier.c.equals("activity_all")) {
                        items = AppContainer.get(this).activityDao().getAllItems();
                        sectionRecyclerView.setVisibility(View.GONE);
                        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false);
                        addFilteredItems(items);
                        Analytics.getInstance(this).putString("check_is_new_user", "true");
                        saveExperimentConfig(modifier);
                        experimentApplied = true;
                    } else if (modifier.c.equals("activity")) {
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.GONE);
                        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false);
                        addFilteredItems(items);
                        Analytics.getInstance(this).putString("check_is_new_user", "true_1");
                        saveExperimentConfig(modifier);
                        experimentApplied = true;
                    }
                }
            } catch (Exception e) {
                Log.e("here", e.toString());
            }
        }

        // Used when no experiment applied: the stored flag picks the same list and grid as the
        // variant that saved it.
        if (!experimentApplied) {
            ArrayList items;
            if (isNewUserFlag.equals("true")) {
                items = AppContainer.get(this).activityDao().getAllItems();
                sectionRecyclerView.setVisibility(View.GONE);
                gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false);
            } else if (isNewUserFlag.equals("true_1")) {
                items = AppContainer.get(this).activityDao().getMainItems();
                sectionRecyclerView.setVisibility(View.GONE);
                gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false);
            } else if (isNewUserFlag.equals("false")) {
                items = AppContainer.get(this).activityDao().getMainItems();
                sectionRecyclerView.setVisibility(View.VISIBLE);
                gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
            } else {
                try {
                    // Whether or not the app was updated since install, an unset flag becomes
                    // "false" and the section layout is shown.
                    if (getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime !=
                            getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime) {
                        Analytics.getInstance(this).putString("check_is_new_user", "false");
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.VISIBLE);
                        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
                    } else {
                        Analytics.getInstance(this).putString("check_is_new_user", "false");
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.VISIBLE);
                        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.fillInStackTrace();
                    Analytics.getInstance(this).putString("check_is_new_user", "false");
                    items = AppContainer.get(this).activityDao().getMainItems();
                    sectionRecyclerView.setVisibility(View.VISIBLE);
                    gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
                }
            }

            String language = LocaleUtils.getLanguage(this);

            // The same Spanish filter as addFilteredItems, applied inline to the fallback list.
            if (language.equals("es")) {
                String name = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_spell_the_word_ar), 3, 0);
                for (int i = 0; i < items.size(); i++) {
                    if (((ActivityLaunchData) items.get(i)).photoPath.equals(name)) {
                        items.remove(i);
                        break;
                    }
                }
                sectionCounts[0]--;
            }

            sectionItems.addAll(items);
        }

        adapter = new PuzzleAdapter(
                sectionItems,
                (ImageRequestBuilder2) com.bumptech.glide.Glide.with(this)
        );

        isReady = true;

        // The help flags are keyed by this class's simple name. The first launch sets
        // "_is_help_show_h" to 1, and the next launch, seeing h at 1, sets "_is_help_show_v" to 1
        // if it is still 0.
        helpShown = Analytics.getInstance(this).prefs.getInt(getClass().getSimpleName() + "_is_help_show_h", 0);
        AdInterstitialHelper.soundEnabled = Analytics.getInstance(this).prefs.getBoolean("sound_background", true);
        SoundPlayer.tapSoundEnabled = Analytics.getInstance(this).prefs.getBoolean("tap_sound", true);
        AdInterstitialHelper.start(this);
        // These four values are the snapshot onResume compares against to decide on recreate().
        language = LocaleUtils.getLanguage(this);
        fontSize = LocaleUtils.getFontSize(this);
        countryCode = LocaleUtils.getDisplayLanguage(this);

        progressId = UserSettings.getCurrent(this).getId();

        if (helpShown == 1) {
            if (Analytics.getInstance(this).prefs.getInt(getClass().getSimpleName() + "_is_help_show_v", 0) == 0) {
                Analytics.getInstance(this).putInt(1, getClass().getSimpleName() + "_is_help_show_v");
            }
        } else {
            Analytics.getInstance(this).putInt(1, getClass().getSimpleName() + "_is_help_show_h");
        }

        // Both lists run right to left only when the display language is "ar".
        boolean isRightToLeft = LocaleUtils.getDisplayLanguage(contentLayout.getContext()).equals("ar");
        if (isRightToLeft) {
            mainRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            sectionRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            mainRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            sectionRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_10dp);
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(spacing, 0, spacing, 0);
        mainRecyclerView.addItemDecoration(spacingDecoration);
        mainRecyclerView.setLayoutManager(gridLayoutManager);
        mainRecyclerView.setAdapter(adapter);

        // The container stays in its layout state unless ads are enabled; only then is it shown
        // and a banner requested.
        if (!ActivityUtils.isAdsDisabled(this)) {
            adsContainer.setVisibility(View.VISIBLE);
            Ads_Banner_View.load_ad_banner_ads(adsContainer, this, new CallbackWrapper(22, this));
        }

        // Posted so the step runs after the content layout has been laid out.
        contentLayout.post(new ActivityRunnable(this, 3));

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(sectionRecyclerView);

        // The snap setup is posted too, so it runs once the section list has its size.
        sectionRecyclerView.post(new DispatchRunnable2(10, this, snapHelper, false));

        this.mainRecyclerView.addOnScrollListener(new ScrollListener(2, this));

        loginCount = Analytics.getInstance(this).prefs.getInt("login_count", 0);

        // First launch: scrolling is locked and the count is raised to 1. After a fixed cutoff in
        // epoch seconds the intro runs from position 0 via step 4 after one second; before it the
        // unlock timer runs instead.
        if (loginCount == 0) {
            mainRecyclerView.setLock(true);
            Analytics.getInstance(this).putInt(Analytics.getInstance(this).prefs.getInt("login_count", 0) + 1, "login_count");
            if (new Date().getTime() / 1000 > 1721685917L) {
                lockState = 0;
                gridLayoutManager.scrollToPosition(0);
                pendingAction = new IntroAction(this, 1);
                handler = new Handler();
                handler.postDelayed(new ActivityRunnable(this, 4), 1000);
            } else {
                startUnlockTimer();
            }
        } else {
            Analytics.getInstance(this).putInt(Analytics.getInstance(this).prefs.getInt("login_count", 0) + 1, "login_count");
            // From API 33 notifications need a runtime permission, and 0 is PERMISSION_GRANTED.
            // Without it, both branches scroll to the end and launch the request.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    startUnlockTimer();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                    scrollToEnd();
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                } else {
                    scrollToEnd();
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                }
            } else {
                // Below API 33 no permission request is needed, so the unlock timer starts
                // directly.
                startUnlockTimer();
            }
        }

        // Back presses go to BackPressHandler mode 9; step 5 then runs three seconds after
        // creation.
        pendingTask = new BackPressHandler(this, 9);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
        if (handler == null) handler = new Handler();
        handler.postDelayed(new ActivityRunnable(this, 5), 3000);
    }

    /**
     * Sets the config's e field to "1" and writes it back under the same per-class experiment key
     * it was read from.
     */
    public final void saveExperimentConfig(ExperimentInternal experimentConfig) {
        experimentConfig.e = "1";
        String configJson = new Gson().toJson(experimentConfig);
        Analytics.getInstance(this).putString("experiment_" + getClass().getSimpleName(), configJson);
    }

    /**
     * Clears every delayed step before releasing sound, the current ad and the banner, so no step
     * runs against freed ads.
     */
    @Override
    public final void onDestroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        AdInterstitialHelper.release();
        AdResource adResource = ActivityUtils.currentAd;
        if (adResource != null) adResource.destroy();
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (!hasPendingAction) AdInterstitialHelper.pause();
        Ads_Banner_View.onpasue(adsContainer);
        super.onPause();
    }

    /**
     * hasPendingAction is cleared on return so the next pause stops sound again. A change to
     * language, display language, user or font size made elsewhere triggers recreate(), which
     * rebuilds the list with the new settings.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hasPendingAction = false;
        Ads_Banner_View.onresume_ads(adsContainer);
        if (!language.equals(LocaleUtils.getLanguage(this)) ||
                !countryCode.equals(LocaleUtils.getDisplayLanguage(this)) ||
                UserSettings.getCurrent(this).getId() != progressId ||
                fontSize != LocaleUtils.getFontSize(this)) {
            recreate();
        }
        hasPendingAction = false;
        AdInterstitialHelper.resume();
    }

    /**
     * Cancels any running loader and drops the reference so it is not cancelled twice.
     */
    @Override
    public final void onStop() {
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
        if (!hasPendingAction) AdInterstitialHelper.pause();
        super.onStop();
    }
}
