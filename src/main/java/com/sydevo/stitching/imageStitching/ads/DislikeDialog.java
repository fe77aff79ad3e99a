/*
 * Custom dislike dialog for an ad. It flattens the ad's nested filter words into one list and
 * shows them in the SDK's TTDislikeListView through an inner adapter. On a tap it dismisses itself
 * and passes the chosen word to a listener. The layout returned by getLayoutId must contain the
 * list view whose ID getTTDislikeListViewIds reports and onCreate looks up.
 */
package com.sydevo.stitching.imageStitching.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.sydevo.stitching.imageStitching.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final List<FilterWord> filterWords;
    final DislikeInfo dislikeInfo;

    private OnFilterSelectedListener listener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);

        this.dislikeInfo = dislikeInfo;

        // Flattened once here, so the adapter and click handling all read the same fixed list.
        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * 将多级筛选项展开为一级数据展示
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord fw : filterWords) {
                if (fw.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(fw.getOptions()));
                } else {
                    result.add(fw);
                }
            }
        }
        return result;
    }

    /***
     * TTDislikeDialogAbstract中的TTDislikeListView是一个ListView，此处是其onItemClick事件处理
     */
    private void onFilterItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before notifying. If the item lookup or cast fails, the listener still runs,
        // with null.
        dismiss();

        if (listener != null) {
            FilterWord fw = null;
            try {
                fw = (FilterWord) parent.getAdapter().getItem(position);
            } catch (Throwable ignored) {
            }
            listener.onFilterSelected(fw);
        }
    }

    /**
     * 选择监听器
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listview = findViewById(R.id.lv_dislike_custom);
        listview.setAdapter(new FilterWordAdapter());
        // Item clicks go to onFilterItemClick, which reads the word back from this list's adapter
        // by position.
        listview.setOnItemClickListener((parent, view, position, id) -> onFilterItemClick(parent, view, position, id));
    }

    /**
     * dislike对话框的布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_dislike;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * 布局中TTDislikeListView的ID
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        // Must list the same ID that onCreate uses with findViewById.
        return new int[]{R.id.lv_dislike_custom};
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every row and convertView is not reused. Each row shows
            // the word's name, centred, in black, with 40-pixel padding.
            FilterWord fw = (FilterWord) getItem(position);
            TextView tv = new TextView(DislikeDialog.this.getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(fw.getName());
            return tv;
        }
    }
}
