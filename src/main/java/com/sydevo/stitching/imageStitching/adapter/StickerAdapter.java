/*
 * Lists stickers whose data is a drawable resource id and shows each one as the image of iv_item
 * in the item_stickers layout.
 */
package com.sydevo.stitching.imageStitching.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydevo.stitching.imageStitching.R;

import java.util.List;

public class StickerAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter(List<Integer> data) {
        super(R.layout.item_stickers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
