/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

/** The reward a rewarded ad gives: a type and an amount. */
public interface RewardItem {

    int getAmount();

    @NonNull
    String getType();
}
