/*
 * Wires the crop panel's controls to the hosting JqActivity. Two image buttons call prepareCrop
 * and applyCrop, and four text buttons call applyTransform with a fixed code. A radio group picks
 * the CropImageView aspect-ratio mode. The fragment holds no state of its own: every click goes
 * straight to the activity, so all crop and transform behaviour lives there.
 */
package com.sydevo.stitching.imageStitching.fragment

import android.widget.RadioGroup
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.activity.JqActivity
import com.sydevo.stitching.imageStitching.base.BaseFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.yyx.beautifylib.view.CropImageView

class CropFragment : BaseFragment() {
    /**
     * The host is cast again on each access, so this fragment only works inside a JqActivity; any
     * other host throws ClassCastException at the first click.
     */
    private val activity get() = requireActivity() as JqActivity

    override fun getLayoutId(): Int = R.layout.fragment_crop

    override fun lazyLoad() {
        // Listeners are attached through requireView(), so lazyLoad must run after the view exists
        // or it throws IllegalStateException.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_prepare_crop).setOnClickListener {
            activity.prepareCrop()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_apply_crop).setOnClickListener {
            activity.applyCrop()
        }

        // 四个按钮依次对应变换类型 1 到 4
        requireView().findViewById<QMUIAlphaTextView>(R.id.tv_transform_first).setOnClickListener {
            activity.applyTransform(1)
        }
        requireView().findViewById<QMUIAlphaTextView>(R.id.tv_transform_second).setOnClickListener {
            activity.applyTransform(2)
        }
        requireView().findViewById<QMUIAlphaTextView>(R.id.tv_transform_third).setOnClickListener {
            activity.applyTransform(3)
        }
        requireView().findViewById<QMUIAlphaTextView>(R.id.tv_transform_fourth).setOnClickListener {
            activity.applyTransform(4)
        }

        // This fires only when the checked button changes. If the group is cleared, checkedId is
        // -1, which matches no branch and leaves the crop mode as it was.
        requireView().findViewById<RadioGroup>(R.id.rg_crop_mode).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_crop1 ->
                    // 自由
                    activity.setCropMode(CropImageView.CropMode.RATIO_FREE)
                R.id.rb_crop2 ->
                    // 正方形
                    activity.setCropMode(CropImageView.CropMode.RATIO_1_1)
                R.id.rb_crop3 ->
                    // 四比三
                    activity.setCropMode(CropImageView.CropMode.RATIO_4_3)
                R.id.rb_crop4 ->
                    // 三比四
                    activity.setCropMode(CropImageView.CropMode.RATIO_3_4)
                R.id.rb_crop5 ->
                    // 十六比九
                    activity.setCropMode(CropImageView.CropMode.RATIO_16_9)
                R.id.rb_crop6 ->
                    // 九比十六
                    activity.setCropMode(CropImageView.CropMode.RATIO_9_16)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
