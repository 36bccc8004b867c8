/*
 * Carries the settings for one interstitial slot, mapped by Gson from the JSON keys named in each
 * annotation: two flags, a country code, a status type, an ad unit string and an activity name. It
 * matches the banner settings class without the size and collapsible fields, and its accessors
 * only store and return values.
 */
package com.prisavan.learnarabic.Ads;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdInterstitial_Info implements Serializable {
    @SerializedName("status")
    private boolean status;
    /**
     * Kept separate from status, as in the banner class, where status decides whether a stored
     * entry is used and status_load whether anything loads.
     */
    @SerializedName("status_load")
    private boolean status_load;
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
