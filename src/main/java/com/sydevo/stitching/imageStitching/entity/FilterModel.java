/*
 * Bundles a name, an int icon id and an ImageFilterTools.FilterType into one mutable object: the
 * constructor sets all three and each has a plain getter and setter. No field is checked, so a
 * null name or filter type is kept as given.
 */
package com.sydevo.stitching.imageStitching.entity;

import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;

public class FilterModel {
    private String name;
    private int iconId;
    private ImageFilterTools.FilterType filterType;
    public FilterModel(String name, int iconId, ImageFilterTools.FilterType filterType) {
        this.name = name;
        this.iconId = iconId;
        this.filterType = filterType;
    }

    public ImageFilterTools.FilterType getFilterType() {
        return filterType;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public void setFilterType(ImageFilterTools.FilterType filterType) {
        this.filterType = filterType;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
