package com.sydevo.stitching.imageStitching

/**
 * The view ids that the Kotlin screens look up, one per view. activity_main serves both home
 * screens, so topbar, tab_layout and iv_home are its topBar, tl_watermark and tpbj.
 */
object ResourceIds {
    @JvmField val topbar = R.id.topBar
    @JvmField val tab_layout = R.id.tl_watermark
    @JvmField val pager_watermark = R.id.pager_watermark
    @JvmField val iv_home = R.id.tpbj
    @JvmField val iv_beautify = R.id.beautifyImageView
    @JvmField val fl_picture_edit = R.id.fl_picture_edit
    @JvmField val iv_app_icon = R.id.iv_app_icon
    @JvmField val tv_app_version = R.id.tv_app_version
    @JvmField val tv_submit = R.id.tv_submit
    @JvmField val recycler_mine = R.id.recycler_mine
    @JvmField val recycler_filter = R.id.recycler_filter
    @JvmField val recycler_paint = R.id.recycler_paint
    @JvmField val recycler_stickers = R.id.recycler_stickers
    @JvmField val ib_prepare_crop = R.id.ib_prepare_crop
    @JvmField val ib_apply_crop = R.id.ib_apply_crop
    @JvmField val tv_transform_first = R.id.tv_transform_first
    @JvmField val tv_transform_second = R.id.tv_transform_second
    @JvmField val tv_transform_third = R.id.tv_transform_third
    @JvmField val tv_transform_fourth = R.id.tv_transform_fourth
    @JvmField val rg_crop_mode = R.id.rg_crop_mode
    @JvmField val ib_confirm_paint = R.id.ib_confirm_paint
    @JvmField val pmv_paint = R.id.pmv_paint
    @JvmField val sb_paint = R.id.sb_paint
    @JvmField val cb_eraser = R.id.cb_eraser
}
