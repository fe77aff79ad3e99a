/* Stand-in for the EasyPhotos library (com.huantansheng.easyphotos, not served here): the album,
 * here the system picker reached through the activity's result registry. Each chosen picture is
 * copied into the app's cache; at most setCount pictures are kept. */
package com.huantansheng.easyphotos.builder;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {

    private final FragmentActivity activity;
    private int count = 1;
    private ActivityResultLauncher<String> launcher;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    /**
     * The system picker has no puzzle menu to show or hide.
     */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /**
     * A cancelled pick (no pictures) gives no answer.
     */
    public void start(SelectCallback callback) {
        launcher = activity.getActivityResultRegistry().register("EasyPhotos.album",
                new ActivityResultContracts.GetMultipleContents(), uris -> {
                    launcher.unregister();
                    if (uris.isEmpty()) {
                        return;
                    }
                    ArrayList<Photo> photos = new ArrayList<>();
                    ArrayList<String> paths = new ArrayList<>();
                    List<Uri> kept = uris.subList(0, Math.min(count, uris.size()));
                    for (int i = 0; i < kept.size(); i++) {
                        String path = copyToCache(kept.get(i), i);
                        photos.add(new Photo(path));
                        paths.add(path);
                    }
                    callback.onResult(photos, paths, false);
                });
        launcher.launch("image/*");
    }

    private String copyToCache(Uri uri, int index) {
        File file = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }
}
