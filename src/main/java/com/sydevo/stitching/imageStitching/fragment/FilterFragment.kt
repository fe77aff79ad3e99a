/*
 * Shows a horizontal strip of filters built by FilterHelper. On a tap it marks that item selected
 * in the adapter and asks the hosting LjActivity to apply the filter at the same position.
 */
package com.sydevo.stitching.imageStitching.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.activity.LjActivity
import com.sydevo.stitching.imageStitching.adapter.FilterAdapter
import com.sydevo.stitching.imageStitching.base.BaseFragment
import com.sydevo.stitching.imageStitching.util.FilterHelper

class FilterFragment : BaseFragment() {
    private val activity get() = requireActivity() as LjActivity

    override fun getLayoutId(): Int = R.layout.fragment_filter

    override fun lazyLoad() {
        val adapter = FilterAdapter(FilterHelper.createFilterModels())
        // The tapped position is the only value passed on, so applyFilter must index the same
        // order that createFilterModels returns.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            activity.applyFilter(position)
        }
        // Change animations are turned off so that moving the selection redraws items without the
        // cross-fade. The cast assumes the default animator, which is a SimpleItemAnimator, is
        // still in place.
        requireView().findViewById<RecyclerView>(R.id.recycler_filter).apply {
            layoutManager = LinearLayoutManager(this@FilterFragment.context, RecyclerView.HORIZONTAL, false)
            setAdapter(adapter)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
