/*
 * Describes one media file as a Serializable bean, storing path, name, size and dimensions as
 * given while normalizing duration and MIME type in their setters. setDuration is the only writer
 * of both durationV and duration, so the raw value and the TimeFormatter text always agree. Size
 * is kept twice as well, but through two separate setters, so the caller must keep size and sizeV
 * consistent.
 */
package com.sydevo.stitching.imageStitching.entity;

import android.text.TextUtils;

import com.sydevo.stitching.imageStitching.util.TimeFormatter;

import java.io.Serializable;

public class MediaModel implements Serializable {
    /**
     * 路径
     */
    private String path;
    /**
     * 名称
     */
    private String name;
    /**
     * 时长
     */
    private String duration;
    private long durationV;
    /**
     * 宽度
     */
    private int width;
    /**
     * 高度
     */
    private int height;
    /**
     * 类型
     */
    private String mimeType;
    /**
     * 大小
     */
    private String size;

    private long sizeV;
    public String getDuration() {
        return duration;
    }

    public long getDurationV() {
        return durationV;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public long getSizeV() {
        return sizeV;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(long duration) {
        this.durationV = duration;
        this.duration = TimeFormatter.formatDuration(duration);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Keeps only the part after the last slash, upper-cased: "image/jpeg" gives index 6 and
     * "JPEG". With no slash the index is 0 and the whole string is upper-cased; a slash at
     * position 0 gives index 1, which also fails the index > 1 test, so "/png" becomes "/PNG".
     * Null or empty becomes an empty string.
     */
    public void setMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            this.mimeType = "";
        } else {
            int index = mimeType.lastIndexOf("/") + 1;
            if (index > 1) {
                this.mimeType = mimeType.substring(index).toUpperCase();
            } else {
                this.mimeType = mimeType.toUpperCase();
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
