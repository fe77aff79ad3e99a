/*
 * Follows the app from first start through the home screens: the consent dialog and whether it is
 * remembered, LauncherActivity handing on to MainActivity, and the six home tabs with their
 * banners and picker-to-editor hand-off. It also covers the stitch tab joining picked pictures,
 * the older MainActivity2 home and what App sets up. next() both removes and checks the next
 * started intent, so its calls must follow the order in which a screen starts activities.
 * picture() writes a one-colour PNG to the cache folder for use as picker input.
 */
package com.sydevo.stitching.imageStitching;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.sydevo.stitching.imageStitching.activity.*;
import com.sydevo.stitching.imageStitching.activity.LauncherActivity;
import com.sydevo.stitching.imageStitching.ads.*;
import com.sydevo.stitching.imageStitching.entity.*;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.*;

import okhttp3.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @Test
    public void startShowsConsentOnceAndItsLinks() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_message)).getText();
        // The consent message must hold exactly two clickable spans. Span 0 opens PrivacyActivity
        // with type 0 and span 1 with type 1.
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int type = 0; type < 2; type++) {
            // onClick is given a null view, so the spans must not use their view argument.
            links[type].onClick(null);
            assertEquals(type, next(start, PrivacyActivity.class).getIntExtra("type", -1));
        }
        // Disagreeing finishes the start screen and starts nothing.
        dialog.findViewById(R.id.tv_privacy_disagree).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());

        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue("refusing is not remembered", dialog.isShowing());
        dialog.findViewById(R.id.tv_privacy_agree).performClick();
        assertTrue(start.isFinishing());
        // The launcher is built from the intent StartActivity sent, then must start MainActivity
        // and finish.
        Activity l = Robolectric.buildActivity(LauncherActivity.class, next(start, LauncherActivity.class)).setup().get();
        next(l, MainActivity.class);
        assertTrue(l.isFinishing());

        // After agreeing, a third start must show no new dialog and go straight to
        // LauncherActivity, so the agreement persists within this test.
        int shown = ShadowDialog.getShownDialogs().size();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        next(start, LauncherActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void homeTabsBannersEditorsMineAndAd() throws Exception {
        // The ad switches are static, so they are set here explicitly rather than relying on
        // another test's state.
        AdConfig.isShowAd = true;
        AdConfig.adDisable = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabLayout tabs = tabs(main);
        ViewPager pager = main.findViewById(R.id.pager_watermark);
        String[] banners = {"pt", "tj", "lj", "ty", "tz", "jq"};
        Class<?>[] editors = {null, EnhanceActivity.class, LjActivity.class, TyActivity.class, TzActivity.class, JqActivity.class};
        String path = picture(main, "pick.png", 60, 40, Color.RED).getAbsolutePath();
        for (int i = 0; i < 6; i++) {
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            BannerAdapter<?, ?> adapter = ((Banner) page.getView().findViewById(R.id.banner)).getAdapter();
            assertEquals(3, adapter.getRealCount());
            for (int j = 0; j < 3; j++) {
                // Each tab's banner must show banner_<key>1 to banner_<key>3 in order, with keys
                // pt, tj, lj, ty, tz, jq for tabs 0 to 5.
                assertEquals(main.getResources().getIdentifier("banner_" + banners[i] + (j + 1), "drawable", main.getPackageName()),
                        ((DataBean) adapter.getData(j)).imageRes);
            }
            // Tab 0 is skipped for the hand-off because its button opens the system chooser
            // instead, as stitchTabJoinsPickedPictures checks.
            if (i == 0) continue;
            tabs.getTabAt(i).select();
            // The picker library records click times in this static field, and the button is
            // clicked in quick succession here, so the field is zeroed before each click.
            ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
            main.findViewById(R.id.tpbj).performClick();
            assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            // Calling the static result listener stands in for a pick in the library's screen. The
            // editor for tab i must then receive the path and type i + 1.
            PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
            Intent editor = next(main, editors[i]);
            assertEquals(path, editor.getStringExtra("picturePath"));
            assertEquals(i + 1, editor.getIntExtra("type", 0));
        }

        main.findViewById(R.id.mime).performClick();
        next(main, MineActivity.class);

        ViewGroup bannerView = main.findViewById(R.id.bannerView);
        // With ads on, the banner slot holds a single view labelled 广告. Choosing the first dislike
        // reason must close the dialog and empty the slot.
        assertEquals(1, bannerView.getChildCount());
        assertEquals("广告", ((TextView) bannerView.getChildAt(0)).getText().toString());
        bannerView.getChildAt(0).performClick();
        DislikeDialog dislike = (DislikeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dislike.isShowing());
        ((ListView) dislike.findViewById(R.id.lv_dislike_custom)).performItemClick(null, 0, 0);
        assertFalse(dislike.isShowing());
        assertEquals(0, bannerView.getChildCount());
    }

    @Test
    public void stitchTabJoinsPickedPictures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tpbj).performClick();
        // The stitch tab asks for content with startActivityForResult. The answer is delivered as
        // ClipData holding a 200×100 red picture followed by a 100×100 blue one.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Uri red = Uri.fromFile(picture(main, "a.png", 200, 100, Color.RED));
        Uri blue = Uri.fromFile(picture(main, "b.png", 100, 100, Color.BLUE));
        ClipData clip = ClipData.newRawUri(null, red);
        clip.addItem(new ClipData.Item(blue));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Reads the private field selectedPictures and polls up to 5 s of real time, because the
        // joined picture is built off the main thread.
        List<Photo> selected = ReflectionHelpers.getField(main, "selectedPictures");
        for (long end = System.currentTimeMillis() + 5000; selected.isEmpty() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(1, selected.size());
        Bitmap puzzle = BitmapFactory.decodeFile(selected.get(0).path);
        // Each picture is scaled to the screen width: red becomes width × width/2 and blue width ×
        // width, stacked, so the height is width/2 + width within 2 pixels.
        int width = main.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, puzzle.getWidth());
        assertEquals(width / 2 + width, puzzle.getHeight(), 2);
        // y = width/4 lies in the middle of the red band and y = width inside the blue band, which
        // spans width/2 to 3·width/2.
        assertTrue(Color.red(puzzle.getPixel(width / 2, width / 4)) > 200);
        assertTrue(Color.blue(puzzle.getPixel(width / 2, width)) > 200);
    }

    @Test
    public void oldHomeTabsAndMine() {
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        tabs(home);
        home.findViewById(R.id.mime).performClick();
        next(home, MineActivity.class);
    }

    @Test
    public void appSetsUpAdsAndHttp() throws Exception {
        // App must be the running Application and expose itself through getInstance.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertNotNull(AdLoader.getInstance());
        // RxHttp's OkHttpClient is read from its private static field to check the connect timeout
        // of 10000 ms.
        OkHttpClient client = ReflectionHelpers.getStaticField(rxhttp.wrapper.param.RxHttp.class, "client");
        assertEquals(10000, client.connectTimeoutMillis());
        HttpUrl url = HttpUrl.get("http://example.com/");
        // saveFromResponse is called directly, so nothing goes over the network. The cookie, valid
        // for 60 s, must be stored as one file under RxHttpCookie in the external cache folder.
        client.cookieJar().saveFromResponse(url, Arrays.asList(Cookie.parse(url, "a=b; Max-Age=60")));
        assertEquals(1, new File(app.getExternalCacheDir(), "RxHttpCookie").list().length);
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is removed from the shadow's queue, so repeated calls walk the started
        // activities in order.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static TabLayout tabs(Activity home) {
        TabLayout tabs = home.findViewById(R.id.tl_watermark);
        // Both home screens must show the same six titles in this order.
        String[] titles = {"拼图", "调整", "滤镜", "涂鸦", "贴纸", "裁剪旋转"};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        return tabs;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a w×h PNG filled with one colour under the given name in the cache folder,
     * overwriting any earlier file with that name.
     */
    static File picture(Context context, String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
