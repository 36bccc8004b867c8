/*
 * Runs the splash screen. When the app runs under its own package name, it builds the ad manager
 * on a single background thread and posts two SplashRunnable steps at 2 s and 3 s.
 * applyLanguageAndStart seeds the database with a category, user settings and a progress row, then
 * opens Start_Screen. fetchSplashData sends the splash request, cancelling any earlier call.
 * adManager is written by the background thread and read in onDestroy, and both sides go through
 * the activity's monitor. onDestroy stops the executor, releases the ad manager and drops any
 * steps still pending on the handler.
 */
package com.prisavan.learnarabic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.prisavan.learnarabic.Start_Screen.Start_Screen;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.b37;
import unnamed.Analytics;
import unnamed.LocalizedActivity;
import unnamed.RequestBody;
import unnamed.MediaType;
import unnamed.Category;
import unnamed.ApiClientHolder;
import unnamed.AdsRequestBody;
import unnamed.DelegatingCallback;
import unnamed.AppConstants;
import unnamed.UserSettings;
import unnamed.TypedCallbackAdapter;
import unnamed.Progress;
import unnamed.SplashRunnable;

public class BabyGamesSplashActivity extends LocalizedActivity {
    public static final int STATE_IDLE = 0;
    /**
     * Set only by initAds on the executor thread; read under the same lock in onDestroy.
     */
    public b37 adManager;
    public int retryCount = 0;
    public String statusText;
    public ExecutorService executor;
    public String pageId = "0";
    /**
     * The request last sent by fetchSplashData, kept so the next fetch can cancel it.
     */
    public Call splashCall;

    public String languageCode = "en";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // A copy running under another package is sent to the store listing instead
        if (!getPackageName().equals("com.prisavan.learnarabic")) {
            try {
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.prisavan.learnarabic")));
            } catch (ActivityNotFoundException anfe) {
                // Taken when no activity handles market: links; the same listing opens over https
                // instead.
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://play.google.com/store/apps/details?id=com.prisavan.learnarabic")));
            }
        }else{
            // Ad setup runs off the main thread; the executor is shut down in onDestroy.
            executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                initAds(this);
            });
            // The splash steps are scheduled at once, without waiting for ad setup to finish.
            scheduleSplashDelays(this);
        }


    }


    /**
     * Builds the ad manager from the application context and stores it on the activity. Any
     * exception is only logged, so an ad failure never stops the splash flow.
     */
    public static void initAds(BabyGamesSplashActivity activity) {
        try {
            Context context = activity.getApplicationContext();

            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            b37 adManager = new b37();

            adManager.t = 0;

            adManager.u = context.getApplicationContext();
            // The destroyed check and the store share the lock that onDestroy reads under. A
            // manager finished after the activity is destroyed is therefore dropped rather than
            // stored.
            synchronized (activity) {
                if (activity.isDestroyed()) {
                    return;
                }
                activity.adManager = adManager;

                adManager.j(new DelegatingCallback(5, activity));
            }

        } catch (Exception e) {
            Log.e("here", "" + e);
        }
    }



    /**
     * Turns sound on, makes sure a category exists, and stores the language as settings and number
     * format. It then adds a level 1 / stage 1 progress row and replaces the splash with
     * Start_Screen.
     */
    public static void applyLanguageAndStart(BabyGamesSplashActivity activity, String lang) {
        Analytics.getInstance(activity.getApplicationContext()).putBoolean("sound_background", true);
        AdInterstitialHelper.soundEnabled = true;
        AdInterstitialHelper.start(activity.getApplicationContext().getApplicationContext());

        int categoryId;
        // Only an empty profile table gets a new category, named after the app. Its row id becomes
        // the category id, and an insert result of -1 ends the activity without saving anything
        // else.
        if (AppContainer.get(activity).getProfileDao().getAll().size() == 0) {
            Category category = new Category();
            String appName = activity.getResources().getString(R.string.app_name);
            category.setName(appName);
            category.setType(1);
            long result = AppContainer.get(activity).getProfileDao().insert(category);
            if (result == -1) {
                activity.finish();
                return;
            }
            categoryId = (int) result;
        } else {
            // With existing profiles the settings row always points at category id 1.
            categoryId = 1;
        }

        AppConstants.currentLevel = 0;
        UserSettings userData = new UserSettings();
        userData.setCategoryId(categoryId);

        // Only "ar" picks the Arabic number format; every other code, e.g. "es", stores "en" as
        // the format but still keeps "es" as lang.
        if (lang.equals("ar")) {
            Analytics.getInstance(activity).putString("lang_number_format", "ar");
            Analytics.getInstance(activity).putString("lang", lang);
        } else {
            Analytics.getInstance(activity).putString("lang_number_format", "en");
            Analytics.getInstance(activity).putString("lang", lang);
        }

        userData.setLanguage(lang);
        userData.setLevel(String.valueOf(AppConstants.currentLevel));
        AppContainer.get(activity).getSectionDao().insert(userData);

        Progress progress = new Progress();
        progress.setLevel(1);
        progress.setStage(1);
        AppContainer.get(activity).getProgressDao().insert(progress);

        AppConstants.language = lang;

        Intent intent = new Intent(activity, Start_Screen.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Both steps go through the activity's handler, which onDestroy clears. Step 1 fires after
     * 2000 ms and step 2 after 3000 ms.
     */
    public static void scheduleSplashDelays(BabyGamesSplashActivity activity) {
        if ( activity.handler == null) {
            activity. handler  = new Handler();
        }
        activity.handler.postDelayed(new SplashRunnable(activity, 1), 2000);

        if (activity.handler == null) {
            activity.handler = new Handler();
        }
        activity.handler.postDelayed(new SplashRunnable(activity, 2), 3000);
    }


    /**
     * Does nothing once the activity is finishing. The body is sent as text/plain, together with
     * the stored user_id, which may be null when none is saved.
     */
    public static void fetchSplashData(BabyGamesSplashActivity activity, String jData) {
        if (!activity.isFinishing()) {
            MediaType charsetUtf8Type;

            // Cancelling the previous call means only the latest request's callback is left to
            // arrive.
            if (activity.splashCall != null) {
                activity.splashCall.cancel();
                activity.splashCall = null;
            }

            Analytics instance = Analytics.getInstance(activity);
            String userIdentifier = instance.prefs.getString("user_id", null);

            try {
                charsetUtf8Type = MediaType.get("text/plain");
            } catch (IllegalArgumentException e) {
                charsetUtf8Type = null;
            }

            RequestBody requestBody = RequestBody.create(charsetUtf8Type, jData);

            Call call = ApiClientHolder.getInstance().api.start_splash(
                    new AdsRequestBody(activity.getApplication()), userIdentifier, requestBody);

            activity.splashCall = call;

            call.enqueue(

                    new TypedCallbackAdapter(
                            5,
                            activity
                    )
            );
        }
    }



    /**
     * The executor is stopped before the ad manager is read, so no new ad setup task can start.
     * The manager is fetched under the lock but released outside it.
     */
    @Override
    public final void onDestroy() {
        if (executor != null) {
            executor.shutdown();
        }

        b37 adManager;
        synchronized (this) {
            adManager = this.adManager;
        }

        if (adManager != null) {
            adManager.a();
        }

        // Removes both pending splash steps so they cannot run against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }
}
