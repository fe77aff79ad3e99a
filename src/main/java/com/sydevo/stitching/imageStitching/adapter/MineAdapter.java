/*
 * Lists items whose data is a drawable resource id and sets each one as the image of iv_item_mine
 * in the item_mine layout.
 */
package com.sydevo.stitching.imageStitching.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydevo.stitching.imageStitching.R;

import java.util.List;

public class MineAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {

    public MineAdapter(List<Integer> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item_mine, item);
    }
}
