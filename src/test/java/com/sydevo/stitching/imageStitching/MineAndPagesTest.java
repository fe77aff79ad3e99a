/*
 * Checks the Mine screen's rows and the pages they lead to: feedback, about, and the HTML pages
 * shown by PrivacyActivity. Through @Config, JsLog replaces Robolectric's WebView shadow for this
 * class, so every script passed to evaluateJavascript lands in one static list. The privacy test
 * clears that list for each case before firing onPageFinished, then reads its first three entries.
 */
package com.sydevo.stitching.imageStitching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sydevo.stitching.imageStitching.activity.AboutUsActivity;
import com.sydevo.stitching.imageStitching.activity.FeedbackActivity;
import com.sydevo.stitching.imageStitching.activity.MineActivity;
import com.sydevo.stitching.imageStitching.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-14: the Mine screen and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MineAndPagesTest.JsLog.class)
public class MineAndPagesTest {

    /** Keeps every script the page is given (ShadowWebView only keeps the last). */
    @Implements(WebView.class)
    public static class JsLog extends ShadowWebView {
        /**
         * Shared by all WebView instances and never emptied by the shadow itself, so only what
         * follows a clear() belongs to one page.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling super keeps ShadowWebView's own record of the latest script.
            super.evaluateJavascript(script, callback);
        }
    }

    private static String title(Activity activity) {
        // Assumes the screen has a QMUITopBarLayout with id topBar; the cast or the call fails
        // otherwise.
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        RecyclerView recycler = mine.findViewById(R.id.recycler_mine);
        if (recycler.getChildCount() == 0) {
            // Raw ints passed as MeasureSpecs carry mode UNSPECIFIED with sizes 1080 and 1920. The
            // layout that follows gives the list a box large enough to bind holders for rows 0 to
            // 3.
            recycler.measure(1080, 1920);
            recycler.layout(0, 0, 1080, 1920);
        }
        Class<?>[] screens = {FeedbackActivity.class, PrivacyActivity.class, AboutUsActivity.class, PrivacyActivity.class};
        // -1 is also getIntExtra's default, so rows 0 and 2 pass when the intent has no type
        // extra. Rows 1 and 3 both open PrivacyActivity and differ only by type 0 and 1.
        int[] types = {-1, 0, -1, 1};
        for (int row = 0; row < 4; row++) {
            recycler.findViewHolderForAdapterPosition(row).itemView.performClick();
            // Each intent is removed as it is read, so every row's click is checked against its
            // own start.
            Intent next = shadowOf(mine).getNextStartedActivity();
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
            assertEquals(types[row], next.getIntExtra("type", -1));
        }
    }

    @Test
    public void feedbackSubmitThanksAndCloses() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutUsShowsIconAndVersion() throws Exception {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        ImageView icon = about.findViewById(R.id.iv_app_icon);
        // The icon is set some time after setup. The loop polls up to 250 × 20 ms of real time,
        // running the looper each round.
        for (int i = 0; i < 250 && icon.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The bundled icon's own margin is transparent, so its rounded corners leave no mark to check.
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // >>> 24 takes the alpha byte without sign, so 255 means the icon's centre is fully
        // opaque.
        assertEquals(255, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) >>> 24);
    }

    @Test
    public void privacyTypePicksPageAndFillsIt() throws Exception {
        // Each case lists a type, the title it must show and the asset it must load. Type 2 is not
        // reachable from the Mine rows.
        Object[][] cases = {{0, "隐私政策", "privacy_policy.html"}, {2, "购买须知", "vip.html"}, {1, "用户协议", "user_agreement.html"}};
        for (Object[] c : cases) {
            Activity page = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent().putExtra("type", (int) c[0])).setup().get();
            assertEquals(c[1], title(page));
            WebView webView = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + c[2], shadowOf(webView).getLastLoadedUrl());
            JsLog.scripts.clear();
            // Robolectric loads no page, so onPageFinished is called by hand to make the activity
            // run its scripts.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
            // The first two scripts are pinned exactly and in order. The third is checked only by
            // its prefix, because its argument is not fixed here.
            assertEquals(Arrays.asList("setCompany('" + page.getString(R.string.companyname) + "')",
                    "textModify('" + page.getString(R.string.app_name) + "')"), JsLog.scripts.subList(0, 2));
            assertTrue(JsLog.scripts.get(2).startsWith("setQQ('"));
            try (InputStream in = page.getAssets().open((String) c[2])) {
                // The \A delimiter makes the whole stream one token, so next() returns the entire
                // HTML file.
                String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                for (String f : new String[]{"setCompany(", "textModify(", "setQQ("}) {
                    // Each function the activity calls must be defined in the page, or the scripts
                    // would call nothing.
                    assertTrue(c[2] + " lacks " + f, html.contains("function " + f));
                }
            }
        }
    }
}
