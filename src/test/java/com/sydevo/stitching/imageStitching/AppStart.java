/*
 * Runs the app's real launch path under Robolectric and saves whichever screen it ends on, so a
 * person can look at it; nothing is asserted. The privacy dialog is answered first so that
 * StartActivity goes on to start another screen. Each started activity is then built from the very
 * Intent that launched it, so its extras travel along. When the newest activity starts nothing
 * more, its decor view is drawn into a bitmap of the same size and written as a PNG.
 */
package com.sydevo.stitching.imageStitching;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sydevo.stitching.imageStitching.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn test -Pstart): Robolectric hosts the app from its launcher, StartActivity. It
 * agrees to the privacy dialog, follows each started screen until one stays open, prints that
 * screen and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() drives the activity through create, start, resume and visible, so a dialog shown
        // during creation is already the latest one when it is read on the next line.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // When no dialog is showing, the click is skipped and the loop below follows whatever
        // StartActivity started by itself. When it shows, it must hold a TextView whose text is
        // exactly 同意, or find returns null.
        if (privacy != null && privacy.isShowing()) {
            find(privacy.getWindow().getDecorView(), "同意").performClick();
        }
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once. Only the newest activity's shadow is asked, and the loop ends when that activity
        // starts nothing during its own setup.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // The target class is loaded by name from the intent's component; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        // The last screen may have no view with this id; the activity's own title is printed
        // instead.
        QMUITopBarLayout topBar = activity.findViewById(R.id.topBar);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", title: "
                + (topBar != null ? topBar.getTitleView().getText() : activity.getTitle()));
        // createBitmap throws if the decor view has zero width or height, so the view must already
        // be laid out by setup().
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text matches exactly.
     * contentEquals compares characters, so styled or spanned text also matches; null when nothing
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
