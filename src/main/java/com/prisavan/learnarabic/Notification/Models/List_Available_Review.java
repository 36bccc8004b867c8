/*
 * Gson model for one entry of the list in Available_Review, mapping the one-letter JSON keys a, c,
 * f, l and s onto string fields. All five fields are public and also have getters and setters, so
 * callers can skip the accessors.
 */
package com.prisavan.learnarabic.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class List_Available_Review {
    @SerializedName("a")
    public String ads_count;
    @SerializedName("c")
    public String country;
    @SerializedName("f")
    public String filter;
    @SerializedName("l")
    public String language_s;
    @SerializedName("s")
    public String sdk;

    public List_Available_Review() {
    }

    public String getAds_count() {
        return ads_count;
    }

    public String getCountry() {
        return country;
    }

    public String getFilter() {
        return filter;
    }

    public String getLanguage_s() {
        return language_s;
    }

    public String getSdk() {
        return sdk;
    }

    public void setAds_count(String ads_count) {
        this.ads_count = ads_count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setLanguage_s(String language_s) {
        this.language_s = language_s;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }
}
