package com.sydevo.stitching.imageStitching.ads;

/**
 * 全屏视频广告关闭事件
 */
public class AdCloseEvent {
}
