/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** The result of loading a rewarded ad. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
