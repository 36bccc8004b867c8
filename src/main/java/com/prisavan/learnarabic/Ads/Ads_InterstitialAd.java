/*
 * Loads and shows one interstitial ad at a time through two static fields shared by the whole app.
 * Load_Ads_InterstitialAd and Load_Ads_InterstitialAd_ar choose an ad unit and fill
 * mInterstitialAd when the load callback fires. The unit comes from saved per-activity settings or
 * a built-in default, and only the non-_ar path checks remote config first. show_ads and
 * show_ads_ar use that slot, report outcomes to an Ad_Listener_Plus as codes 1 to 6, and empty the
 * slot after a dismissal or a failed show. Both language paths share the same fields, so either
 * show method displays whichever ad either loader stored.
 */
package com.prisavan.learnarabic.Ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;

import unnamed.AdError;
import unnamed.AdInterstitialHelper;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.Analytics;
import unnamed.FullScreenContentCallback;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;
import unnamed.RemoteConfigManager;
import unnamed.ActivityUtils;

public class Ads_InterstitialAd {


    /**
     * Null until onAdLoaded stores an ad. It is nulled again by a failed load, a dismissal or a
     * failed show, and while it is non-null both load methods do nothing.
     */
    public static InterstitialAd mInterstitialAd=null;
    /**
     * True from the start of a request until a load callback lowers it, and every show callback
     * lowers it too. While it is true, repeated load calls are skipped.
     */
    public static boolean isLoadingInterstitialAd = false;


    public static void Load_Ads_InterstitialAd(Context context) {

        // Ad-free users return before any state changes, so the slot stays null and show_ads keeps
        // reporting code 6.
        if (ActivityUtils.isAdFree(context.getApplicationContext())) return;

        // Skipped when an ad is already held or a request is pending; otherwise a second load
        // could overwrite the slot.
        if (mInterstitialAd == null && !isLoadingInterstitialAd) {

            AdInterstitial_Info info = get_ad_interstitial_units(context);
            // Null, empty and "0" all count as no unit. For example, a saved record with ad_units
            // "0" still loads getid_unit().
            if (info.getAd_units() == null || info.getAd_units().equals("") || info.getAd_units().equals("0") || info.getAd_units().isEmpty()) {
                info.setAd_units(getid_unit());
            }

            // Raised before the asynchronous load, so a repeat call made before either callback
            // fires is skipped.
            isLoadingInterstitialAd = true;
            AdRequest adRequest = new AdRequest(new AdRequestBuilder(1));
            // Both callbacks lower the loading flag. The failure path leaves the slot null, so the
            // next load or show_ads call can retry.
            InterstitialAd.load(context, info.getAd_units(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    isLoadingInterstitialAd = false;
                    mInterstitialAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    isLoadingInterstitialAd = false;
                    mInterstitialAd = interstitialAd;
                }
            });
        }
    }

    /**
     * Same flow as Load_Ads_InterstitialAd but with the _ar lookup and default, which skip remote
     * config. Here the flag is raised before the unit lookup instead of after it.
     */
    public static void Load_Ads_InterstitialAd_ar(final Activity activity) {

        if (ActivityUtils.isAdFree(activity.getApplicationContext())) return;

        if (mInterstitialAd == null && !isLoadingInterstitialAd) {
            isLoadingInterstitialAd = true;

            AdInterstitial_Info info = get_ad_interstitial_units_ar(activity);
            if (info.getAd_units() == null || info.getAd_units().equals("") || info.getAd_units().equals("0") || info.getAd_units().isEmpty()) {
                info.setAd_units(getid_unit_ar());
            }

            AdRequest adRequest = new AdRequest(new AdRequestBuilder(1));
            InterstitialAd.load(activity, info.getAd_units(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    isLoadingInterstitialAd = false;
                    mInterstitialAd = null;

                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    isLoadingInterstitialAd = false;
                    mInterstitialAd = interstitialAd;

                }
            });
        }
    }

    /**
     * Callers other than MainActivity_plus use the remote "ad_interstitial" value whenever it is
     * non-empty. MainActivity_plus always goes to the saved settings or the default.
     */
    private static AdInterstitial_Info get_ad_interstitial_units(Context context) {
        if (!context.getClass().getSimpleName().equals("MainActivity_plus")) {
            RemoteConfigManager d = RemoteConfigManager.getInstance();
            d.getString("ad_interstitial");
            if (!d.getString("ad_interstitial").isEmpty()) {//use the remote ad unit when one is set
                AdInterstitial_Info info = new AdInterstitial_Info();
                info.setAd_units(d.getString("ad_interstitial"));
                info.setStatus(true);
                info.setStatus_load(true);
                return info;
            }
        }

        String defaultValue = getid_unit();
        String activity_name = context.getClass().getSimpleName();

        Analytics.getInstance(context);
        // The key is built from the caller's simple class name, e.g.
        // "AdInterstitial_Info_All_Fruits_Activity". When nothing is saved, the default unit id
        // string itself comes back as the value.
        String value = Analytics.preferences.getString("AdInterstitial_Info_" + activity_name, defaultValue);
        if (value != null) {
            try {
                // Any exception in this block returns a fresh default record with both status
                // flags set, so an unusable saved value still leads to a load.
                AdInterstitial_Info info = (AdInterstitial_Info) new Gson().c(AdInterstitial_Info.class, value);
                if (info == null) {
                    AdInterstitial_Info info1 = new AdInterstitial_Info();
                    info1.setAd_units(getid_unit());
                    info1.setStatus(true);
                    info1.setStatus_load(true);
                    return info1;
                } else {
                    // A record whose status is false or whose unit is null falls through to the
                    // default record at the end.
                    if (info.isStatus() && info.getAd_units() != null) {
                        return info;
                    }
                }
            } catch (Exception e) {
                AdInterstitial_Info info1 = new AdInterstitial_Info();
                info1.setAd_units(getid_unit());
                info1.setStatus(true);
                info1.setStatus_load(true);
                return info1;
            }
        }

        AdInterstitial_Info info = new AdInterstitial_Info();
        info.setAd_units(getid_unit());
        info.setStatus(true);
        info.setStatus_load(true);
        return info;
    }

    /**
     * Same as get_ad_interstitial_units with the _ar default but without the remote config step,
     * so only a saved record or the default applies.
     */
    private static AdInterstitial_Info get_ad_interstitial_units_ar(Activity activity) {
        String defaultValue = getid_unit_ar();
        String activity_name = activity.getClass().getSimpleName();
        Analytics.getInstance(activity);
        String value = Analytics.preferences.getString("AdInterstitial_Info_" + activity_name, defaultValue);
        if (value != null) {
            try {
                Gson gson = new Gson();
                AdInterstitial_Info info = (AdInterstitial_Info) gson.c(AdInterstitial_Info.class, value);
                if (info == null) {
                    AdInterstitial_Info info1 = new AdInterstitial_Info();
                    info1.setAd_units(getid_unit_ar());
                    info1.setStatus(true);
                    info1.setStatus_load(true);
                    return info1;
                } else {
                    if (info.isStatus() && info.getAd_units() != null) {
                        return info;
                    }

                }
            } catch (Exception e) {
                AdInterstitial_Info info1 = new AdInterstitial_Info();
                info1.setAd_units(getid_unit_ar());
                info1.setStatus(true);
                info1.setStatus_load(true);
                return info1;
            }
        }

        AdInterstitial_Info info = new AdInterstitial_Info();
        info.setAd_units(getid_unit_ar());
        info.setStatus(true);
        info.setStatus_load(true);
        return info;
    }

    //ids
    private static String getid_unit() {
        // Default unit for the non-_ar path, used whenever no remote or usable saved unit exists.
        String get_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";

        return get_id;
    }

    private static String getid_unit_ar() {
        // Default unit for the _ar path, used for missing, "0" or unusable saved records.
        String get_id_ar = "YOUR_INTERSTITIAL_AD_UNIT_ID_AR";

        return get_id_ar;
    }

    /**
     * Listener codes are 1 clicked, 2 dismissed, 3 failed to show, 4 impression, 5 shown, and 6
     * when nothing is shown.
     */
    public static void show_ads(Activity activity, final Ad_Listener_Plus listener) {

        // When no ad is ready, the method reports 6 and starts a load, so a later call may find an
        // ad.
        if (mInterstitialAd == null) {
            listener.Ad_Listener_Plus_Callback_Plus(6);
            Ads_InterstitialAd.Load_Ads_InterstitialAd(activity);
            return;
        }

        String activity_name = activity.getClass().getSimpleName();

        Analytics.getInstance(activity);
        // When the saved "f_a_l" value equals Interstitial_screen_open ("2"), only the four listed
        // activities may show; any other caller gets 6 and the ad stays loaded. With "0" or "1",
        // every caller passes.
        if (Analytics.preferences.getString("f_a_l", Ads_Location.Interstitial_screen_default).equals(Ads_Location.Interstitial_screen_open) &&
                (!activity_name.equals("MainActivity_plus") && !activity_name.equals("All_Alphabet_Activity") && !activity_name.equals("All_Animals_Activity") && !activity_name.equals("All_Fruits_Activity"))
        ) {
            if (listener != null) {
                listener.Ad_Listener_Plus_Callback_Plus(6);
            }
            return;
        }
        Analytics.getInstance(activity);
        // Counts show attempts by read, increment and store, e.g. 3 becomes 4. The count is
        // written before show(), so a show that then fails is still counted.
        int startCount = Analytics.preferences.getInt("ads_day_mInterstitialAd_count", 0);
        Analytics.getInstance(activity);
        new Feature_Name();
        Analytics.putInt(++startCount, "ads_day_mInterstitialAd_count");
        // Installed before show() so that every event of this display reaches this call's
        // listener.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                listener.Ad_Listener_Plus_Callback_Plus(1);
                isLoadingInterstitialAd = false;

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal empties the slot but does not reload. The next show_ads call reports 6
                // and starts the load.
                AdInterstitialHelper.markDismissed();
                listener.Ad_Listener_Plus_Callback_Plus(2);
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show empties the slot and immediately requests a replacement through
                // the non-_ar loader.
                listener.Ad_Listener_Plus_Callback_Plus(3);
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
                Load_Ads_InterstitialAd(activity);
            }

            @Override
            public void onAdImpression() {
                listener.Ad_Listener_Plus_Callback_Plus(4);

                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                listener.Ad_Listener_Plus_Callback_Plus(5);
                isLoadingInterstitialAd = false;

            }
        });
        // markShowing runs just before show(), and the dismissal callback calls markDismissed.
        AdInterstitialHelper.markShowing();
        mInterstitialAd.show(activity);
    }

    /**
     * Mirrors show_ads but uses the _ar loader on the empty-slot and failed-show paths. Because
     * the slot is shared, it may display an ad loaded by either loader.
     */
    public static void show_ads_ar(Activity activity, final Ad_Listener_Plus listener) {

        if (mInterstitialAd == null) {
            listener.Ad_Listener_Plus_Callback_Plus(6);
            Ads_InterstitialAd.Load_Ads_InterstitialAd_ar(activity);
            return;
        }

        String activity_name = activity.getClass().getSimpleName();
        Analytics.getInstance(activity);
        if (Analytics.preferences.getString("f_a_l", Ads_Location.Interstitial_screen_default).equals(Ads_Location.Interstitial_screen_open) &&
                (!activity_name.equals("MainActivity_plus") && !activity_name.equals("All_Alphabet_Activity") && !activity_name.equals("All_Animals_Activity") && !activity_name.equals("All_Fruits_Activity"))
        ) {
            if (listener != null) {
                listener.Ad_Listener_Plus_Callback_Plus(6);
            }
            return;
        }
        Analytics.getInstance(activity);
        int count = Analytics.preferences.getInt("ads_day_mInterstitialAd_count", 0);
        Analytics.getInstance(activity);
        new Feature_Name();
        Analytics.putInt(++count, "ads_day_mInterstitialAd_count");
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                listener.Ad_Listener_Plus_Callback_Plus(1);
                isLoadingInterstitialAd = false;

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdInterstitialHelper.markDismissed();
                listener.Ad_Listener_Plus_Callback_Plus(2);
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.Ad_Listener_Plus_Callback_Plus(3);
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
                Load_Ads_InterstitialAd_ar(activity);
            }

            @Override
            public void onAdImpression() {
                listener.Ad_Listener_Plus_Callback_Plus(4);
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                listener.Ad_Listener_Plus_Callback_Plus(5);
                isLoadingInterstitialAd = false;
            }
        });
        AdInterstitialHelper.markShowing();
        mInterstitialAd.show(activity);
    }

}
