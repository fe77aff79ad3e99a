package com.sydevo.stitching.imageStitching.ads;

/**
 * 本次未展示插屏广告时发出的事件
 */
public class AdDialogCloseEvent {
}
