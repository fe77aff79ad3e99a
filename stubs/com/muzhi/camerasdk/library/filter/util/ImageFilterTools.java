/* Stand-in for CameraSDK's ImageFilterTools (com.muzhi.camerasdk.library, not served here): the
 * filter types that FilterHelper names. The GPU shaders are not rebuilt, so every type gets the
 * plain GPUImageFilter stand-in. */
package com.muzhi.camerasdk.library.filter.util;

import android.content.Context;

import com.muzhi.camerasdk.library.filter.GPUImageFilter;

public class ImageFilterTools {

    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        return new GPUImageFilter();
    }
}
