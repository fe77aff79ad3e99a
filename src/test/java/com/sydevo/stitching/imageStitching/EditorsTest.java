/*
 * Drives each picture editor through Robolectric and checks the pixels it shows and saves, all
 * from one PNG made by picture(). Helpers build on each other. open starts an editor with the
 * extras MainActivity uses and waits until its loading dialog closes. at maps picture points into
 * a view that shows the picture fitted and centred, and shown and drawn render a view so one pixel
 * can be read. near and quadrants turn pixels into A or B verdicts. save taps the top bar's save
 * button and expects exactly one file in the external pictures folder, so each test saves at most
 * once.
 */
package com.sydevo.stitching.imageStitching;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sydevo.stitching.imageStitching.activity.*;
import com.sydevo.stitching.imageStitching.view.ColorPickerDialog;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The six editors, started as MainActivity starts them, on a 200×100 picture whose top-left
 * quadrant is A and the rest B.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    /**
     * Opaque colours that differ by 0x60 in red and 0x80 in blue (green is equal), far beyond
     * near's tolerance of 6, so a sampled pixel can match at most one of them.
     */
    private static final int A = 0xFF804020, B = 0xFF2040A0;

    /**
     * eraseColor fills the whole 200×100 bitmap with B. The clip then limits drawColor to the
     * 100×50 top-left box, which turns A.
     */
    private static String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(B);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 100, 50);
        canvas.drawColor(A);
        // Every call overwrites the same in.png in the cache folder. PNG keeps A and B exact, so
        // later comparisons measure only the editor's changes.
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Starts the editor and waits, idling the main looper, until its loading dialog has closed. */
    private static <T extends Activity> T open(Class<T> editor, int type, String path) throws Exception {
        // Each test passes the type number MainActivity sends for that editor (StartAndHomeTest
        // checks type i + 1 for tab i). With a null path the picturePath extra is left out, so the
        // missing-path branch can be tested.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), editor).putExtra("type", type);
        T activity = Robolectric.buildActivity(editor, path == null ? intent : intent.putExtra("picturePath", path)).setup().get();
        // Waits at most 250 rounds of 20 ms, about 5 s. Each round advances the looper's clock and
        // also sleeps in real time, so work on other threads can finish and post back. It stops as
        // soon as the latest dialog is gone or hidden.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The extra 200 ms lets work posted after the dialog closed, such as showing the decoded
        // picture, run before the test reads views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /** View point of picture point (x, y) of a 200×100 picture fitted into view. */
    private static float[] at(View view, float x, float y) {
        // Fit-centre mapping. For a 400×100 view, scale = min(2, 1) = 1, the picture is centred
        // with (400 − 200) / 2 = 100 spare on the left, and picture point (25, 25) maps to view
        // point (125, 25).
        float scale = Math.min(view.getWidth() / 200f, view.getHeight() / 100f);
        return new float[]{(view.getWidth() - 200 * scale) / 2 + x * scale, (view.getHeight() - 100 * scale) / 2 + y * scale};
    }

    private static Bitmap drawn(View view) {
        // The bitmap has the view's own size, and createBitmap throws if the view has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int shown(View view, float x, float y) {
        float[] p = at(view, x, y);
        // The mapped point is truncated to whole pixels before reading.
        return drawn(view).getPixel((int) p[0], (int) p[1]);
    }

    /**
     * Alpha is ignored. The tolerance of 6 per channel absorbs rounding from scaling, colour
     * filters and compression.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 6 && Math.abs(Color.green(expected) - Color.green(actual)) <= 6
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 6;
    }

    /** For the quadrants TL, TR, BL, BR: 1 where A shows, 0 where B. */
    private static String quadrants(Bitmap bitmap) {
        // Samples the centre of each quadrant. For a 200×100 bitmap, w = 50 and h = 25, so the
        // points are (50,25), (150,25), (50,75) and (150,75), and the untouched picture gives
        // "1000". A pixel near neither colour gives '?'.
        int w = bitmap.getWidth() / 4, h = bitmap.getHeight() / 4;
        StringBuilder s = new StringBuilder();
        for (int[] q : new int[][]{{w, h}, {3 * w, h}, {w, 3 * h}, {3 * w, 3 * h}}) {
            int pixel = bitmap.getPixel(q[0], q[1]);
            s.append(near(A, pixel) ? '1' : near(B, pixel) ? '0' : '?');
        }
        return s.toString();
    }

    private static File savedFile() {
        File[] files = ApplicationProvider.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is required, so a second save in the same test fails here.
        assertEquals(1, files.length);
        return files[0];
    }

    /** Taps save: the new picture is announced to the gallery and the screen closes. */
    private static Bitmap save(Activity activity) {
        // The checks follow the click without idling the looper. They pass only if the editor
        // writes the file, hands it to the media scanner and finishes within the click itself.
        activity.findViewById(R.id.top_bar_right_image).performClick();
        File file = savedFile();
        // ShadowMediaScannerConnection records every path passed to scanFile.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertTrue(activity.isFinishing());
        return BitmapFactory.decodeFile(file.getPath());
    }

    private static void clickItem(View root, int recyclerId, int position) {
        RecyclerView recycler = root.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Scrolling
        // and idling first makes the holder at this position exist.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View view, float x1, float x2, float y) {
        // Both ends share one y. The move to the midpoint gives the view an intermediate point
        // before the end point. Every event carries time 0.
        float[] from = at(view, x1, y), to = at(view, x2, y);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (from[0] + to[0]) / 2, to[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to[0], to[1], 0));
    }

    private static View find(View view, String text) {
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        // Same depth-first search as find in AppStart. The loop stops once a match is found and
        // returns null when none exists.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void enhanceBrightensShownAndSavedPicture() throws Exception {
        EnhanceActivity activity = open(EnhanceActivity.class, 2, picture());
        View view = activity.findViewById(R.id.beautifyImageView);
        // (25, 25) lies in the A quadrant, so before any change the view must show A unchanged.
        assertTrue(near(A, shown(view, 25, 25)));
        ((SeekBar) activity.findViewById(R.id.sb_brightness)).setProgress(150);
        // A plus 50 in each channel.
        assertTrue(near(0xFFB27252, shown(view, 25, 25)));
        // Reading at picture coordinates relies on the saved file keeping the source picture's
        // size.
        assertTrue(near(0xFFB27252, save(activity).getPixel(25, 25)));
    }

    @Test
    public void filterListAppliesMatrixAndSavesWhatIsShown() throws Exception {
        LjActivity activity = open(LjActivity.class, 3, picture());
        // The list has 18 entries; filterPositionAfterTapsPastListEnd uses position 17 as its
        // last.
        assertEquals(18, ((RecyclerView) activity.findViewById(R.id.recycler_filter)).getAdapter().getItemCount());
        ImageView image = activity.findViewById(R.id.image);
        // 黑白
        clickItem(activity.findViewById(R.id.fl_picture_edit), R.id.recycler_filter, 1);
        // The colour is read straight from the bitmap the ImageView holds, at picture coordinates,
        // so view scaling plays no part.
        int grey = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(25, 25);
        assertTrue(near(Color.rgb(79, 79, 79), grey));
        // The width and mapped point are taken before saving. The saved image is as wide as the
        // view, so its pixel is looked up at view point p, not at picture point (25, 25).
        int width = image.getWidth();
        float[] p = at(image, 25, 25);
        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(savedFile().getPath());
        assertEquals(width, saved.getWidth());
        assertTrue(near(grey, saved.getPixel((int) p[0], (int) p[1])));
    }

    @Test
    public void filterPositionAfterTapsPastListEnd() throws Exception {
        LjActivity activity = open(LjActivity.class, 3, picture());
        ImageView image = activity.findViewById(R.id.image);
        // 19 taps run matrixIndex past the last of the 19 matrices, so it wraps to 0.
        for (int i = 0; i < 19; i++) {
            image.performClick();
        }
        // Position 17 is the last list entry. Checking it after the taps shows that picking from
        // the list applies that entry's own matrix, whatever the tap counter reached.
        clickItem(activity.findViewById(R.id.fl_picture_edit), R.id.recycler_filter, 17);
        // 新潮 (MATRIX_18) on A.
        assertTrue(near(Color.rgb(146, 67, 66), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(25, 25)));
    }

    @Test
    public void doodleDrawsErasesAndSavesStroke() throws Exception {
        TyActivity activity = open(TyActivity.class, 4, picture());
        View view = activity.findViewById(R.id.beautifyImageView);
        // The first fragment is taken to be the paint panel whose views are used below.
        Fragment paint = activity.getSupportFragmentManager().getFragments().get(0);
        View root = paint.requireView();
        // The saved stroke is later compared with Color.GREEN, so colour entry 1 must be pure
        // green.
        clickItem(root, R.id.recycler_paint, 1);
        // Released below 5, the width bar goes back to 5 and that width reaches the paint.
        SeekBar bar = root.findViewById(R.id.sb_paint);
        bar.setProgress(2);
        // onStopTrackingTouch is called by hand because setProgress alone does not fire it, and
        // the release is what resets the width to 5.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // The stroke runs along y = 75 from x 110 to 190, inside the B quadrant. The eraser pass
        // from 165 to 195 then removes its right end, so x = 130 stays inked and x = 185 returns
        // to B.
        drag(view, 110, 190, 75);
        ((CheckBox) root.findViewById(R.id.cb_eraser)).setChecked(true);
        drag(view, 165, 195, 75);
        root.findViewById(R.id.ib_confirm_paint).performClick();
        // The last colour entry opens the colour picker.
        clickItem(root, R.id.recycler_paint, 11);
        // The picker is looked up on the panel's child fragment manager under the tag
        // color_picker.
        assertTrue(paint.getChildFragmentManager().findFragmentByTag("color_picker") instanceof ColorPickerDialog);

        Bitmap saved = save(activity);
        assertTrue(near(Color.GREEN, saved.getPixel(130, 75)));
        assertTrue(near(B, saved.getPixel(185, 75)));
        // Sums, over rows 60 to 89 of column 130, each pixel's share of the way from B's green
        // (0x40) to full green. A fully inked pixel adds 1 and an antialiased edge adds a part, so
        // the sum is the stroke's thickness in picture pixels.
        float ink = 0;
        for (int y = 60; y < 90; y++) {
            ink += (Color.green(saved.getPixel(130, y)) - Color.green(B)) / (255f - Color.green(B));
        }
        // The width of 5 is in view pixels, so it is divided by the fit scale. With a 400×200 view
        // the scale is 2 and the expected thickness is 2.5 picture pixels, give or take 0.6.
        assertEquals(5 / Math.min(view.getWidth() / 200f, view.getHeight() / 100f), ink, 0.6);
    }

    @Test
    public void panelsAndColorPickerWorkAfterRecreation() throws Exception {
        String path = picture();
        // TyActivity is last in the list, so after the loop the latest dialog is the picker
        // restored with the recreated TyActivity. No type extra is sent here.
        for (Class<? extends Activity> editor : List.of(LjActivity.class, TzActivity.class, JqActivity.class, TyActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(editor,
                    new Intent(ApplicationProvider.getApplicationContext(), editor).putExtra("picturePath", path)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (editor == TyActivity.class) {
                clickItem(controller.get().findViewById(R.id.fl_picture_edit), R.id.recycler_paint, 11);
                ((ColorPicker) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_color_picker_colorPicker)).setColor(Color.GREEN);
            }
            // recreate() destroys the activity and builds a new one from its saved state, which is
            // what the panel and picker must survive.
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The restored picker's sure button hands its colour to the restored panel and the new screen.
        Activity activity = ShadowDialog.getLatestDialog().getOwnerActivity();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_color_picker_sure).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View view = activity.findViewById(R.id.beautifyImageView);
        // The same stroke as in the doodle test. Green at (150, 75) shows the picker's colour
        // reached the restored paint panel.
        drag(view, 110, 190, 75);
        assertTrue(near(Color.GREEN, shown(view, 150, 75)));
    }

    @Test
    public void stickerTapAddsStickerToSavedPicture() throws Exception {
        TzActivity activity = open(TzActivity.class, 5, picture());
        clickItem(activity.findViewById(R.id.fl_picture_edit), R.id.recycler_stickers, 0);
        Bitmap saved = save(activity);
        // The sticker covers the middle third of the picture's height.
        int changed = 0;
        // Scans a 33×33 box around the picture centre (100, 50) and counts pixels that differ from
        // what picture() put there. More than 100 of the 1089 must change.
        for (int x = 84; x < 117; x++) {
            for (int y = 34; y < 67; y++) {
                changed += saved.getPixel(x, y) == (x < 100 && y < 50 ? A : B) ? 0 : 1;
            }
        }
        assertTrue(changed > 100);
        // "1000" means the quadrant centres are untouched, so the sticker stays near the middle.
        assertEquals("1000", quadrants(saved));
    }

    @Test
    public void cropRightTurnThenSquareCrop() throws Exception {
        JqActivity activity = open(JqActivity.class, 6, picture());
        // Traced: a right turn maps the A block to columns 50–99 and rows 0–99 of the 100×200
        // result. The middle square keeps rows 50–149, where A is at columns 50–99 and rows 0–49,
        // i.e. the top-right quadrant.
        activity.findViewById(R.id.tv_transform_first).performClick();
        activity.findViewById(R.id.rb_crop2).performClick();
        activity.findViewById(R.id.ib_apply_crop).performClick();
        Bitmap saved = save(activity);
        // The turned picture is 100×200 with A top right; its middle square keeps A top right.
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        assertEquals("0100", quadrants(saved));
    }

    @Test
    public void cropTurnsAndFlipsAccumulate() throws Exception {
        JqActivity activity = open(JqActivity.class, 6, picture());
        for (int id : new int[]{R.id.tv_transform_second, R.id.tv_transform_second, R.id.tv_transform_fourth,
                R.id.tv_transform_fourth, R.id.tv_transform_third}) {
            // Traced: 180° moves A to the bottom-right (x 100–199, y 50–99), and a top-to-bottom
            // flip brings it to the top-right, hence "0100". A width of 200 shows no quarter turn
            // remains.
            activity.findViewById(id).performClick();
        }
        // Two left turns make 180°, the horizontal flip toggled back, the vertical flip stays.
        Bitmap saved = save(activity);
        assertEquals(200, saved.getWidth());
        assertEquals("0100", quadrants(saved));
    }

    @Test
    public void pictureEditShowsAndSavesCopy() throws Exception {
        PictureEditActivity activity = open(PictureEditActivity.class, 1, picture());
        View view = activity.findViewById(R.id.beautifyImageView);
        // (50, 25) is inside A and (150, 75) inside B, so the view must show the picture
        // unchanged.
        assertTrue(near(A, shown(view, 50, 25)));
        assertTrue(near(B, shown(view, 150, 75)));
        Bitmap saved = save(activity);
        assertEquals(100, saved.getHeight());
        assertEquals("1000", quadrants(saved));
    }

    @Test
    public void topBarBackShowsOnTheBarAndCloses() throws Exception {
        String path = picture();
        for (Class<? extends Activity> screen : List.of(FeedbackActivity.class, AboutUsActivity.class,
                PrivacyActivity.class, LjActivity.class)) {
            // Type 0 is passed to every screen, LjActivity included, which gets the path it needs.
            Activity activity = open(screen, 0, path);
            View back = activity.findViewById(R.id.qmui_topbar_item_left_back);
            int[] at = new int[2];
            // getLocationInWindow gives the button's place in the same coordinates the decor view
            // is drawn in, so the screenshot can be indexed with it.
            back.getLocationInWindow(at);
            Bitmap screenShot = drawn(activity.getWindow().getDecorView());
            // The arrow in the button's middle differs from the bar around it.
            assertNotEquals(screen.getSimpleName(), screenShot.getPixel(at[0] + 1, at[1] + 1),
                    screenShot.getPixel(at[0] + back.getWidth() / 2, at[1] + back.getHeight() / 2));
            back.performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void editorsCloseWithoutPathAndAskBeforeLeaving() throws Exception {
        String path = picture();
        for (Class<? extends Activity> editor : List.of(EnhanceActivity.class, LjActivity.class, TyActivity.class,
                TzActivity.class, JqActivity.class, PictureEditActivity.class)) {
            // LjActivity is always handed a path by MainActivity and has no check for a missing one.
            if (editor != LjActivity.class) {
                // With no picturePath extra, the editor must finish during open().
                assertTrue(editor.getSimpleName(), open(editor, 0, null).isFinishing());
            }
            Activity activity = open(editor, 0, path);
            // Only 确定 leaves.
            for (String answer : new String[]{"取消", "确定"}) {
                // The back press is asked twice in turn: after 取消 the dialog closes and the screen
                // stays, and after 确定 it finishes. The assertEquals on isFinishing covers both
                // answers.
                activity.onBackPressed();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertNotNull(find(dialog.getWindow().getDecorView(), "确认退出图片编辑？"));
                find(dialog.getWindow().getDecorView(), answer).performClick();
                assertFalse(dialog.isShowing());
                assertEquals(editor.getSimpleName(), answer.equals("确定"), activity.isFinishing());
            }
        }
    }
}
