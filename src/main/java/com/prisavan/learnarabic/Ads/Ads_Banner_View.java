/*
 * Loads, resumes, pauses and removes an AdMob banner inside a FrameLayout supplied by an activity.
 * A load call first resolves an AdBanner_Info: from remote config (plain variant, activities other
 * than MainActivity_plus), else from JSON stored in Analytics.preferences under AdBanner_Info_
 * plus the activity's simple class name, else from built-in defaults. It then tags the AdView with
 * Banner_Ads_TAG, picks a size, adds it to the container and requests an ad; the resume, pause and
 * remove helpers find the banner again by that tag. The plain variant swaps in an internal banner
 * from Ads_Do when loading fails.
 */
package com.prisavan.learnarabic.Ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.prisavan.learnarabic.Ads.Ads_Internal.Ads_Do;
import com.prisavan.learnarabic.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Analytics;
import unnamed.RemoteConfigManager;
import unnamed.ActivityUtils;
import unnamed.LocaleUtils;

public class Ads_Banner_View {

    private static AdSize getAdSize(Activity activity) { // ad size from the screen width in dp
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels for the adaptive size; for example 1080
        // pixels at density 2.625 gives 411.43, truncated to 411 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private static AdBanner_Info get_ad_banner_units(Activity context) { // select ads status and data
        // admob
        String unit_id = getid_unit();
        // admob

        if (!context.getClass().getSimpleName().equals("MainActivity_plus")) {

            // Activities other than MainActivity_plus first try the remote config key ad_banner; a
            // non-empty value becomes the unit id with load on and adaptive size, skipping stored
            // JSON entirely.
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
            if (remoteConfigManager.getString("ad_banner") != null) {
                if (!remoteConfigManager.getString("ad_banner").isEmpty()){
                    AdBanner_Info ad_banner_info = new AdBanner_Info();
                    ad_banner_info.setAd_units(remoteConfigManager.getString("ad_banner"));
                    ad_banner_info.setStatus(true);
                    ad_banner_info.setStatus_load(true);
                    ad_banner_info.setAds_size("AUTO_SIZE_MY");
                    return ad_banner_info;
                }
            }

        }

        // Its return value is unused; the static Analytics.preferences field is read on the next
        // line.
        Analytics.getInstance(context);
        // The key is per activity class, e.g. AdBanner_Info_MainActivity_plus. With no stored
        // entry the default unit id string itself comes back, which is not a JSON object, so Gson
        // fails on it and the catch falls through to the defaults.
        String json = Analytics.preferences.getString("AdBanner_Info_" + context.getClass().getSimpleName(), unit_id);
        AdBanner_Info ad_banner_info;

        if (json != null) {
            try {
                ad_banner_info = (AdBanner_Info) new Gson().fromJson(json, AdBanner_Info.class);
                // Gson returns null for an empty stored string; that case gets the default
                // settings with load enabled, even for MainActivity_plus.
                if (ad_banner_info == null) {
                    ad_banner_info = new AdBanner_Info();
                    ad_banner_info.setAd_units(Ads_Banner_View.getid_unit());
                    ad_banner_info.setStatus(true);
                    ad_banner_info.setStatus_load(true);
                    ad_banner_info.setAds_size("AUTO_SIZE_MY");
                    return ad_banner_info;
                }
                // A stored entry with status false or no ad_units is not honored; control drops to
                // the defaults, which have status true.
                if (ad_banner_info.isStatus() && ad_banner_info.getAd_units() != null) {
                    return ad_banner_info;
                }
            } catch (Exception ignored) {
            }
        }
        ad_banner_info = new AdBanner_Info();
        ad_banner_info.setAd_units(Ads_Banner_View.getid_unit());
        ad_banner_info.setStatus(true);
        ad_banner_info.setStatus_load(true);
        ad_banner_info.setAds_size("AUTO_SIZE_MY");
        // Only on this fallback path does MainActivity_plus get no banner; a valid stored entry or
        // an empty stored string still loads one there.
        if (context.getClass().getSimpleName().equals("MainActivity_plus")) {
            ad_banner_info.setStatus_load(false);
        }
        return ad_banner_info;
    }
    /**
     * Fixed default unit id, used when no usable entry is found and when a resolved unit is null,
     * empty or "0".
     */
    public static String getid_unit() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    /**
     * Same resolution as get_ad_banner_units without the remote config step, using getid_unit_ar
     * as default; it reads the same preference key, so both variants share one stored entry per
     * activity class.
     */
    private static AdBanner_Info get_ad_banner_units_ar(Activity context) { // select ads status and data
        // admob
        String unit_id = getid_unit_ar();
        // admob

        Analytics.getInstance(context);
        String json = Analytics.preferences.getString("AdBanner_Info_" + context.getClass().getSimpleName(), unit_id);
        AdBanner_Info ad_banner_info;

        if (json != null) {
            try {
                ad_banner_info = (AdBanner_Info) new Gson().fromJson(json, AdBanner_Info.class);
                if (ad_banner_info == null) {
                    ad_banner_info = new AdBanner_Info();
                    ad_banner_info.setAd_units(Ads_Banner_View.getid_unit_ar());
                    ad_banner_info.setStatus(true);
                    ad_banner_info.setStatus_load(true);
                    ad_banner_info.setAds_size("AUTO_SIZE_MY");
                    return ad_banner_info;
                }
                if (ad_banner_info.isStatus() && ad_banner_info.getAd_units() != null) {
                    return ad_banner_info;
                }
            } catch (Exception ignored) {
            }
        }
        ad_banner_info = new AdBanner_Info();
        ad_banner_info.setAd_units(Ads_Banner_View.getid_unit_ar());
        ad_banner_info.setStatus(true);
        ad_banner_info.setStatus_load(true);
        ad_banner_info.setAds_size("AUTO_SIZE_MY");
        if (context.getClass().getSimpleName().equals("MainActivity_plus")) {
            ad_banner_info.setStatus_load(false);
        }
        return ad_banner_info;
    }

    private static String getid_unit_ar() {
            return "YOUR_BANNER_AD_UNIT_ID_AR";
    }

    /**
     * Created on first resume and shared by every later call; its single thread only schedules a
     * post back to the container.
     */
    private static ExecutorService executor;
    public static void onresume_ads(final FrameLayout adContainerView) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (adContainerView != null) {
                    // post runs the lookup and resume on the view's UI thread, not on the executor
                    // thread.
                    adContainerView.post(new Runnable() {
                        @Override
                        public void run() {

                            // Only a child tagged Banner_Ads_TAG that is an AdView is resumed; the
                            // internal fallback banner uses another tag and is left alone.
                            if (adContainerView != null && adContainerView.findViewWithTag(
                                    Ad_Listener_Plus.Banner_Ads_TAG) instanceof AdView) {
                                ((AdView) adContainerView.findViewWithTag(
                                        Ad_Listener_Plus.Banner_Ads_TAG)).resume();
                            }
                        }
                    });
                }
            }
        });
    }
    private static void pauseBannerAd(FrameLayout adContainer) {
        try {
            if (adContainer != null && adContainer.getChildCount() > 0) {
                // The literal matches Ad_Listener_Plus.Banner_Ads_TAG, so only the AdMob banner is
                // paused.
                View view = adContainer.findViewWithTag("Banner_Ads_ADMOB");
                if (view instanceof AdView) {
                    ((AdView) view).pause();
                }
            }
        } catch (Exception e) {
            // Exceptions from the lookup or the pause are logged and not rethrown.
            Log.e("Ads", "Safe pause failed: " + e.getMessage());
        }
    }

    public static void onpasue(FrameLayout frameLayout) {
        if (frameLayout == null) return;
        // Posting to the main looper runs the pause on the main thread whatever thread calls,
        // after messages already queued there.
        new Handler(Looper.getMainLooper()).post(() -> pauseBannerAd(frameLayout));
    }


    // for use Admob
    public static void load_ad_banner_ads(final FrameLayout adContainerView, final Activity activity, final Ad_Listener_Plus ad_listener_plus) {
        // A non-empty container means a banner or fallback is already there, so repeat calls do
        // nothing; ads disabled for the activity also skips everything.
        if (adContainerView.getChildCount()==0&&!ActivityUtils.isAdsDisabled(activity)) {
            // The AdView is built before the status_load check and is simply dropped when that
            // check fails.
            final AdView adView = new AdView(activity);
            AdBanner_Info ad_banner_info = get_ad_banner_units(activity);
            if (ad_banner_info.isStatus_load()) {
                // A blank or "0" unit from config is replaced by the default, e.g. a stored
                // ad_units of "0" still loads getid_unit().
                if (ad_banner_info.getAd_units()==null||ad_banner_info.getAd_units().equals("")||ad_banner_info.getAd_units().equals("0")||
                        ad_banner_info.getAd_units().isEmpty()){
                    ad_banner_info.setAd_units(getid_unit());
                }
                adView.setAdUnitId(ad_banner_info.getAd_units()); // id ads
                // The tag lets onresume_ads, pauseBannerAd and remove_ads find this view again.
                adView.setTag(Ad_Listener_Plus.Banner_Ads_TAG);
                AdRequest.Builder builder = new AdRequest.Builder();
                final AdRequest adRequest = builder.build();
                // Listener callbacks forward codes 7, 4 and 8 to ad_listener_plus when it is
                // non-null.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // fall back to the internal banner
                        if (adContainerView.findViewWithTag(Ad_Listener_Plus.Banner_Ads_TAG_Internal) == null){
                            // When AdMob fails to load, an internal banner is loaded into the same
                            // container unless one tagged Banner_Ads_TAG_Internal is already
                            // present, which keeps repeated failures from stacking fallbacks.
                            Ads_Do ads_do = new Ads_Do();
                            ads_do.load_internal_ad(adContainerView,ad_listener_plus,activity);
                        }
                        if (ad_listener_plus != null){
                            ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdFailedToLoad);
                        }
                    }
                    @Override
                    public void onAdImpression() {
                        if (ad_listener_plus != null){
                            ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdImpression);
                        }
                    }
                    @Override
                    public void onAdLoaded() {

                        // A late AdMob success removes the internal fallback so the container
                        // keeps only the AdMob banner.
                        if (adContainerView.findViewWithTag(Ad_Listener_Plus.Banner_Ads_TAG_Internal)!=null){
                            adContainerView.removeView(adContainerView.findViewWithTag(Ad_Listener_Plus.Banner_Ads_TAG_Internal));
                        }
                        if (ad_listener_plus != null){
                            ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdLoaded);
                        }
                    }
                });

                // select ad size

                if (ad_banner_info.getAds_size()==null||ad_banner_info.getAds_size().equals("AUTO_SIZE_MY")){
                    // Size AUTO_SIZE_MY or null uses the adaptive width; FULL_BANNER and
                    // LEADERBOARD fall back to it on non-tablets, and an unrecognized string sets
                    // no size at all.
                    adView.setAdSize(getAdSize(activity));
                }else {
                    if (ad_banner_info.getAds_size().equals("BANNER")){
                        adView.setAdSize(AdSize.BANNER);
                    } else if (ad_banner_info.getAds_size().equals("FULL_BANNER")){
                        if (activity.getResources().getBoolean(R.bool.isTablet)){
                            adView.setAdSize(AdSize.FULL_BANNER);
                        }else {
                            adView.setAdSize(getAdSize(activity));
                        }
                    } else if (ad_banner_info.getAds_size().equals("LARGE_BANNER")){
                        adView.setAdSize(AdSize.LARGE_BANNER);
                    } else if (ad_banner_info.getAds_size().equals("LEADERBOARD")){
                        if (activity.getResources().getBoolean(R.bool.isTablet)){
                            adView.setAdSize(AdSize.LEADERBOARD);
                        }else {
                            adView.setAdSize(getAdSize(activity));
                        }
                    }
                }

                // select ad size
                adContainerView.addView(adView);

                // The view is added before loading, so the container is non-empty from here on and
                // a second call returns at the first check.
                adView.loadAd(adRequest);
                // Descendant focus is blocked on every device whose name does not contain HONOR;
                // the check is case-sensitive.
                if (!LocaleUtils.getDeviceName().contains("HONOR")) {
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
            }
        }
    }
    /**
     * Variant using get_ad_banner_units_ar: same flow as load_ad_banner_ads, but the view is added
     * before the listener and size are set, no internal fallback is loaded on failure, and no
     * listener is attached at all when ad_listener_plus is null.
     */
    public static void load_ad_banner_ads_ar(final FrameLayout adContainerView, final Activity activity, final Ad_Listener_Plus ad_listener_plus) {
        if (adContainerView.getChildCount()==0&&!ActivityUtils.isAdsDisabled(activity)) {
            final AdView adView = new AdView(activity);
            AdBanner_Info ad_banner_info = get_ad_banner_units_ar(activity);
            if (ad_banner_info.isStatus_load()) {
                if (ad_banner_info.getAd_units()==null||ad_banner_info.getAd_units().equals("")||ad_banner_info.getAd_units().equals("0")||
                        ad_banner_info.getAd_units().isEmpty()){
                    ad_banner_info.setAd_units(getid_unit_ar());
                }
                adView.setAdUnitId(ad_banner_info.getAd_units()); // id ads
                adView.setTag(Ad_Listener_Plus.Banner_Ads_TAG);
                adContainerView.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                final AdRequest adRequest = builder.build();
                if (ad_listener_plus != null){
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (ad_listener_plus != null){
                                ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdFailedToLoad);
                            }
                        }
                        @Override
                        public void onAdImpression() {
                            if (ad_listener_plus != null){
                                ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdImpression);
                            }
                        }
                        @Override
                        public void onAdLoaded() {

                            if (ad_listener_plus != null){
                                ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdLoaded);
                            }
                        }
                    });
                }
                // select ad size
                if (ad_banner_info.getAds_size()==null || ad_banner_info.getAds_size().equals("AUTO_SIZE_MY")){
                    adView.setAdSize(getAdSize(activity));
                }else {
                    if (ad_banner_info.getAds_size().equals("BANNER")){
                        adView.setAdSize(AdSize.BANNER);
                    } else if (ad_banner_info.getAds_size().equals("FULL_BANNER")){
                        if (activity.getResources().getBoolean(R.bool.isTablet)){
                            adView.setAdSize(AdSize.FULL_BANNER);
                        }else {
                            adView.setAdSize(getAdSize(activity));
                        }
                    } else if (ad_banner_info.getAds_size().equals("LARGE_BANNER")){
                        adView.setAdSize(AdSize.LARGE_BANNER);
                    } else if (ad_banner_info.getAds_size().equals("LEADERBOARD")){
                        if (activity.getResources().getBoolean(R.bool.isTablet)){
                            adView.setAdSize(AdSize.LEADERBOARD);
                        }else {
                            adView.setAdSize(getAdSize(activity));
                        }
                    }
                }
                adView.loadAd(adRequest);

                if (!LocaleUtils.getDeviceName().contains("HONOR")) {
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
            }
        }
    }

    /**
     * Destroys the tagged AdMob banner, then clears every child, including any internal fallback.
     */
    public static void remove_ads(FrameLayout adContainerView) {
        if (adContainerView != null && adContainerView.getChildCount() > 0) {
            try {
                // If the tagged view is not an AdView the cast throws, the error is logged, and
                // removeAllViews is skipped.
                AdView child = (AdView) adContainerView.findViewWithTag("Banner_Ads_ADMOB");
                if (child != null) {
                    child.destroy();
                }
                adContainerView.removeAllViews();
            } catch (Exception e) {
                Log.e("here", e.toString());
            }
        }
    }
}
