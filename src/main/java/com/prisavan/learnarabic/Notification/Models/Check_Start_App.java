/*
 * Plain Gson model for one JSON object with the keys count, custom, name, package, rate and
 * status. The two counters are ints and the rest are strings, and the getters and setters pass
 * values through unchanged.
 */
package com.prisavan.learnarabic.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class Check_Start_App {
    /**
     * If count or rate is absent from the JSON, that int stays 0; an absent string stays null.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("custom")
    private String custom;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key "package" is a Java keyword, so the field takes another name and the annotation
     * maps it back.
     */
    @SerializedName("package")
    private String package_name;
    @SerializedName("rate")
    private int rate;
    @SerializedName("status")
    private String status;

    public Check_Start_App() {
    }

    public int getCount() {
        return count;
    }

    public String getCustom() {
        return custom;
    }

    public String getName() {
        return name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public int getRate() {
        return rate;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
