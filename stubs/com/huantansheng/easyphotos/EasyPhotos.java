/* Stand-in for the EasyPhotos library (com.huantansheng.easyphotos, not served here): the album
 * (the system picker, see AlbumBuilder) and the puzzle, which stacks the photos top to bottom,
 * each scaled to the screen's width, into one new picture file. */
package com.huantansheng.easyphotos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotos {

    /**
     * The system picker shows no camera and draws its own thumbnails, so isShowCamera and
     * imageEngine are not used.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    /**
     * Loads the photos through imageEngine on a worker thread and answers on the main thread.
     * There is no puzzle screen, so replaceCustom is not used.
     */
    public static void startPuzzleWithPhotos(FragmentActivity activity, ArrayList<Photo> photos, boolean replaceCustom,
                                             ImageEngine imageEngine, PuzzleCallback callback) {
        new Thread(() -> {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            List<Bitmap> bitmaps = new ArrayList<>();
            int height = 0;
            try {
                for (Photo photo : photos) {
                    Bitmap bitmap = imageEngine.getCacheBitmap(activity, photo.path, width, width);
                    int scaledHeight = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
                    bitmaps.add(Bitmap.createScaledBitmap(bitmap, width, scaledHeight, true));
                    height += scaledHeight;
                }
                Bitmap puzzle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(puzzle);
                int top = 0;
                for (Bitmap bitmap : bitmaps) {
                    canvas.drawBitmap(bitmap, 0, top, null);
                    top += bitmap.getHeight();
                }
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = activity.getFilesDir();
                }
                File file = new File(dir, "puzzle_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    puzzle.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                String path = file.getAbsolutePath();
                activity.runOnUiThread(() -> callback.onResult(new Photo(path), path));
            } catch (Exception e) {
                Log.e("EasyPhotos", "puzzle failed", e);
            }
        }).start();
    }
}
