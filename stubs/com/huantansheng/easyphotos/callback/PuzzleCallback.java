/* Stand-in for the EasyPhotos library (com.huantansheng.easyphotos, not served here): the puzzle's
 * answer, the new picture and its path. */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

public abstract class PuzzleCallback {

    public abstract void onResult(Photo photo, String path);
}
