/*
 * Gson model for a start-up response with four parts: an ExperimentInternal under "experiment", an
 * AdBanner_Info under "info", a CommentRecord under "check_response" and a list of
 * AdBanner_Info_Internal under "list_ads". The accessors return and store the references exactly
 * as given.
 */
package com.prisavan.learnarabic.Notification.Models;

import com.prisavan.learnarabic.Ads.AdBanner_Info;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;

import java.util.List;

import unnamed.ExperimentInternal;
import com.google.gson.annotations.SerializedName;
import unnamed.CommentRecord;

public class Splash_response_Start {
    @SerializedName("experiment")
    private ExperimentInternal experimentInternal;
    @SerializedName("info")
    private AdBanner_Info adBannerInfo;
    @SerializedName("check_response")
    private CommentRecord checkResponse;

    public AdBanner_Info getAdBannerInfo() {
        return adBannerInfo;
    }

    public CommentRecord getCheckResponse() {
        return checkResponse;
    }

    public ExperimentInternal getExperimentInternal() {
        return experimentInternal;
    }
    

    public List<AdBanner_Info_Internal> getList_ads() {
        return list_ads;
    }

    public void setAdBannerInfo(AdBanner_Info adBannerInfo) {
        this.adBannerInfo = adBannerInfo;
    }

    public void setCheckResponse(CommentRecord checkResponse) {
        this.checkResponse = checkResponse;
    }

    public void setExperimentInternal(ExperimentInternal experimentInternal) {
        this.experimentInternal = experimentInternal;
    }

    public void setList_ads(List<AdBanner_Info_Internal> list_ads) {
        this.list_ads = list_ads;
    }
    /**
     * Declared last and with package access, unlike the private fields above, so classes in the
     * same package can read it without the getter.
     */
    @SerializedName("list_ads")
    List<AdBanner_Info_Internal>list_ads;
}
