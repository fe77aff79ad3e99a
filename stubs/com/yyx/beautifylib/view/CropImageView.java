/* Stand-in for BeautifyLib's CropImageView (com.yyx.beautifylib, not served here): only its crop
 * ratios (CropMode) are used here. */
package com.yyx.beautifylib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {

    public enum CropMode {
        RATIO_FREE, RATIO_1_1, RATIO_4_3, RATIO_3_4, RATIO_16_9, RATIO_9_16
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
