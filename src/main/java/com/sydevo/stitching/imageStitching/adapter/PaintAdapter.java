/*
 * Lists color swatches from integer color values and draws the last item as a "more" entry.
 * getDefItemViewType marks the last position as type 1, onCreateDefViewHolder inflates
 * item_paint_more for that type, and convert leaves that item uncolored.
 */
package com.sydevo.stitching.imageStitching.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydevo.stitching.imageStitching.R;

import java.util.List;

public class PaintAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {

    public PaintAdapter(List<Integer> data) {
        super(R.layout.item_paint, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return createBaseViewHolder(parent, R.layout.item_paint_more);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The last item uses the "more" layout instead of a swatch, so only the earlier items get
        // a background color.
        if (getItemPosition(item) != getItemCount() - 1) {
            helper.setBackgroundColor(R.id.v_item, item);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // 最后一项使用“更多”布局
        if (position == getItemCount() - 1) {
            return 1;
        }
        return super.getDefItemViewType(position);
    }
}
