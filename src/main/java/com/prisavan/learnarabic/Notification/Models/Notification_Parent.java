/*
 * Gson model for the notification payload. It holds a list of List_Notification entries (key l_n),
 * a version string (a_v) and an availability date-time kept as an unparsed string (n_t).
 */
package com.prisavan.learnarabic.Notification.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Notification_Parent {
    @SerializedName("l_n")
    private List<List_Notification> listNotifications;
    @SerializedName("a_v")
    private String app_version_block;
    @SerializedName("n_t")
    private String notification_datetime_available;

    public Notification_Parent() {
    }

    public String getApp_version_block() {
        return app_version_block;
    }

    public List<List_Notification> getListNotifications() {
        return listNotifications;
    }

    public String getNotification_datetime_available() {
        return notification_datetime_available;
    }

    /**
     * Writes app_version_block, but its name differs from the getter's, so search for this exact
     * name when tracing writes to the field.
     */
    public void setApp_version_a_vblock(String app_version_block) {
        this.app_version_block = app_version_block;
    }

    public void setListNotifications(List<List_Notification> listNotifications) {
        this.listNotifications = listNotifications;
    }

    public void setNotification_datetime_available(String notification_datetime_available) {
        this.notification_datetime_available = notification_datetime_available;
    }
}
