/*
 * Checks the ad loader's rules against the static switches in AdConfig, and how
 * FragmentPageAdapter pairs titles with pages. The class registers itself on the default EventBus
 * to count AdDialogCloseEvent posts. reset() unregisters it and puts the AdConfig statics back
 * after every test; being static, they would otherwise carry into other tests run in the same JVM.
 */
package com.sydevo.stitching.imageStitching;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.*;

import com.sydevo.stitching.imageStitching.adapter.FragmentPageAdapter;
import com.sydevo.stitching.imageStitching.ads.*;
import com.sydevo.stitching.imageStitching.base.BaseFragment;
import com.sydevo.stitching.imageStitching.entity.AdConfig;
import com.sydevo.stitching.imageStitching.fragment.HomeitemFragment;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * A showDialogAd call that posts a close event raises this count, which the loop reads as no
     * ad shown.
     */
    private int closeEvents;

    @Subscribe
    public void onDialogClose(AdDialogCloseEvent event) {
        closeEvents++;
    }

    @After
    public void reset() {
        EventBus.getDefault().unregister(this);
        AdConfig.isShowAd = true;
        AdConfig.adDisable = false;
        AdConfig.showDialogAdCount = 0;
        AdConfig.dialogAdAmount = 5;
    }

    @Test
    public void dialogAdOncePerAmountPlusOneNoneWhenOff() {
        EventBus.getDefault().register(this);
        AdLoader loader = AdLoader.getInstance();
        AdConfig.showDialogAdCount = 0;
        AdConfig.dialogAdAmount = 2;
        StringBuilder shown = new StringBuilder();
        // With showDialogAdCount 0 and dialogAdAmount 2, the expected "A--A--" means an ad on
        // calls 1 and 4, i.e. once every amount + 1 calls. After six calls the cycle is back at
        // count 0.
        for (int i = 0; i < 6; i++) {
            int before = closeEvents;
            loader.showDialogAd();
            shown.append(closeEvents == before ? 'A' : '-');
        }
        assertEquals("A--A--", shown.toString());

        AdConfig.isShowAd = false;
        loader.showDialogAd();
        AdConfig.isShowAd = true;
        AdConfig.adDisable = true;
        loader.showDialogAd();
        // Four '-' calls plus the two calls with ads switched off give 6, so each off call posts
        // one close event.
        assertEquals(6, closeEvents);
        // The count was 0 after the sixth call, so staying 0 shows the two off calls did not
        // advance it.
        assertEquals("no ad request is counted while ads are off", 0, AdConfig.showDialogAdCount);

        FrameLayout banner = new FrameLayout(Robolectric.buildActivity(FragmentActivity.class).get());
        // adDisable is still true here, so the banner container must stay empty even after the
        // looper runs.
        loader.showBannerAd(banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void pageTitlesUsedOnlyWhenCountsMatch() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).get().getSupportFragmentManager();
        ArrayList<BaseFragment> pages = new ArrayList<>(Arrays.asList(HomeitemFragment.newInstance(1), HomeitemFragment.newInstance(2)));
        // Titles are used only when the title list has as many entries as the pages. A shorter
        // list or a null list makes getPageTitle return null, and a null page list gives a count
        // of 0.
        assertEquals("调整", new FragmentPageAdapter(fm, pages, new ArrayList<>(Arrays.asList("拼图", "调整"))).getPageTitle(1));
        assertNull(new FragmentPageAdapter(fm, pages, new ArrayList<>(Arrays.asList("拼图"))).getPageTitle(0));
        assertNull(new FragmentPageAdapter(fm, pages, null).getPageTitle(0));
        assertEquals(0, new FragmentPageAdapter(fm, null, null).getCount());
    }
}
