/*
 * Shows one picture, passed in by path through the launching Intent, with colour-matrix filters
 * applied, and lets the user save what is displayed. init wires the top bar, loads the matrices,
 * decodes the picture, shows it with the first matrix and then attaches FilterFragment to the edit
 * container. applyFilter decodes the file again and redraws it with the chosen matrix. Saving
 * captures the ImageView rather than the source bitmap, so the stored image is whatever filter is
 * on screen at that moment, at the view's rendered size.
 */
package com.sydevo.stitching.imageStitching.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sydevo.stitching.imageStitching.R;
import com.sydevo.stitching.imageStitching.ads.BaseAdActivity;
import com.sydevo.stitching.imageStitching.base.BaseFragment;
import com.sydevo.stitching.imageStitching.fragment.FilterFragment;
import com.sydevo.stitching.imageStitching.util.ColorFilterUtils;
import com.muzhi.camerasdk.library.utils.PhotoUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.yyx.beautifylib.utils.BLBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class LjActivity extends BaseAdActivity {
@BindView(R.id.topBar)
QMUITopBarLayout topBar;

    /**
     * Read from the "picturePath" extra; each filter starts from a freshly decoded copy of this
     * file, so filters never stack on one another.
     */
    private String picturePath;
    ImageView imageView;
    /**
     * Index n holds MATRIX_(n+1), so position 0 is MATRIX_1, and the list has 19 entries once
     * initMatrices has run.
     */
    List<float[]> colorMatrices = new ArrayList<>();
    /**
     * Stays within 0..18: each image tap moves it on by one and wraps from 18 back to 0.
     */
    int matrixIndex = 0;
    private FilterFragment pictureFragment;
    private BaseFragment currentFragment;



    /**
     * Appends to the list, so a second call would duplicate every matrix; init calls it once,
     * before the first get(0).
     */
    private void initMatrices() {
        colorMatrices.add(ColorFilterUtils.MATRIX_1);
        colorMatrices.add(ColorFilterUtils.MATRIX_2);
        colorMatrices.add(ColorFilterUtils.MATRIX_3);
        colorMatrices.add(ColorFilterUtils.MATRIX_4);
        colorMatrices.add(ColorFilterUtils.MATRIX_5);
        colorMatrices.add(ColorFilterUtils.MATRIX_6);
        colorMatrices.add(ColorFilterUtils.MATRIX_7);
        colorMatrices.add(ColorFilterUtils.MATRIX_8);
        colorMatrices.add(ColorFilterUtils.MATRIX_9);
        colorMatrices.add(ColorFilterUtils.MATRIX_10);
        colorMatrices.add(ColorFilterUtils.MATRIX_11);
        colorMatrices.add(ColorFilterUtils.MATRIX_12);
        colorMatrices.add(ColorFilterUtils.MATRIX_13);
        colorMatrices.add(ColorFilterUtils.MATRIX_14);
        colorMatrices.add(ColorFilterUtils.MATRIX_15);
        colorMatrices.add(ColorFilterUtils.MATRIX_16);
        colorMatrices.add(ColorFilterUtils.MATRIX_17);
        colorMatrices.add(ColorFilterUtils.MATRIX_18);
        colorMatrices.add(ColorFilterUtils.MATRIX_19);

    }
    /**
     * The drawing cache is copied into a new bitmap while it is enabled; the copy is taken before
     * the cache is switched off because disabling it releases the view's own cache bitmap.
     */
    private Bitmap viewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Shows target if it is already attached, otherwise adds it to fl_picture_edit, and hides the
     * previous fragment unless it is the same one; passing the current fragment again just
     * re-shows it.
     */
    private void switchFragment(BaseFragment target) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (target.isAdded()) {
            fragmentTransaction.show(target);
        } else {
            fragmentTransaction.add(R.id.fl_picture_edit, target);
        }
        if (currentFragment != null && currentFragment != target) {
            fragmentTransaction.hide(currentFragment);

        }
        // Recorded before commit so the next switch knows which fragment to hide.
        currentFragment = target;
        fragmentTransaction.commit();
    }
    @Override
    protected void showExitDialog() {
        // The first action (cancel) only closes the dialog; the second (confirm) closes it and
        // finishes the activity.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("标题");
        builder.setMessage("确认退出图片编辑？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    protected void init() {
        imageView = findViewById(R.id.image);
        topBar.setTitle("滤镜");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addRightImageButton(R.mipmap.ic_picture_edit_save,R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the view rather than the decoded file, so the saved picture carries the
                // filter currently displayed.
                Bitmap bitmap = viewToBitmap(imageView);
                BLBitmapUtils.saveAsBitmap(context, bitmap);
                finish();
            }
        });

        // Must run before colorMatrices.get(0) below, which would otherwise throw
        // IndexOutOfBoundsException on the empty list.
        initMatrices();
        picturePath = getIntent().getStringExtra("picturePath");
        Bitmap bitmap=PhotoUtils.getBitmap(picturePath);
        imageView.setImageBitmap(ColorFilterUtils.applyColorMatrix(bitmap,colorMatrices.get(0)));

        // A tap only advances matrixIndex (for example 18 wraps to 0); it does not redraw the
        // image.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matrixIndex++;
                if (matrixIndex >= colorMatrices.size()) {
                    matrixIndex = 0;
                }
            }
        });
        // Created lazily so a repeated init reuses the same fragment instead of adding a second
        // one.
        if (pictureFragment == null) {
             pictureFragment = new FilterFragment();
        }
        switchFragment(pictureFragment);
        requestDialogAd();
    }
    /**
     * Of the two images set here, the one built from colorMatrices.get(position) is set last and
     * stays on screen, so position must lie in 0..18.
     */
    public void applyFilter(int position) {
        // 在这里将可以处理滤镜的逻辑
    Bitmap  bitmap=PhotoUtils.getBitmap(picturePath);
    imageView.setImageBitmap(ColorFilterUtils.applyColorMatrix(bitmap,colorMatrices.get(matrixIndex)));
        imageView.setImageBitmap(ColorFilterUtils.applyColorMatrix(bitmap,colorMatrices.get(position)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lj;
    }


}
