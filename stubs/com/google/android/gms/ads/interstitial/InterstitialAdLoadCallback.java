/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** The result of loading an interstitial ad. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
