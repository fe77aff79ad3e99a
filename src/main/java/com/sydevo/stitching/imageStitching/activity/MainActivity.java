/*
 * Home screen where the user picks an editing mode from six tabs and then chooses pictures for it.
 * The tab listener turns the selected tab's title into a number in selectedTab, and the tpbj
 * button reads that number. Mode 1 opens a multi-photo album that leads straight into a puzzle
 * layout. Modes 2 to 6 open a single-image picker and launch the editing activity for that mode
 * with the picture path. init also sets up the top bar, a link to MineActivity and the ads.
 */
package com.sydevo.stitching.imageStitching.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sydevo.stitching.imageStitching.R;
import com.sydevo.stitching.imageStitching.ads.AdLoader;
import com.sydevo.stitching.imageStitching.ads.BaseAdActivity;
import com.sydevo.stitching.imageStitching.adapter.FragmentPageAdapter;
import com.sydevo.stitching.imageStitching.base.BaseFragment;
import com.sydevo.stitching.imageStitching.fragment.HomeitemFragment;
import com.sydevo.stitching.imageStitching.glideloader.GlideEngine;
import com.sydevo.stitching.imageStitching.util.GlideImageLoader;
import com.sydevo.stitching.imageStitching.util.PictureUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdActivity {
    @BindView(R.id.tl_watermark)
    TabLayout tl_watermark;
    @BindView(R.id.pager_watermark)
    QMUIViewPager pager_watermark;
    @BindView(R.id.tpbj)
    ImageView tpbj;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
/**
 * Mode number 1..6 in tab order; it starts at 1 so the first tab's mode applies before the user
 * selects any tab.
 */
private int selectedTab=1; // 默认选中第一个 Tab

    /**
     * Holds at most one photo, because the puzzle callback clears it before adding the result.
     */
    private ArrayList<Photo> selectedPictures = new ArrayList<>(); // 列表来存储选定的图片

    private void setupTabs() {
        ArrayList<String> list_title = new ArrayList<>();
        // These titles double as keys: onTabSelected compares against these exact strings, so
        // renaming one here without changing the listener leaves selectedTab unchanged when that
        // tab is picked.
        list_title.add("拼图");
        list_title.add("调整");
        list_title.add("滤镜");
        list_title.add("涂鸦");
        list_title.add("贴纸");
        list_title.add("裁剪旋转");
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Page i (counted from 0) gets newInstance(i+1), matching the mode number the listener
        // assigns to the same tab.
        fragments.add(HomeitemFragment.newInstance(1));
        fragments.add(HomeitemFragment.newInstance(2));
        fragments.add(HomeitemFragment.newInstance(3));
        fragments.add(HomeitemFragment.newInstance(4));
        fragments.add(HomeitemFragment.newInstance(5));
        fragments.add(HomeitemFragment.newInstance(6));

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, list_title);
        pager_watermark.setAdapter(adapter);
        tl_watermark.setupWithViewPager(pager_watermark);

        tl_watermark.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence title = tab.getText();
                // 拼图 (puzzle) maps to 1, 调整 (adjust) to 2, and so on up to 裁剪旋转 (crop and rotate)
                // at 6; a title that matches none keeps the previous value.
                if ("拼图".equals(title)) {
                    selectedTab = 1;
                } else if ("调整".equals(title)) {
                    selectedTab = 2;
                } else if ("滤镜".equals(title)) {
                    selectedTab = 3;
                } else if ("涂鸦".equals(title)) {
                    selectedTab = 4;
                } else if ("贴纸".equals(title)) {
                    selectedTab = 5;
                } else if ("裁剪旋转".equals(title)) {
                    selectedTab = 6;
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // With a limit of 6 and six pages, every tab fragment is kept alive instead of being
        // destroyed while swiping.
        pager_watermark.setOffscreenPageLimit(fragments.size());
        tpbj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(selectedTab) {
                    case 1:
                        // Mode 1 opens an album of up to 9 photos with its own puzzle menu turned
                        // off; the selection goes straight to the EasyPhotos puzzle screen, whose
                        // result replaces selectedPictures.
                        AlbumBuilder picker = EasyPhotos.createAlbum(MainActivity.this, false, GlideImageLoader.getInstance());
                        picker.setCount(9); // 最多选择9张图片
                        picker.setPuzzleMenu(false);
                        picker.start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> arrayList, ArrayList<String> arrayList1, boolean b) {
                                EasyPhotos.startPuzzleWithPhotos(MainActivity.this, arrayList, false, GlideImageLoader.getInstance(),
                                        new PuzzleCallback() {
                                            @Override
                                            public void onResult(Photo selectedPicture, String selectedPicturePath) {
                                                selectedPictures.clear(); // 清除之前选择的图片
                                                selectedPictures.add(selectedPicture); // 将选择的图片添加到列表中
                                            }
                                        });
                            }
                        });
                        break;
                    // Modes 2 to 6 share one path; openPictureSelector uses the mode number to
                    // choose the target activity.
                    case 2:
                        openPictureSelector(selectedTab);
                        break;
                    case 3:
                        openPictureSelector(selectedTab);
                        break;
                    case 4:
                        openPictureSelector(selectedTab);
                        break;
                    case 5:
                        openPictureSelector(selectedTab);
                        break;
                    case 6:
                        openPictureSelector(selectedTab);
                        break;
                }

            }
        });
    }

    private void openMine(View view) {
        startActivity(new Intent().setClass(this, MineActivity.class));
    }

    private void initView() {


        setupTabs();
    }



    @Override
    protected void init() {


        // Fade animation for the transition into this screen.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        initView();
        topBar.setTitle("图片制作");
        topBar.addRightImageButton(R.mipmap.mine_ico, R.id.mime).setOnClickListener(view -> openMine(view));
//加载视频广告
        AdLoader adLoaderVideo = AdLoader.getInstance();
        adLoaderVideo.setActivity(this);
        adLoaderVideo.preloadVideoAd();

        //加载banner广告
        AdLoader adLoaderBanner = AdLoader.getInstance();
        adLoaderBanner.setActivity(this);
        adLoaderBanner.showBannerAd(bannerView);

        requestDialogAd();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }


    /**
     * Opens a gallery for exactly one still image, with camera and GIFs off. On a result it
     * launches the activity for type: 2 EnhanceActivity, 3 LjActivity, 4 TyActivity, 5 TzActivity,
     * 6 JqActivity, and any other value PictureEditActivity. Both type and the picture path go
     * into the Intent, and LjActivity reads the path from the "picturePath" extra.
     */
    private void openPictureSelector(int type) {
        PictureSelectionModel pictureSelector = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        pictureSelector.isCamera(false);
        pictureSelector.isGif(false);
        pictureSelector.imageEngine(GlideEngine.getInstance());
        pictureSelector.maxSelectNum(1);
        pictureSelector.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                Intent intent = new Intent();

                switch (type) {
                    case 2:
                        intent.setClass(MainActivity.this, EnhanceActivity.class);
                        break;
                    case 3:
                        intent.setClass(MainActivity.this, LjActivity.class);
                        break;
                    case 4:
                        intent.setClass(MainActivity.this, TyActivity.class);
                        break;
                    case 5:
                        intent.setClass(MainActivity.this, TzActivity.class);
                        break;
                    case 6:
                        intent.setClass(MainActivity.this, JqActivity.class);
                        break;
                    default:
                        intent.setClass(MainActivity.this, PictureEditActivity.class);
                        break;
                }
                intent.putExtra("type", type);
                // Only the first entry is used; with maxSelectNum(1) that is the single picked
                // image.
                intent.putExtra("picturePath", PictureUtils.getPath(result.get(0)));
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
    }



}
