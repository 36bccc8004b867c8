/*
 * Runs the start screen: on creation it resets the daily interstitial counter when the date has
 * changed, decides which header buttons to show from stored preferences, fills a one-column grid
 * of banner rows from a cached JSON list or from a backend request, and fetches then activates the
 * remote config. Button taps go through onClick, which either opens the shared options dialog or
 * moves on to MainActivity_plus. The hasPendingAction flag is shared with the lifecycle methods:
 * while it is set, onPause and onStop leave AdInterstitialHelper running. The adsCall and
 * adsCallInterrupted fields let onPause cancel an in-flight banner request and onResume repeat it.
 */
package com.prisavan.learnarabic.Start_Screen;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal_Parent;
import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.webservice.API;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import retrofit2.Call;

import unnamed.AdInterstitialHelper;
import unnamed.DirectExecutor;
import unnamed.RemoteConfigFetchCallable;
import unnamed.RemoteConfigActivateContinuation;
import unnamed.AdDialogHelper;
import unnamed.Analytics;
import unnamed.MultiPurposeHandler;
import unnamed.OptionsDialog;
import unnamed.TaggedWrapper;
import unnamed.RemoteConfigClient;
import unnamed.LocalizedActivity;
import unnamed.Clock;
import unnamed.AdResource;
import unnamed.ErrorHandler;
import unnamed.ActivationSuccessListener;
import unnamed.ConfigSetupTask;
import unnamed.MultiTypeAdapter;
import unnamed.ConfigStorage;
import unnamed.ImageLoader;
import unnamed.ActivityUtils;
import unnamed.ApiClientHolder;
import unnamed.AdsRequestBody;
import unnamed.TaskUtils;
import unnamed.IdentityContinuation;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.BackPressHandler;
import unnamed.ConfigTask;
import unnamed.ClickRouter;
import unnamed.SoundPlayer;
import unnamed.DismissHandler;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;
import unnamed.RefreshRunnable;
import unnamed.ConfigFetchClient;
import unnamed.ConfigFetchRunnable;
import unnamed.TypedCallbackAdapter;
import unnamed.RemoteConfigManager;

public class Start_Screen extends LocalizedActivity implements View.OnClickListener {
    public static final int DEFAULT_ACTION = 0;

    public ImageView noAdsButton, settingsButton, shareButton, startButton, rateButton;
    public FrameLayout adsContainer;
    /**
     * Holds AdBanner_Info_Internal_Parent rows of up to four banners; the same list object is
     * handed to the adapter, so rows added here show up in the grid.
     */
    public ArrayList adItems;

    public RecyclerView adRecycler;
    public MultiTypeAdapter adapter;
    /**
     * Records which header button opened the options dialog: -1 settings, 1 no ads, 2 share, 3
     * rate; starts at DEFAULT_ACTION.
     */
    public int pendingAction = 0;
    /**
     * The banner request created by requestAds; onPause cancels it and sets it back to null.
     */
    public Call adsCall;
    /**
     * True after onPause cancelled a request that was still set, so onResume knows to ask again.
     */
    private boolean adsCallInterrupted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        ConstraintLayout tapBarTop = findViewById(R.id.tap_bar_top);
        rateButton = findViewById(R.id.rating_app);
        shareButton = findViewById(R.id.share);
        adsContainer = findViewById(R.id.ads_content_my);
        noAdsButton = findViewById(R.id.no_ads);
        settingsButton = findViewById(R.id.settings);
        startButton = findViewById(R.id.start);
        adRecycler = findViewById(R.id.recyclerview);


        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);

        ImageLoader.ensureInitialized(Analytics.getInstance(this));
        // The day of the month is compared together with the date of the last open, so the same
        // date of a later month also counts as a new day. Defaulting to today means a first run
        // never resets.
        long lastOpen = Analytics.preferences.getLong("last_open_app_time", 0L);
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastOpen);
        // A stored value of 0 means the app was never opened, which must not count as a new day.
        boolean otherDay = lastOpen != 0L && (lastCal.get(Calendar.YEAR) != cal.get(Calendar.YEAR)
                || lastCal.get(Calendar.DAY_OF_YEAR) != cal.get(Calendar.DAY_OF_YEAR));
        // The stored ads_day_date defaults to today's day, so a missing value alone never triggers
        // the reset; the counter goes back to 0 once per changed day.
        if (day != Analytics.preferences.getInt("ads_day_date", day) || otherDay) {
            new Feature_Name();
            Analytics.getInstance(this).putInt(day, "ads_day_date");
            new Feature_Name();
            Analytics.getInstance(this).putInt(0, "ads_day_mInterstitialAd_count");
        }

        ActivityUtils.init(getApplicationContext());
        settingsButton.setOnClickListener(this);
        noAdsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        String from = getIntent().getStringExtra("from");
        if (from != null) {
            if (from.equals("MainActivity_plus")) {
            }
        }

        ImageLoader.loadDrawable(R.drawable.btn_share, (ImageRequestBuilder2) Glide.with(this)).into(shareButton);
        ImageLoader.loadDrawable(R.drawable.btn_star, (ImageRequestBuilder2) Glide.with(this)).into(rateButton);
        ImageLoader.loadDrawable(R.drawable.ad_block, (ImageRequestBuilder2) Glide.with(this)).into(noAdsButton);
        ((ImageRequestBuilder2) Glide.with(this)).load(R.drawable.ic_settings).T().S().into(settingsButton);

        // A non-zero rete_set means a review prompt was already handled, so the rate button is
        // hidden; the flag is reused below.
        boolean faceReviewisShowen = false;
        if ((Analytics.getInstance(this).preferences.getInt("rete_set", 0) == 0)) {
            rateButton.setVisibility(View.VISIBLE);
            faceReviewisShowen = false;
        } else {
            rateButton.setVisibility(View.GONE);
            faceReviewisShowen = true;
        }

        ImageLoader.ensureInitialized(Analytics.getInstance(this));
        String r_a = Analytics.preferences.getString("f_r_a", "false");
        ImageLoader.ensureInitialized(Analytics.getInstance(this));
        Analytics.preferences.getString("f_s_a", "false");
        // Written only after the new-day check above, so that check always compares against the
        // previous session's open time.
        Analytics.getInstance(this).editor.putLong("last_open_app_time", new Date().getTime()).apply();
        // This overrides the visibility set above: the rate button shows only when f_r_a is "true"
        // in any letter case and rete_set is still 0.
        if (r_a.equalsIgnoreCase("true") && !faceReviewisShowen) {
            rateButton.setVisibility(View.VISIBLE);
        } else {
            rateButton.setVisibility(View.GONE);
        }
        rateButton.setOnClickListener(this);
        // Without the store both the no-ads and rate buttons are hidden, whatever the preferences
        // said.
        if (!LocaleUtils.isStoreAvailable(this)) {
            noAdsButton.setVisibility(View.GONE);
            rateButton.setVisibility(View.GONE);

        }
        adItems = new ArrayList();
        // Registers the back-press callback with this activity as its lifecycle owner, so the
        // dispatcher drops it when the activity is destroyed.
        pendingTask = new BackPressHandler(this, 20);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);

        if (handler == null) {
            handler = new Handler();
        }

        // Runs once after half a second; onDestroy removes it if the screen goes away first.
        handler.postDelayed(new RefreshRunnable(0, this), 500);


        // "0" marks that no banner list is cached, which is the only case that triggers a network
        // request; a cached but empty list leaves the grid empty with no request.
        String AdBanner_Info_Internal_array = Analytics.getInstance(this).preferences.getString("AdBanner_Info_Internal_array", "0");
        try {
            if (!AdBanner_Info_Internal_array.equals("0")) {
                Gson gson = new Gson();

                ArrayList<AdBanner_Info_Internal> model_list = (ArrayList<AdBanner_Info_Internal>) gson.fromJson(new StringReader(AdBanner_Info_Internal_array), TypeToken.get(new TypeToken<ArrayList<AdBanner_Info_Internal>>() {
                }.getType()));
                List<AdBanner_Info_Internal> body;
                body = new ArrayList<>();
                if (model_list != null) {
                    if (!model_list.isEmpty()) {

                        // Group the banners into rows of four; the last row takes the rest
                        for (int i = 0; i < model_list.size(); i++) {
                            body.add(model_list.get(i));
                            AdBanner_Info_Internal b = model_list.get(i);

                            // The last-index test comes first, so a row ending at the last banner
                            // is added once. With 10 banners: i=3 closes 0–3, i=7 closes 4–7, i=9
                            // closes 8–9. With 8: i=3 closes a row, i=7 closes the final row
                            // without starting a new one.
                            if (model_list.size() - 1 == i) {
                                AdBanner_Info_Internal_Parent model2 = new AdBanner_Info_Internal_Parent();
                                model2.setList_group(body);
                                adItems.add(model2);
                            } else if (((i + 1) % 4) == 0) {
                                AdBanner_Info_Internal_Parent model2 = new AdBanner_Info_Internal_Parent();
                                model2.setList_group(body);
                                adItems.add(model2);
                                body = new ArrayList<>();
                            }
                        }

                    }
                }


            } else {
                requestAds();
            }
        } catch (Exception e) {
            // Malformed cached JSON ends up here; in that case no request is made, and the grid
            // stays empty until onResume finds an interrupted call.
            ErrorLogger2.log(e, new StringBuilder("Exception_"), "here");
        }
        // A span count of 1 with vertical orientation lays the grid out as a single column, one
        // row of banners per item.
        GridLayoutManager mlayoutManger = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        adRecycler.setLayoutManager(mlayoutManger);
        adapter = new MultiTypeAdapter();
        // The adapter shares adItems rather than a copy, so the request callback can fill the same
        // list.
        adapter.items = adItems;
        adapter.host = (ImageRequestBuilder2) Glide.with(this);
        adRecycler.setAdapter(adapter);

        // Fetch the remote config and activate it
        RemoteConfigManager rc = RemoteConfigManager.getInstance();
        TaskUtils.execute(new ConfigFetchRunnable(rc, new ConfigSetupTask(13)), rc.executor);
        RemoteConfigClient client = rc.client;
        // The stored interval defaults to 43200 seconds, which is 12 hours.
        long minimumFetchInterval = ((ConfigStorage) client.storage).prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
        // The headers are copied into a new HashMap, so adding the fetch-type header does not
        // change client.customHeaders.
        HashMap headers = new HashMap<>((Map) client.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ConfigTask fetchTask = ((ConfigFetchClient) client.configClient).get().continueWithTask((Executor) client.executor, new RemoteConfigFetchCallable(client, minimumFetchInterval, headers));
        // Activation only runs when the fetch succeeds; a failure anywhere in the chain reaches
        // the failure listener instead.
        ConfigTask activateTask = fetchTask.onSuccessTask(IdentityContinuation.INSTANCE, new ErrorHandler(8)).onSuccessTask(rc.executor, new RemoteConfigActivateContinuation(rc));
        activateTask.addOnSuccessListener(new ActivationSuccessListener(1, rc));
        activateTask.addOnFailureListener(DirectExecutor.executor, new Clock(22));
        startButton.setImageResource(R.drawable.ic_start);
    }



    public AdDialogHelper adDialogHelper;

    public static void shareApp(Start_Screen act) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final String[] appearance = act.getResources().getStringArray(R.array.share_app_title_array);
        // An empty share_app_title_array would make nextInt(0) throw an IllegalArgumentException.
        final String title = appearance[new Random().nextInt(appearance.length)];
        // Only Arabic gets a randomly chosen title; every other language uses the single
        // download_app string.
        String dwstring = LocaleUtils.getLanguage(act).equals("ar") ? title : act.getString(R.string.download_app);

        String sub = dwstring;
        // The link combines the running package name with a URL-encoded referrer query, so each
        // build shares its own store page.
        sub = sub + " " + "\n" + " " + "https://play.google.com/store/apps/details?id=" + act.getPackageName() + "&referrer=utm_source%3Dshare_from_app%26utm_medium%3DBaby_Games_World_Play_Learn%26utm_campaign%3DBaby_Games_World_Play_Learn";
        shareIntent.putExtra(Intent.EXTRA_TEXT, sub);
        // The chooser title is the same text that is being shared.
        Intent chooser = Intent.createChooser(shareIntent, sub);

        act.startActivity(chooser);
    }

    public OptionsDialog optionsDialog;

    /**
     * Offers a review prompt at most until rete_set becomes non-zero; the interstitial helper is
     * paused in every case, including when no dialog appears.
     */
    public static void showReviewOrAd(Start_Screen activity) {
        ImageLoader.ensureInitialized(Analytics.getInstance(activity));
        String showFaceReview = Analytics.preferences.getString("f_r_a", "false");
        Analytics.getInstance(activity);
        int faceReviewisShowen = Analytics.preferences.getInt("rete_set", 0);
        AdInterstitialHelper.pause();
        if (showFaceReview.equalsIgnoreCase("true") && !(faceReviewisShowen != 0)) {
            final MultiPurposeHandler reviewHelper = new MultiPurposeHandler();
            TaggedWrapper activity29 = new TaggedWrapper(29, activity);
            // On HONOR devices from API 35 the prompt is marked as done without showing anything,
            // so it is never offered on those devices.
            if (LocaleUtils.getManufacturer().contains("HONOR") && Build.VERSION.SDK_INT >= 35) {
                Analytics.getInstance(activity).putInt(1, "rete_set");
                activity29.onStopCleanup();
                return;
            }

            ImageLoader.ensureInitialized(Analytics.getInstance(activity));
            int acceptInterNum = Analytics.preferences.getInt("ads_day_mInterstitialAd_count_max_to_review", 0);
            ImageLoader.ensureInitialized(Analytics.getInstance(activity));
            int acceptInternum2 = Analytics.preferences.getInt("ads_day_mInterstitialAd_count", 0);

            // A threshold of 0 shows the prompt at once. Otherwise today's interstitial count must
            // reach it: with a threshold of 3, a count of 2 shows nothing and a count of 3 shows
            // the dialog.
            if (acceptInterNum == 0 || acceptInterNum <= acceptInternum2) {
                reviewHelper.owner = activity29;
                ImageLoader.ensureInitialized(Analytics.getInstance(activity));
                String selected_mode = Analytics.preferences.getString("f_r_type", null);

                // With no stored mode the face dialog is used. An unrecognised mode shows nothing.
                if (selected_mode != null) {
                    if (selected_mode.equals("face")) {
                        reviewHelper.showFaceDialog(activity);
                    } else if (selected_mode.equals("random")) {
                        // Results 0, 1 and 2 map to the face, messages and sized dialogs in that
                        // order.
                        int randomNum = RandomUtils.nextInt(3);
                        if (randomNum == 0) {
                            reviewHelper.showFaceDialog(activity);
                        } else if (randomNum == 1) {
                            reviewHelper.showMessagesDialog(activity);
                        } else if (randomNum == 2) {
                            MultiPurposeHandler.showSizedDialog(activity);
                        }

                    } else if (selected_mode.equals("messages")) {
                        reviewHelper.showMessagesDialog(activity);
                    } else if (selected_mode.equals("stars")) {
                        MultiPurposeHandler.showSizedDialog(activity);
                    }
                } else {
                    reviewHelper.showFaceDialog(activity);
                }


            }
        }
    }

    public final void showOptionsDialog() {
        // Skipped unless the activity is the top resumed one, so no dialog opens over another
        // screen.
        if (!isTopResumed) {
            return;
        }
        Point screenSize = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(screenSize);
        // The size comes from the screen: 1080×2400 gives 1080/1.7 → 635 wide and 2400/1.5 → 1600
        // high.
        int width = (int) (screenSize.x / 1.7);
        int height = (int) (screenSize.y / 1.5);

        // The dialog is built once and reused afterwards; on later calls it is refreshed before
        // being shown again.
        if (optionsDialog == null) {
            optionsDialog = new OptionsDialog(this, R.style.delog);
            optionsDialog.getWindow().setLayout(width, height);
            optionsDialog.show();
        } else {
            optionsDialog.refresh();
            optionsDialog.show();

        }
        // The layout is applied again after show, so a reused dialog also gets the current size.
        optionsDialog.getWindow().setLayout(width, height);
        AdInterstitialHelper.pause();
        optionsDialog.setOnDismissListener(new DismissHandler(1, this));
        // All click listeners are set again on every call; each ClickRouter gets the activity and
        // a separate code for its control.
        optionsDialog.closeButton.setOnClickListener(new ClickRouter(this, 2));

        optionsDialog.firstOption.setOnClickListener(new ClickRouter(this, 3));
        optionsDialog.secondOption.setOnClickListener(new ClickRouter(this, 4));
        optionsDialog.thirdOption.setOnClickListener(new ClickRouter(this, 5));
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by id against the stored views; the four header buttons only differ
        // in the pendingAction they record before opening the same dialog.
        int id = view.getId();

        if (id == settingsButton.getId()) {
            pendingAction = -1;
            showOptionsDialog();
            SoundPlayer.animateClick(view);
            SoundPlayer.playSound(view, R.raw.click_effect);
        } else if (id == noAdsButton.getId()) {

            pendingAction = 1;
            SoundPlayer.animateClick(view);
            SoundPlayer.playSound(view, R.raw.click_effect);
            showOptionsDialog();
        } else if (id == shareButton.getId()) {
            pendingAction = 2;
            SoundPlayer.animateClick(view);
            SoundPlayer.playSound(view, R.raw.click_effect);
            showOptionsDialog();
        } else if (id == rateButton.getId()) {
            SoundPlayer.animateClick(view);
            SoundPlayer.playSound(view, R.raw.click_effect);
            pendingAction = 3;
            showOptionsDialog();
        } else if (id == startButton.getId()) {
            SoundPlayer.playSound(view, R.raw.click_effect);
            // Set before leaving so the onPause and onStop calls caused by finish() keep the
            // interstitial helper running.
            hasPendingAction = true;
            startActivity(new Intent(Start_Screen.this, MainActivity_plus.class));
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared on every return, so a later pause or stop again pauses the interstitial helper.
        hasPendingAction = false;
        AdInterstitialHelper.resume();
        // Only retries when the grid is still empty and no other request is running, so rows
        // already loaded are not requested twice.
        if (adsCallInterrupted && adsCall == null && adItems.isEmpty()) {
            adsCallInterrupted = false;
            requestAds();
        }
    }

    /** Asks the backend for the house ads that fill the grid. */
    private void requestAds() {
        // Each call replaces adsCall; the callback receives this activity through
        // TypedCallbackAdapter.
        API apiService = ApiClientHolder.getInstance().api;
        adsCall = apiService.get_ads(new AdsRequestBody(getApplication()));
        adsCall.enqueue(new TypedCallbackAdapter(29, this));
    }

    @Override
    public final void onStop() {
        // Leaving for another screen of the app (hasPendingAction set) keeps interstitials
        // running; any other stop pauses them.
        if (!hasPendingAction)
            AdInterstitialHelper.pause();
        super.onStop();
    }

    @Override
    public final void onPause() {
        if (!hasPendingAction)
            AdInterstitialHelper.pause();
        // Cancelling stops the banner callback from reaching a paused screen. The request is
        // made again on resume while the grid is still empty.
        if (adsCall != null) {
            adsCall.cancel();
            adsCall = null;
            adsCallInterrupted = true;
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending message and callback, including the delayed
        // RefreshRunnable.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The shared resource from ActivityUtils is released only when one is set.
        AdResource br = ActivityUtils.resource;
        if (br != null) {
            br.release();
        }

        super.onDestroy();
    }

    /**
     * Unlike the start button this keeps the current screen open, and it sets hasPendingAction so
     * that stopping does not pause the interstitial helper.
     */
    public final void openActivity(Class t) {
        hasPendingAction = true;
        Intent intent = new Intent(Start_Screen.this, t);
        startActivity(intent);
    }

}
