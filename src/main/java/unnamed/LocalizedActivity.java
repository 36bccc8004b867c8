/*
 * Base activity that rebuilds its context in the user's chosen language before attachment, sets up
 * full-screen system UI in onCreate, and tracks whether it is the top resumed activity. A failure
 * of the shared initializer does not stop creation: it is sent asynchronously to a remote error
 * endpoint and setup continues. System service lookups that hit a missing resource fall back to
 * the application context. The public fields hold state that subclasses share, such as the
 * handler, the interstitial ad and a timer that is stopped on pause.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.prisavan.learnarabic.Ads.Ads_InterstitialAd_plus;

import java.util.Locale;
import java.util.WeakHashMap;

public abstract class LocalizedActivity extends HostActivity {
    public Handler handler;
    public Ads_InterstitialAd_plus interstitialAd;
    public DrawerHelper drawerHelper;
    public AnimationLayer adLoader;
    public BackPressedCallback pendingTask;
    public int progressId;
    public int mistakeCount;
    public boolean hasPendingAction = false;
    public boolean isTopResumed = true;
    public BubbleAnimation timer;

    @Override // android.app.Activity, android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        if (context == null) {
            context = null;
        } else {
            // Any failure while building the localized context is logged, and the unwrapped
            // context is attached instead.
            try {
                String language = LanguageHelper.getLanguage(context);
                Locale locale = new Locale(language);
                // This changes the process-wide default locale, not just this activity's
                // resources.
                Locale.setDefault(locale);
                // The current configuration is copied, so the base context's own configuration is
                // not modified.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                // Layout direction stays left-to-right whatever the chosen language
                configuration.setLayoutDirection(Locale.ENGLISH);
                context = context.createConfigurationContext(configuration);
            } catch (Exception e) {
                Log.e("Locale_Helper", "wrap: " + e);
            }
        }
        super.attachBaseContext(context);
    }

    @Override // android.app.Activity, android.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String name) {
        try {
            return super.getSystemService(name);
        } catch (Resources.NotFoundException e) {
            Log.e("Father_Activity", "getSystemService(" + name + "): " + e);
            try {
                return getApplicationContext().getSystemService(name);
            } catch (Exception unused) {
                return null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // On failure, the report is only sent while the activity is neither finishing nor
            // destroyed. mediaType stays null if parsing the type throws.
            ActivityInitializer.init(this);
        } catch (Exception e) {
            if (!isFinishing() && !isDestroyed()) {
                String str = getClass().getSimpleName() + "_Father_Activity_118_" + e;
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.get("text/plain");
                } catch (IllegalArgumentException unused) {
                }
                RequestBody create = RequestBody.create(mediaType, str);
                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(this), create).enqueue(new ConfigSetupTask(11));
            }
        }
        // super.onCreate runs after the initializer whether it succeeded or not.
        super.onCreate(savedInstanceState);
        DeviceInfo.setup(this);
        if (DeviceInfo.getSettings(this) != null) {
            LanguageHelper.getLanguage(this);
        }
        // Devices whose manufacturer string contains HONOR, or any SDK below 35, take the legacy
        // path: view flags on the decor view plus a listener that restores them. Newer devices go
        // through the window controller and an insets listener.
        if (DeviceInfo.getManufacturer().contains("HONOR") || Build.VERSION.SDK_INT < 35) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(4098);
            getWindow().addFlags(128);
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiRestorer(decorView));
        } else {
            Runner runner = new Runner(getWindow(), getWindow().getDecorView());
            ((CoroutineUtils) runner.controller).apply();
            View decorView2 = getWindow().getDecorView();
            ActionCallback listener = new ActionCallback(3, runner);
            WeakHashMap tags = TintCache.cache;
            ViewInsetsHelper.setInsetsListener(decorView2, listener);
        }
        // Each onCreate creates a new ad object and replaces any earlier one.
        this.interstitialAd = new Ads_InterstitialAd_plus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is optional; pausing stops it only when one has been set.
        BubbleAnimation bubbleAnimation = this.timer;
        if (bubbleAnimation != null) {
            bubbleAnimation.stop();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override // android.app.Activity
    public final void onTopResumedActivityChanged(boolean z) {
        super.onTopResumedActivityChanged(z);
        // Holds the latest value the system reported; it starts as true until the first callback
        // arrives.
        this.isTopResumed = z;
    }
}
