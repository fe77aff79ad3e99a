/* Stand-in for the EasyPhotos library (com.huantansheng.easyphotos, not served here): a picture,
 * held by its file path. */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
