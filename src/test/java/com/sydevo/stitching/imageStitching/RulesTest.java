/*
 * Pins rules that need no screen: which path PictureUtils.getPath picks from a LocalMedia as more
 * of its fields are filled, and how MediaModel and TimeFormatter format mime types and durations.
 * Each assertion builds on the state left by the one before it, so the order of the setters
 * matters.
 */
package com.sydevo.stitching.imageStitching;

import com.luck.picture.lib.entity.LocalMedia;
import com.sydevo.stitching.imageStitching.entity.MediaModel;
import com.sydevo.stitching.imageStitching.util.PictureUtils;
import com.sydevo.stitching.imageStitching.util.TimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The rules the picker results and media entries rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void pictureUtilsPrefersCutThenCompressedThenCopyThenRealPath() {
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/1");
        assertEquals("content://media/1", PictureUtils.getPath(media));
        // The real path overrides the plain path, and the next step shows the Android Q copy
        // overrides both.
        media.setRealPath("/real.jpg");
        assertEquals("/real.jpg", PictureUtils.getPath(media));
        media.setAndroidQToPath("/q.jpg");
        assertEquals("/q.jpg", PictureUtils.getPath(media));
        // A compress path alone is ignored; setCompressed(true) is what makes it win over the
        // copy.
        media.setCompressPath("/compress.jpg");
        assertEquals("/q.jpg", PictureUtils.getPath(media));
        media.setCompressed(true);
        assertEquals("/compress.jpg", PictureUtils.getPath(media));
        // The cut flag without a cut path falls back to the compress path. Once both are set the
        // cut path wins, and clearing the flag returns to the compress path.
        media.setCut(true);
        assertEquals("/compress.jpg", PictureUtils.getPath(media));
        media.setCutPath("/cut.jpg");
        assertEquals("/cut.jpg", PictureUtils.getPath(media));
        media.setCut(false);
        assertEquals("/compress.jpg", PictureUtils.getPath(media));
    }

    @Test
    public void mimeTypeAndDurationFormatting() {
        MediaModel model = new MediaModel();
        model.setMimeType("image/jpeg");
        // "image/jpeg" loses its prefix and is upper-cased, while a bare leading "/" is kept
        // ("/png" gives "/PNG"), and null gives an empty string.
        assertEquals("JPEG", model.getMimeType());
        model.setMimeType("png");
        assertEquals("PNG", model.getMimeType());
        model.setMimeType("/png");
        assertEquals("/PNG", model.getMimeType());
        model.setMimeType(null);
        assertEquals("", model.getMimeType());
        // 125999 ms is 125 whole seconds, shown as "02:05", so the milliseconds are dropped, not
        // rounded. 3600000 ms gives "60:00": minutes do not roll over into hours.
        assertEquals("02:05", TimeFormatter.formatDuration(125999));
        assertEquals("60:00", TimeFormatter.formatDuration(3600000));
        model.setDuration(59999);
        assertEquals("00:59", model.getDuration());
        // getDuration returns the formatted text and getDurationV the raw milliseconds.
        assertEquals(59999, model.getDurationV());
    }
}
