/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A full-screen ad that rewards the user for watching it. None is ever loaded: {@link #load}
 * reports a "no fill" error on the main thread.
 */
public abstract class RewardedAd {

    /** Requests a rewarded ad; the callback always hears "no fill". */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
            @NonNull RewardedAdLoadCallback loadCallback) {
        Log.i("Ads", "Rewarded request for " + adUnitId + ": no ads in this build");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener);
}
