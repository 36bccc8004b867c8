/*
 * Holds one Gson-decoded payload, with each field bound to the short JSON key in its annotation: a
 * version string, a list of List_Available_Review entries, a message string and a rating type. The
 * getters and setters do no checking.
 */
package com.prisavan.learnarabic.Notification.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Available_Review {
    @SerializedName("a_v")
    private String app_version_block;
    @SerializedName("l_a_r")
    List<List_Available_Review>list_available_review;
    @SerializedName("f_r_m")
    String rating_messages;
    @SerializedName("f_r_t")
    String rating_type="face";

    public Available_Review() {
    }

    public String getApp_version_block() {
        return app_version_block;
    }

    public List<List_Available_Review> getList_available_review() {
        return list_available_review;
    }

    public String getRating_messages() {
        return rating_messages;
    }

    public String getRating_type() {
        return rating_type;
    }

    public void setApp_version_block(String app_version_block) {
        this.app_version_block = app_version_block;
    }

    public void setList_available_review(List<List_Available_Review> list_available_review) {
        this.list_available_review = list_available_review;
    }

    public void setRating_messages(String rating_messages) {
        this.rating_messages = rating_messages;
    }

    public void setRating_type(String rating_type) {
        this.rating_type = rating_type;
    }
}
