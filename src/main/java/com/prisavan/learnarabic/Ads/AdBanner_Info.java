/*
 * Carries the settings for one banner slot, filled by Gson from the JSON keys named in each
 * annotation or built by hand in Ads_Banner_View with status and status_load true and size
 * AUTO_SIZE_MY. Ads_Banner_View reads status, status_load, ad_units and ads_size, and the getters
 * and setters only store and return values.
 */
package com.prisavan.learnarabic.Ads;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdBanner_Info implements Serializable {
    /**
     * Together with a non-null ad_units, a true value makes Ads_Banner_View accept a stored entry
     * instead of its defaults.
     */
    @SerializedName("status")
    private boolean status;
    /**
     * When false, Ads_Banner_View creates no banner at all for this slot.
     */
    @SerializedName("status_load")
    private boolean status_load;
    /**
     * Expected to be AUTO_SIZE_MY, BANNER, FULL_BANNER, LARGE_BANNER or LEADERBOARD; null counts
     * as AUTO_SIZE_MY.
     */
    @SerializedName("ads_size")
    private String ads_size;
    @SerializedName("collapsible")
    private String collapsible;
    @SerializedName("country_code")
    private String country_code;
    @SerializedName("status_type")
    private String status_type;
    @SerializedName("ad_units")
    private String ad_units;
    @SerializedName("activity_name")
    private String activity_name;

    public String getActivity_name() {
        return activity_name;
    }

    public String getAd_units() {
        return ad_units;
    }

    public String getAds_size() {
        return ads_size;
    }

    public String getCollapsible() {
        return collapsible;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getStatus_type() {
        return status_type;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isStatus_load() {
        return status_load;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setAd_units(String ad_units) {
        this.ad_units = ad_units;
    }

    public void setAds_size(String ads_size) {
        this.ads_size = ads_size;
    }

    public void setCollapsible(String collapsible) {
        this.collapsible = collapsible;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_load(boolean status_load) {
        this.status_load = status_load;
    }

    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }
}
