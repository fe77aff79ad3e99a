/* Stand-in for CameraSDK's GPUImageView (com.muzhi.camerasdk.library, not served here). The GPU
 * renderer is not rebuilt: this is a plain FrameLayout that keeps the filter it is given. */
package com.muzhi.camerasdk.library.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GPUImageView extends FrameLayout {

    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }
}
