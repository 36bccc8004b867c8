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
import com.google.gson.a;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Castum_View.Recycler_View_Test;
import com.prisavan.learnarabic.Castum_View.TurnLayoutManager;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ScrollListener;
import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.b4;
import unnamed.Analytics;
import unnamed.ListItem;
import unnamed.LocalizedActivity;
import unnamed.DispatchRunnable2;
import unnamed.AdResource;
import unnamed.MultiCallbackListener;
import unnamed.ExperimentConfig;
import unnamed.IntroAction;
import unnamed.ActivityUtils;
import unnamed.my1;
import unnamed.ActivityRunnable;
import unnamed.HelpAction;
import unnamed.PuzzleAdapter;
import unnamed.PermissionResultCallback;
import unnamed.GridSpacingDecoration;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.PendingAction;
import unnamed.BackPressHandler;
import unnamed.v3;
import unnamed.CloudEmitter;
import unnamed.v51;
import unnamed.UserSettings;
import unnamed.SoundPlayer;
import unnamed.ww0;
import unnamed.CallbackWrapper;

/**
 * Main menu. It picks a grid layout from stored experiment or new-user flags, runs first-launch
 * guidance and asks for notification permission.
 */
public class MainActivity_plus extends LocalizedActivity {
    public static final int STATE_IDLE = 0;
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
    public int loginCount;



    public ArrayList activityItems;
    public int lockState;

    public PendingAction pendingAction;

    public TurnLayoutManager turnLayoutManager;

    public String language;
    public String countryCode;

    /**
     * Item counts per section. Spanish lowers the first count by one because the spelling activity
     * is removed.
     */
    public final int[] sectionCounts = {11, 6, 6, 7, 6};

    public int fontSize;
    public int progressId;
    public int helpShown;

    /**
     * Applies only while fewer than 10 earlier launches are recorded. It sets lockState to 5 and
     * scrolls to the last item. An empty adapter would scroll to position -1.
     */
    public final boolean scrollToEnd() {
        if (loginCount < 10) {
            lockState = 5;
            gridLayoutManager.r0(adapter.items.size() - 1);
            return true;
        }
        return false;
    }

    /**
     * Locks scrolling and schedules the help step after 1000 ms. Nothing happens when scrollToEnd
     * declines.
     */
    public final void startUnlockTimer() {
        if (!scrollToEnd()) return;
        pendingAction = new HelpAction(0, this, this);
        mainRecyclerView.setLock(true);
        if (handler == null) handler = new Handler();
        if (handler != null)
            handler.postDelayed(new ActivityRunnable(this, 2), 1000);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The delayed step is skipped while an ad is on screen. The UI step always runs.
        if (!ActivityUtils.isAdShowing(this)) {
            handler = new Handler();
            handler.postDelayed(new ActivityRunnable(this, 0), 1000);
        }
        runOnUiThread( new ActivityRunnable(this, 1));
    }

    public final b4 permissionLauncher = s(new PermissionResultCallback(9, this),
            new v3(1));

    /**
     * Removes at most the first item whose icon matches the spelling drawable's derived name. The
     * first section count is lowered on every Spanish call, even when no item matched.
     */
    public final void addFilteredItems(ArrayList items) {
        String lang = LocaleUtils.getLanguage(this);
        if (!lang.equals("es")) {
            sectionItems.addAll(items);
            return;
        }
        // The spelling activity is left out for Spanish
        String name = ErrorLogger2.trimEnd(
                getResources().getResourceEntryName(R.drawable.main_icon_spell_the_word_ar), 3, 0);
        for (int i = 0; i < items.size(); i++) {
            if (((ListItem) items.get(i)).iconName.equals(name)) {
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
        // An uninitialised database sends the user back to the splash, which creates the first-run
        // rows.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        mainRecyclerView = findViewById(R.id.main_activity_plus_recyclerview);
        adsContainer = findViewById(R.id.activity_main_activity_ads_content);
        contentLayout = (ConstraintLayout) findViewById(R.id.activity_main_plus_layout_content);
        // Topic subscription is tried until the stored flag is set. Failures are ignored and
        // retried on the next create.
        if (!Analytics.getInstance(this).prefs.getBoolean("subscribeToTopic", false))
            try {
                FirebaseMessaging.getInstance().g(Feature_Name.app_api()).b(new MultiCallbackListener(21, this));
            } catch (Exception ignored) {
            }

        LocaleUtils.getLanguage(this);
        gridLayoutManager = new GridLayoutManager(3, 0);
        sectionRecyclerView = findViewById(R.id.recyclerview_section);
        sectionItems = new ArrayList<>();

        String isNewUserFlag = Analytics.getInstance(this).prefs.getString("check_is_new_user", "0");
        String experiment = Analytics.prefs.getString("experiment_" + getClass().getSimpleName(), "0");

        boolean experimentApplied = false;

        // A stored experiment applies only while check_is_new_user is still "0". Each branch
        // stores a flag so later launches take the same layout in the fallback below. "false"
        // gives sections with 2 spans, "true" gives all items with 3 spans, and "true_1" gives
        // main items with 3 spans.
        if (!experiment.equals("0") && isNewUserFlag.equals("0")) {
            try {
                ExperimentConfig modifier = (ExperimentConfig) new a().c(ExperimentConfig.class, experiment);
                // A parse error or a missing field ends up in the catch, so the fallback layout is
                // used.
                if (modifier != null && modifier.c != null && modifier.d.equals("true")) {
                    ArrayList items;
                    if (modifier.c.equals("show_section")) {
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.VISIBLE);
                        gridLayoutManager = new GridLayoutManager(2, 0);
                        addFilteredItems(items);
                        Analytics.getInstance(this).putString("check_is_new_user", "false");
                        // Marks the config as applied and writes it back under the same per-class
                        // key.
                        saveExperimentConfig(modifier);
                        experimentApplied = true;
                    } else if (modifier.c.equals("activity_all")) {
                        items = AppContainer.get(this).activityDao().getAllItems();
                        sectionRecyclerView.setVisibility(View.GONE);
                        gridLayoutManager = new GridLayoutManager(3, 0);
                        addFilteredItems(items);
                        Analytics.getInstance(this).putString("check_is_new_user", "true");
                        saveExperimentConfig(modifier);
                        experimentApplied = true;
                    } else if (modifier.c.equals("activity")) {
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.GONE);
                        gridLayoutManager = new GridLayoutManager(3, 0);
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

        if (!experimentApplied) {
            ArrayList items;
            if (isNewUserFlag.equals("true")) {
                items = AppContainer.get(this).activityDao().getAllItems();
                sectionRecyclerView.setVisibility(View.GONE);
                gridLayoutManager = new GridLayoutManager(3, 0);
            } else if (isNewUserFlag.equals("true_1")) {
                items = AppContainer.get(this).activityDao().getMainItems();
                sectionRecyclerView.setVisibility(View.GONE);
                gridLayoutManager = new GridLayoutManager(3, 0);
            } else if (isNewUserFlag.equals("false")) {
                items = AppContainer.get(this).activityDao().getMainItems();
                sectionRecyclerView.setVisibility(View.VISIBLE);
                gridLayoutManager = new GridLayoutManager(2, 0);
            } else {
                // First run without a flag: both the install-time check and a missing package lead
                // to the same result. The flag is set to "false" and sections are shown.
                try {
                    if (getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime !=
                            getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime) {
                        Analytics.getInstance(this).putString("check_is_new_user", "false");
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.VISIBLE);
                        gridLayoutManager = new GridLayoutManager(2, 0);
                    } else {
                        Analytics.getInstance(this).putString("check_is_new_user", "false");
                        items = AppContainer.get(this).activityDao().getMainItems();
                        sectionRecyclerView.setVisibility(View.VISIBLE);
                        gridLayoutManager = new GridLayoutManager(2, 0);
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.fillInStackTrace();
                    Analytics.getInstance(this).putString("check_is_new_user", "false");
                    items = AppContainer.get(this).activityDao().getMainItems();
                    sectionRecyclerView.setVisibility(View.VISIBLE);
                    gridLayoutManager = new GridLayoutManager(2, 0);
                }
            }

            // Same Spanish filtering as addFilteredItems, applied to the fallback list.
            String language = LocaleUtils.getLanguage(this);

            if (language.equals("es")) {
                String name = ErrorLogger2.trimEnd(getResources().getResourceEntryName(R.drawable.main_icon_spell_the_word_ar), 3, 0);
                for (int i = 0; i < items.size(); i++) {
                    if (((ListItem) items.get(i)).iconName.equals(name)) {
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
                (ww0) com.bumptech.glide.a.b(this).c(this)
        );

        isReady = true;

        // The "_h" help key is set on the first launch. On later launches "_v" is set once if it
        // is still 0.
        helpShown = Analytics.getInstance(this).prefs.getInt(getClass().getSimpleName() + "_is_help_show_h", 0);
        AdInterstitialHelper.soundEnabled = Analytics.getInstance(this).prefs.getBoolean("sound_background", true);
        SoundPlayer.tapSoundEnabled = Analytics.getInstance(this).prefs.getBoolean("tap_sound", true);
        AdInterstitialHelper.start(this);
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

        // Both lists are right-to-left only when the display language is "ar".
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
        mainRecyclerView.i(spacingDecoration);
        mainRecyclerView.setLayoutManager(gridLayoutManager);
        mainRecyclerView.setAdapter(adapter);

        if (LocaleUtils.shouldShowAds(this)) {
            adsContainer.setVisibility(View.VISIBLE);
            Ads_Banner_View.load_ad_banner_ads(adsContainer, this, new CallbackWrapper(22, this));
        }

        contentLayout.post(new ActivityRunnable(this, 3));

        my1 snapHelper = new my1();
        snapHelper.a(sectionRecyclerView);

        sectionRecyclerView.post(new DispatchRunnable2(10, this, snapHelper, false));

        this.mainRecyclerView.j(new ScrollListener(2, this));

        // Read before the increment below, so this is the count of earlier launches; 0 means first
        // launch.
        loginCount = Analytics.getInstance(this).prefs.getInt("login_count", 0);

        if (loginCount == 0) {
            mainRecyclerView.setLock(true);
            Analytics.getInstance(this).putInt(Analytics.getInstance(this).prefs.getInt("login_count", 0) + 1, "login_count");
            // The current time in seconds is compared with a fixed cutoff. After it, the first
            // launch scrolls to the top and runs the intro. Before it, the first launch uses the
            // unlock timer.
            if (new Date().getTime() / 1000 > 1721685917L) {
                lockState = 0;
                gridLayoutManager.r0(0);
                pendingAction = new IntroAction(this, 1);
                handler = new Handler();
                handler.postDelayed(new ActivityRunnable(this, 4), 1000);
            } else {
                startUnlockTimer();
            }
        } else {
            Analytics.getInstance(this).putInt(Analytics.getInstance(this).prefs.getInt("login_count", 0) + 1, "login_count");
            // API 33+ needs the notification permission at runtime. If it is granted, the unlock
            // timer starts. Otherwise the list scrolls and the permission is requested, whether or
            // not a rationale applies.
            if (Build.VERSION.SDK_INT >= 33) {
                if (v51.c(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    startUnlockTimer();
                } else if (v51.x(this, "android.permission.POST_NOTIFICATIONS")) {
                    scrollToEnd();
                    permissionLauncher.a("android.permission.POST_NOTIFICATIONS", null);
                } else {
                    scrollToEnd();
                    permissionLauncher.a("android.permission.POST_NOTIFICATIONS", null);
                }
            } else {
                startUnlockTimer();
            }
        }

        backCallback = new BackPressHandler(this, 9);
        a().a(this, backCallback);
        if (handler == null) handler = new Handler();
        // The handler may not exist yet if no earlier step created it.
        handler.postDelayed(new ActivityRunnable(this, 5), 3000);
    }

    /**
     * Sets e to "1" before serialising, so the stored JSON records that the experiment was
     * applied.
     */
    public final void saveExperimentConfig(ExperimentConfig experimentConfig) {
        experimentConfig.e = "1";
        String configJson = new a().g(experimentConfig);
        Analytics.getInstance(this).putString("experiment_" + getClass().getSimpleName(), configJson);
    }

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
        if (!isNavigating) AdInterstitialHelper.pause();
        Ads_Banner_View.onpasue(adsContainer);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isNavigating = false;
        Ads_Banner_View.onresume_ads(adsContainer);
        // These values were captured in onCreate. A change made on another screen (language,
        // display language, user or font size) rebuilds the activity.
        if (!language.equals(LocaleUtils.getLanguage(this)) ||
                !countryCode.equals(LocaleUtils.getDisplayLanguage(this)) ||
                UserSettings.getCurrent(this).getId() != progressId ||
                fontSize != LocaleUtils.getFontSize(this)) {
            recreate();
        }
        isNavigating = false;
        AdInterstitialHelper.resume();
    }

    @Override
    public final void onStop() {
        // Cancels any running loader when the screen leaves view. It is cleared so the next run
        // starts fresh.
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
        if (!isNavigating) AdInterstitialHelper.pause();
        super.onStop();
    }
}
