/*
 * Three compile-time string constants, each valued with the Chinese page label its doc comment
 * repeats.
 */
package com.syvonia.android.config

object SourcePage {
    /**
     * 保存到相册页
     * */
    const val SAVE = "保存到相册页";

    /**
     * 首页
     * */
    const val HOME = "首页"

    /**
     * 确认视频页
     * */
    const val CONFIRM = "确认视频页"
}
