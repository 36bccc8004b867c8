/*
 * Collects fixed string keys named for features, ad counters and rating settings, plus a static
 * method that returns an API name.
 */
package com.prisavan.learnarabic.Notification.Models;

public class Feature_Name {
    public static String app_api(){
        return "mkoala_api";
    }
    /**
     * These constants are final instance fields, not static ones, so reading them needs a
     * Feature_Name instance, unlike app_api().
     */
    public final String share_app_feature="f_s_a";
    public final String rete_app_feature="f_r_a";
    public final String ads_day_mInterstitialAd_count_max_to_review="ads_day_mInterstitialAd_count_max_to_review";
    public final String ads_day_mInterstitialAd_count="ads_day_mInterstitialAd_count";
    public final String ads_day_date="ads_day_date";
    public final String ads_location="f_a_l";
    public final String buy_in_app="b_i_a";
    public final String rete_show="rete_show";
    public final String check_available_review="ch_av_re";
    public final String rating_messages="f_r_m";
    public final String rating_type="f_r_type";
}
