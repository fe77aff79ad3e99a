/* Stand-in for the EasyPhotos library (com.huantansheng.easyphotos, not served here): the album's
 * answer, the chosen photos and their paths. */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
