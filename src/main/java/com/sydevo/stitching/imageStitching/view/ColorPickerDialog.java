/*
 * Shows a color wheel with saturation/value and opacity bars in a dialog and reports the chosen
 * color when the confirm button is tapped. Callers set a starting color and a listener through the
 * chaining setters before showing it; onCreateView then finds the views, links the bars to the
 * picker, applies title and color, and only then attaches listeners. Every picker change is copied
 * into color, so confirm sends the latest choice.
 */
package com.sydevo.stitching.imageStitching.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sydevo.stitching.imageStitching.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ColorPickerDialog extends DialogFragment {

    private QMUIAlphaImageButton ibSure;
    private TextView tvTitle;
    private ColorPicker colorPicker;
    private SVBar svBar;
    private OpacityBar opacityBar;

    /**
     * 0xff0000ff is opaque blue in ARGB; it stays until setColor or a picker change replaces it.
     */
    private int color = 0xff0000ff;
    private final String title;
    private OnColorListener listener;

    public ColorPickerDialog(String title) {
        this.title = title;
    }

    /**
     * The system uses this no-argument constructor when it recreates the dialog, so the title
     * returns to the default and color to its initial value, since neither is saved to the
     * arguments.
     */
    public ColorPickerDialog() {
        this("颜色选择");
    }

    private void updateColor(int color) {
        this.color = color;
    }

    /**
     * setOnColorListener must have been called before the button is tapped. The listener runs
     * before dismiss. A dialog the system recreates has lost it, and the fragment that shows the
     * dialog, when it is an OnColorListener, takes its place.
     */
    private void onEnsureClicked(View v) {
        if (listener == null && getParentFragment() instanceof OnColorListener) {
            listener = (OnColorListener) getParentFragment();
        }
        listener.onEnsure(color);
        dismiss();
    }

    private void initData() {
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        tvTitle.setText(title);
        colorPicker.setColor(color);
    }

    private void initEvent() {
        colorPicker.setOnColorChangedListener(this::updateColor);
        ibSure.setOnClickListener(this::onEnsureClicked);
    }

    private void initView(View v) {
        tvTitle = v.findViewById(R.id.dialog_color_picker_title);
        ibSure = v.findViewById(R.id.dialog_color_picker_sure);
        colorPicker = v.findViewById(R.id.dialog_color_picker_colorPicker);
        svBar = v.findViewById(R.id.dialog_color_picker_svbar);
        opacityBar = v.findViewById(R.id.dialog_color_picker_opacity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window title is turned off because the layout carries its own title view; this has
        // to happen before the dialog's content is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_color_picker, container, false);
        initView(v);
        initData();
        initEvent();
        return v;
    }

    public ColorPickerDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerDialog setOnColorListener(OnColorListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnColorListener {
        /**
         * 选择完成后回调
         *
         * @param color 选中的颜色
         */
        void onEnsure(int color);
    }
}
