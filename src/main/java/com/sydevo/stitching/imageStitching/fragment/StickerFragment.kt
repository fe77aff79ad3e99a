/*
 * Shows the sticker images in a three-column grid. On a tap it hands the matching mipmap resource
 * id to the hosting TzActivity's addSticker.
 */
package com.sydevo.stitching.imageStitching.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.activity.TzActivity
import com.sydevo.stitching.imageStitching.adapter.StickerAdapter
import com.sydevo.stitching.imageStitching.base.BaseFragment

class StickerFragment : BaseFragment() {
    /**
     * The host is cast on each access, so any host other than TzActivity throws
     * ClassCastException.
     */
    private val activity get() = requireActivity() as TzActivity
    override fun getLayoutId(): Int = R.layout.fragment_stickers

    override fun lazyLoad() {
        // One list feeds both the adapter and the click handler, so a position always maps to the
        // image shown in that cell.
        val stickerResIds = getStickerResIds()
        val adapter = StickerAdapter(stickerResIds)
        adapter.setOnItemClickListener { _, _, position ->
            activity.addSticker(stickerResIds[position])
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_stickers).apply {
            // With 40 ids and 3 columns the grid has 14 rows, and the last row holds one sticker.
            layoutManager = GridLayoutManager(this@StickerFragment.context, 3)
            setAdapter(adapter)
        }
    }

    /**
     * The order here is the display order. Adding an id here is enough for it to appear in the
     * grid and respond to taps.
     */
    private fun getStickerResIds() = arrayListOf(
        R.mipmap.tz1, R.mipmap.tz2, R.mipmap.tz3, R.mipmap.tz4,
        R.mipmap.tz5, R.mipmap.tz6, R.mipmap.tz7, R.mipmap.tz8,
        R.mipmap.tz9, R.mipmap.tz10, R.mipmap.tz11, R.mipmap.tz12,
        R.mipmap.tz13, R.mipmap.tz14, R.mipmap.tz15, R.mipmap.tz16,
        R.mipmap.tz17, R.mipmap.tz18, R.mipmap.tz19, R.mipmap.tz20,
        R.mipmap.tz21, R.mipmap.tz22, R.mipmap.tz23, R.mipmap.tz24,
        R.mipmap.tz25, R.mipmap.tz26, R.mipmap.tz27, R.mipmap.tz28,
        R.mipmap.tz29, R.mipmap.tz30, R.mipmap.tz31, R.mipmap.tz32,
        R.mipmap.tz33, R.mipmap.tz34, R.mipmap.tz35, R.mipmap.tz36,
        R.mipmap.tz37, R.mipmap.tz38, R.mipmap.tz39, R.mipmap.tz40
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
