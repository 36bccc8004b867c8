/*
 * Manages interstitial ads per object: each Ads_InterstitialAd_plus instance owns its ad slot,
 * loading flag and is_showing_ads flag instead of sharing static state. Callers first run
 * Load_Ads_InterstitialAd or Load_Ads_InterstitialAd_ar, which choose a unit and fill
 * mInterstitialAd through the Google Mobile Ads load callback. They then call show_ads or
 * show_ads_ar, which report codes 1 to 6 to an Ad_Listener_Plus and empty the slot after a
 * dismissal or a failed show. Neither show method starts a load, so the caller must load again
 * before each new display.
 */
package com.prisavan.learnarabic.Ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;

import com.google.android.gms.ads.AdError;
import unnamed.AdInterstitialHelper;
import com.google.android.gms.ads.AdRequest;
import unnamed.Analytics;
import unnamed.AppLogger;
import com.google.android.gms.ads.FullScreenContentCallback;
import unnamed.ImmersiveModeListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import unnamed.InterstitialAdImpl;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import unnamed.RemoteConfigManager;
import unnamed.ActivityUtils;

public class Ads_InterstitialAd_plus {

    /**
     * Null until onAdLoaded stores an ad. It is nulled after a failed load, a dismissal or a
     * failed show, and while it is non-null the load methods do nothing.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Raised when a request starts and lowered by both load callbacks and by every show callback.
     * While it is true, further load calls are skipped.
     */
    public boolean isLoadingInterstitialAd = false;
    /**
     * Set true on impression. Set false when show_ads or show_ads_ar sees a dismissal or failed
     * show.
     */
    public boolean is_showing_ads = false;

    /**
     * Picks the ad unit from remote config, then from the saved settings,
     * else falls back to the default unit.
     */

    private AdInterstitial_Info get_ad_interstitial_units(Context context) {

        // MainActivity_plus skips remote config and always uses its saved record or the default.
        // Other screens take the remote "ad_interstitial" value whenever it is non-empty, even
        // over a saved record.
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
        // The key joins the prefix with the caller's simple class name. When nothing is saved, the
        // default unit id string is returned and passed to the parser.
        String value = Analytics.preferences.getString("AdInterstitial_Info_" + activity_name, defaultValue);
        if (value != null) {
            try {
                // Gson.fromJson returns null for empty input and throws on malformed input. Both
                // cases fall back to a default record with the status flags set.
                AdInterstitial_Info info = (AdInterstitial_Info) new Gson().fromJson(value, AdInterstitial_Info.class);
                if (info == null) {
                    AdInterstitial_Info info1 = new AdInterstitial_Info();
                    info1.setAd_units(getid_unit());
                    info1.setStatus(true);
                    info1.setStatus_load(true);
                    return info1;
                } else {
                    // A record with status false or a null unit is ignored, and the default record
                    // at the end is returned.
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
     * The _ar lookup has no remote config step, so only the saved per-screen record or the _ar
     * default applies.
     */
    private AdInterstitial_Info get_ad_interstitial_units_ar(Activity activity) {
        String defaultValue =getid_unit_ar();
        String activity_name = activity.getClass().getSimpleName();
        Analytics.getInstance(activity);
        String value = Analytics.preferences.getString("AdInterstitial_Info_" + activity_name, defaultValue);
        if (value != null) {
            try {
                Gson gson = new Gson();
                AdInterstitial_Info info = (AdInterstitial_Info) gson.fromJson(value, AdInterstitial_Info.class);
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
    private String getid_unit() {

        // Default unit for the non-_ar path when neither remote config nor the saved record
        // supplies a usable unit.
        String id3 = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        return id3;
    }

    private String getid_unit_ar() {
        // Default unit for the _ar path, also used for saved units that are null, empty or "0".
        String id_ar = "YOUR_INTERSTITIAL_AD_UNIT_ID_AR";
        return id_ar;
    }

    public void Load_Ads_InterstitialAd(Activity activity) {

        // Ad-free users return before the slot or flag change, so show_ads then reports 6.
        if (ActivityUtils.isAdFree(activity.getApplicationContext())) return;

        if (mInterstitialAd == null && !isLoadingInterstitialAd) {

            AdInterstitial_Info info = get_ad_interstitial_units(activity);
            // Null, empty or "0" units are replaced, e.g. a saved "0" still loads getid_unit().
            if (info.getAd_units() == null || info.getAd_units().equals("") || info.getAd_units().equals("0") || info.getAd_units().isEmpty()) {
                info.setAd_units(getid_unit());
            }

            // Raised before the asynchronous call, so repeat calls are skipped until a callback
            // lowers it.
            isLoadingInterstitialAd = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, info.getAd_units(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Lowering the flag with an empty slot lets the next load call retry.
                    isLoadingInterstitialAd = false;
                    mInterstitialAd = null;

                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    isLoadingInterstitialAd = false;
                    mInterstitialAd = interstitialAd;
                    // switch the loaded ad to immersive mode
                    InterstitialAdImpl adImpl = (InterstitialAdImpl) interstitialAd;
                    try {
                        // Only the non-_ar loader does this step. A null listener leaves the ad
                        // unchanged, and a RemoteException is only logged, so the ad stays in
                        // mInterstitialAd either way.
                        ImmersiveModeListener immersiveModeListener = adImpl.immersiveModeListener;
                        if (immersiveModeListener != null) {
                            immersiveModeListener.setImmersiveMode(true);
                        }
                    } catch (RemoteException e) {
                        AppLogger.error("#007 Could not call remote method.", e);
                    }
                }
            });
        }
    }

    /**
     * Same as Load_Ads_InterstitialAd with the _ar unit and without the immersive mode step. The
     * flag is raised before the unit lookup instead of after it.
     */
    public void Load_Ads_InterstitialAd_ar(Activity activity) {

        if (ActivityUtils.isAdFree(activity.getApplicationContext())) return;

        if (mInterstitialAd == null && !isLoadingInterstitialAd) {
            isLoadingInterstitialAd = true;

            AdInterstitial_Info info = get_ad_interstitial_units_ar(activity);
            if (info.getAd_units() == null || info.getAd_units().equals("") || info.getAd_units().equals("0") || info.getAd_units().isEmpty()) {
                info.setAd_units(getid_unit_ar());
            }

            AdRequest adRequest = new AdRequest.Builder().build();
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
     * Listener codes are 1 clicked, 2 dismissed, 3 failed to show, 4 impression, 5 shown, and 6
     * not shown.
     */
    public void show_ads(Activity activity, final Ad_Listener_Plus listener) {

        // Unlike the static class, an empty slot only reports 6 and does not start a load.
        if (mInterstitialAd == null) {
            if (listener != null) {
                listener.Ad_Listener_Plus_Callback_Plus(6);

            }
            return;
        }

        String activity_name = activity.getClass().getSimpleName();

        Analytics.getInstance(activity);
        // When the saved "f_a_l" value equals Interstitial_screen_open, only the four listed
        // activities may show. Any other caller gets 6 and the ad stays loaded for a later call.
        if (Analytics.preferences.getString("f_a_l", Ads_Location.Interstitial_screen_default).equals(Ads_Location.Interstitial_screen_open) &&
                (!activity_name.equals("MainActivity_plus") && !activity_name.equals("All_Alphabet_Activity") && !activity_name.equals("All_Animals_Activity") && !activity_name.equals("All_Fruits_Activity"))
        ) {
            if (listener != null) {
                listener.Ad_Listener_Plus_Callback_Plus(6);
            }
            return;
        }
        Analytics.getInstance(activity);
        // The counter is bumped before show(), e.g. 7 becomes 8, whether or not the ad then
        // displays.
        int count = Analytics.preferences.getInt("ads_day_mInterstitialAd_count", 0);
        Analytics.getInstance(activity);
        new Feature_Name();
        Analytics.putInt(++count, "ads_day_mInterstitialAd_count");

        // Set before show() so that events reach this call's listener and update this instance's
        // fields.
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
                // The slot is emptied and not refilled here; a load method must run before the
                // next show.
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
                is_showing_ads = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.Ad_Listener_Plus_Callback_Plus(3);
                // Unlike the static class, a failed show does not request a replacement.
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
                is_showing_ads = false;
            }

            @Override
            public void onAdImpression() {
                listener.Ad_Listener_Plus_Callback_Plus(4);
                is_showing_ads = true;
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                listener.Ad_Listener_Plus_Callback_Plus(5);
                isLoadingInterstitialAd = false;

            }
        });
        // markShowing runs right before show(), and the dismissal callback calls markDismissed.
        AdInterstitialHelper.markShowing();
        mInterstitialAd.show(activity);
    }

    /**
     * Same flow as show_ads. Neither show method loads, so both use whatever ad either loader
     * stored in this instance.
     */
    public void show_ads_ar(Activity activity, final Ad_Listener_Plus listener) {

        if (mInterstitialAd == null) {
            if (listener != null) {
                listener.Ad_Listener_Plus_Callback_Plus(6);

            }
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
                is_showing_ads = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.Ad_Listener_Plus_Callback_Plus(3);
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
                is_showing_ads = false;

            }

            @Override
            public void onAdImpression() {
                is_showing_ads = true;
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
