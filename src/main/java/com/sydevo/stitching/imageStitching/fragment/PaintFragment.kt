/*
 * Drives the paint panel of the hosting TyActivity. A PaintModeView previews the current stroke, a
 * seek bar sets its width, a colour strip and a ColorPickerDialog set its colour, and a checkbox
 * toggles eraser mode. The PaintModeView is the shared state: each control writes to it, then
 * passes its stokeColor and stokeWidth together to activity.updatePaint.
 */
package com.sydevo.stitching.imageStitching.fragment

import android.graphics.Color
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.activity.TyActivity
import com.sydevo.stitching.imageStitching.adapter.PaintAdapter
import com.sydevo.stitching.imageStitching.base.BaseFragment
import com.sydevo.stitching.imageStitching.view.ColorPickerDialog
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.yyx.beautifylib.view.PaintModeView

class PaintFragment : BaseFragment(), ColorPickerDialog.OnColorListener {
    private val activity get() = requireActivity() as TyActivity

    override fun getLayoutId(): Int = R.layout.fragment_paint

    override fun lazyLoad() {
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_confirm_paint).setOnClickListener {
            activity.confirmPaint()
        }
        setupStrokeSeekBar()
        setupColorRecycler()
        requireView().findViewById<CheckBox>(R.id.cb_eraser).setOnCheckedChangeListener { _, isChecked ->
            activity.setEraserMode(isChecked)
        }
    }

    private fun setupStrokeSeekBar() {
        // The stroke starts at red, the first colour in the strip, before any user choice.
        requireView().findViewById<PaintModeView>(R.id.pmv_paint).setPaintStrokeColor(Color.RED)
        // This is deferred 100 ms because measuredHeight is 0 until the view is laid out. Setting
        // progress to 10 then triggers onProgressChanged, so the preview starts at width 10
        // without informing the activity.
        requireView().findViewById<PaintModeView>(R.id.pmv_paint).postDelayed({
            val pmv = requireView().findViewById<PaintModeView>(R.id.pmv_paint)
            requireView().findViewById<SeekBar>(R.id.sb_paint).apply {
                // 最大值为画笔容器的高度
                max = pmv.measuredHeight
                progress = 10
            }
        }, 100)
        requireView().findViewById<SeekBar>(R.id.sb_paint).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for user and programmatic changes alike and only updates the preview; the
                // activity learns the width in onStopTrackingTouch.
                requireView().findViewById<PaintModeView>(R.id.pmv_paint).setPaintStrokeWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Example: if the thumb is released at 3, progress is set to 5 and
                // onProgressChanged makes the preview width 5. That 5 is what updatePaint below
                // reads.
                if (requireView().findViewById<SeekBar>(R.id.sb_paint).progress < 5) {
                    // 设置画笔最小值为5
                    requireView().findViewById<SeekBar>(R.id.sb_paint).progress = 5
                }
                requireView().findViewById<PaintModeView>(R.id.pmv_paint).apply {
                    activity.updatePaint(stokeColor, stokeWidth)
                }
            }

        })
    }

    private fun setupColorRecycler() {
        val adapter = PaintAdapter(getColorList())
        // With the list from getColorList, the last index is 11, which holds Color.TRANSPARENT.
        // That swatch opens the picker instead of setting a colour, while indices 0 to 10 apply
        // their colour directly.
        adapter.setOnItemClickListener { _, _, position ->
            if (position != adapter.itemCount - 1) {
                requireView().findViewById<PaintModeView>(R.id.pmv_paint).apply {
                    setPaintStrokeColor(adapter.getItem(position))
                    activity.updatePaint(stokeColor, stokeWidth)
                }
            } else {
                // 最后一项打开取色器
                ColorPickerDialog()
                    .setColor(requireView().findViewById<PaintModeView>(R.id.pmv_paint).stokeColor)
                    .setOnColorListener(this)
                    .show(childFragmentManager, "color_picker")
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_paint).apply {
            layoutManager = LinearLayoutManager(this@PaintFragment.context, RecyclerView.HORIZONTAL, false)
            setAdapter(adapter)
        }
    }

    /**
     * The picker callback takes the same path as a swatch tap, so the activity gets the new colour
     * together with the current width.
     */
    override fun onEnsure(color: Int) {
        requireView().findViewById<PaintModeView>(R.id.pmv_paint).apply {
            setPaintStrokeColor(color)
            activity.updatePaint(stokeColor, stokeWidth)
        }
    }

    private fun getColorList() =
        arrayListOf(
            Color.RED,
            Color.GREEN,
            Color.BLUE,
            Color.YELLOW,
            Color.CYAN,
            Color.MAGENTA,
            Color.BLACK,
            Color.DKGRAY,
            Color.GRAY,
            Color.LTGRAY,
            Color.WHITE,
            Color.TRANSPARENT
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
