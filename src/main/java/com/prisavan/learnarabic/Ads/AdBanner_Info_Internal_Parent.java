/*
 * Holds a list of internal banner entries in list_group, with a getter and setter that store and
 * return it as given.
 */
package com.prisavan.learnarabic.Ads;

import java.util.List;

public class AdBanner_Info_Internal_Parent {
    List<AdBanner_Info_Internal> list_group;

    public List<AdBanner_Info_Internal> getList_group() {
        return list_group;
    }

    public void setList_group(List<AdBanner_Info_Internal> list_group) {
        this.list_group = list_group;
    }
}
