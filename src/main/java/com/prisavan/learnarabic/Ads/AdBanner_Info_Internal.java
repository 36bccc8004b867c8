/*
 * Describes one internal banner entry, mapped by Gson from JSON: id, status, size, a URL and an
 * external web URL, a content path and an activity name. Two fields take JSON keys unlike their
 * names, and pathThumbnail has no annotation, so a Gson mapping of it uses the field name itself.
 */
package com.prisavan.learnarabic.Ads;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdBanner_Info_Internal implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private boolean status;
    @SerializedName("ads_size")
    private String ads_size;
    @SerializedName("ads_url")
    private String ads_url;
    /**
     * Filled from the JSON key ads_url_external, not from a key matching the field name.
     */
    @SerializedName("ads_url_external")
    private String ads_url_external_web;
    /**
     * Filled from the JSON key ad_units, so content_path holds whatever that key carries.
     */
    @SerializedName("ad_units")
    private String content_path;
    @SerializedName("activity_name")
    private String activity_name;
    public boolean isStatus() {
        return status;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }
    /**
     * Declared among the accessors; unlike the other fields it carries no SerializedName, so any
     * JSON mapping uses the name pathThumbnail.
     */
    private String pathThumbnail;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getAds_size() {
        return ads_size;
    }
    public void setAds_size(String ads_size) {
        this.ads_size = ads_size;
    }
    public String getAds_url() {
        return ads_url;
    }
    public void setAds_url(String ads_url) {
        this.ads_url = ads_url;
    }
    public String getContent_path() {
        return content_path;
    }
    public void setContent_path(String content_path) {
        this.content_path = content_path;
    }
    public String getActivity_name() {
        return activity_name;
    }
    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }
    public String getPathThumbnail() {
        return pathThumbnail;
    }
    public void setPathThumbnail(String pathThumbnail) {
        this.pathThumbnail = pathThumbnail;
    }
    public String getAds_url_external_web() {
        return ads_url_external_web;
    }
    public void setAds_url_external_web(String ads_url_external_web) {
        this.ads_url_external_web = ads_url_external_web;
    }
}
