/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Hears that the user watched a rewarded ad to the end. */
public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
