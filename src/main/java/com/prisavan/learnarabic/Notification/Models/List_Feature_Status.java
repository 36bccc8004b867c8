/*
 * Gson model pairing a feature name (key "f_n") with its status string (key "f_s"). It declares no
 * constructor, so only the implicit default one exists.
 */
package com.prisavan.learnarabic.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class List_Feature_Status{
    @SerializedName("f_s")
    private String status;
    @SerializedName("f_n")
    private String name_feature;

    public String getName_feature() {
        return name_feature;
    }

    public String getStatus() {
        return status;
    }

    public void setName_feature(String name_feature) {
        this.name_feature = name_feature;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
