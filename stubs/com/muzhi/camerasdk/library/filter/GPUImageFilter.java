/* Stand-in for CameraSDK's GPUImage filters (com.muzhi.camerasdk.library, not served here). The GPU
 * renderer and its shaders are not rebuilt: this is a plain filter object that changes nothing. */
package com.muzhi.camerasdk.library.filter;

public class GPUImageFilter {
}
