/*
 * Lists filter choices, each with an icon and a name, and paints the row at selectedPosition
 * orange and every other row white. setSelectedPosition moves that highlight.
 */
package com.sydevo.stitching.imageStitching.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydevo.stitching.imageStitching.R;
import com.sydevo.stitching.imageStitching.entity.FilterModel;

import java.util.List;

public class FilterAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<FilterModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first item is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public FilterAdapter(List<FilterModel> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item, item.getIconId());
        helper.setText(R.id.tv_item, item.getName());

        if (selectedPosition == getItemPosition(item)) {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#FF8000"));
        } else {
            helper.setBackgroundColor(R.id.ll_item, Color.WHITE);
        }

    }

    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;

        // The old row is refreshed too so that it drops its orange background; if the position did
        // not change, the same row is simply redrawn twice.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
