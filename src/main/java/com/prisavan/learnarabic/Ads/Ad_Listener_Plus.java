/*
 * Callback contract for ad events: one method receives an int code from 1 to 9, and two string
 * constants tag banner views inside containers.
 */
package com.prisavan.learnarabic.Ads;

public interface Ad_Listener_Plus {
    String Banner_Ads_TAG="Banner_Ads_ADMOB";
    String Banner_Ads_TAG_Internal="Banner_Ads_Internal";
    int onAdClicked =1;
    int onAdDismissedFullScreenContent =2;
    int onAdFailedToShowFullScreenContent =3;
    int onAdImpression =4;
    int onAdShowedFullScreenContent =5;
    int null_plus =6;
    int onAdFailedToLoad =7;
    int onAdLoaded =8;
    int onUserEarnedReward=9;
    void Ad_Listener_Plus_Callback_Plus(int show);

}
