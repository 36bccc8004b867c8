/*
 * Gson model for one notification entry: a title, info text, an image reference and a language,
 * read from the keys t, i, ic and l. It also carries path_photo, an int kept beside the string
 * image reference.
 */
package com.prisavan.learnarabic.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class List_Notification{
    @SerializedName("t")
    private String title;
    @SerializedName("i")
    private String info;
    @SerializedName("ic")
    private String path_photo_class;
    @SerializedName("l")
    private String language;
    private int path_photo;

    public List_Notification() {
    }

    public String getInfo() {
        return info;
    }

    public String getLanguage() {
        return language;
    }

    public int getPath_photo() {
        return path_photo;
    }

    public String getPath_photo_class() {
        return path_photo_class;
    }

    public String getTitle() {
        return title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPath_photo(int path_photo) {
        this.path_photo = path_photo;
    }

    public void setPath_photo_class(String path_photo_class) {
        this.path_photo_class = path_photo_class;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
