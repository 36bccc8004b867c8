/*
 * Defines the three values stored under the "f_a_l" preference and a setter for it. The show
 * methods skip interstitials on all but four screens only when the stored value is
 * Interstitial_screen_open.
 */
package com.prisavan.learnarabic.Ads;

import android.content.Context;

import com.prisavan.learnarabic.Notification.Models.Feature_Name;

import unnamed.Analytics;

public class Ads_Location {

    public static final String Interstitial_screen_default = "0";
    public static final String Interstitial_screen_close =   "1";
    public static final String Interstitial_screen_open = "2";

    public static void set_ads_location(String value, Context context){
        Analytics.getInstance(context);
        new Feature_Name();
        Analytics.putString("f_a_l", value);
    }
}
