package com.prisavan.learnarabic.Ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import unnamed.ActivityUtils;
import unnamed.AdInterstitialHelper;

/**
 * The rewarded ad that unlocks the puzzle hint. One ad is kept for the whole app: a screen loads
 * it in advance, and showing it reports through {@link Ad_Listener_Plus}; the reward itself
 * arrives as {@link Ad_Listener_Plus#onUserEarnedReward}. Without a loaded ad, show_ads reports
 * {@link Ad_Listener_Plus#null_plus} and starts a new load.
 */
public final class Ads_Rewarded {

    private static RewardedAd rewardedAd;
    private static boolean isLoading;

    private Ads_Rewarded() {
    }

    private static String getid_unit() {
        return "YOUR_REWARDED_AD_UNIT_ID";
    }

    /** Loads a rewarded ad unless one is loaded or loading; the listener hears codes 8 or 7. */
    public static void Load_Ads_InterstitialAd(Activity activity, final Ad_Listener_Plus listener) {
        if (ActivityUtils.isAdFree(activity.getApplicationContext())) return;
        if (rewardedAd != null || isLoading) return;
        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, getid_unit(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoading = false;
                rewardedAd = null;
                if (listener != null) {
                    listener.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdFailedToLoad);
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                isLoading = false;
                rewardedAd = ad;
                if (listener != null) {
                    listener.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdLoaded);
                }
            }
        });
    }

    /** Shows the loaded ad; without one, reports code 6 and loads the next. */
    public static void show_ads(final Activity activity, final Ad_Listener_Plus listener) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            if (listener != null) {
                listener.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.null_plus);
            }
            Load_Ads_InterstitialAd(activity, null);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                report(listener, Ad_Listener_Plus.onAdClicked);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                AdInterstitialHelper.markDismissed();
                report(listener, Ad_Listener_Plus.onAdDismissedFullScreenContent);
                Load_Ads_InterstitialAd(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                rewardedAd = null;
                AdInterstitialHelper.markDismissed();
                report(listener, Ad_Listener_Plus.onAdFailedToShowFullScreenContent);
            }

            @Override
            public void onAdImpression() {
                report(listener, Ad_Listener_Plus.onAdImpression);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                report(listener, Ad_Listener_Plus.onAdShowedFullScreenContent);
            }
        });
        AdInterstitialHelper.markShowing();
        ad.show(activity, rewardItem -> report(listener, Ad_Listener_Plus.onUserEarnedReward));
    }

    private static void report(Ad_Listener_Plus listener, int code) {
        if (listener != null) {
            listener.Ad_Listener_Plus_Callback_Plus(code);
        }
    }
}
