package com.syvonia.android.config

/**
 * 获取凭证枚举 - 上传类型
 * */
enum class UploadVoucherType(val desc: String, val type: Int) {
    /** 原图*/
    ORIGINAL("原图", 1001),

    /** mask图*/
    MASK("mask图", 1002),

    /** 图片转文字*/
    AI_ORC("图片转文字", 2001),

    /** 视频转文字*/
    VIDEO("视频转文字", 3001),

    /** 文字消除功能 原图类型*/
    ELIMINATE_O("文字消除功能 原图类型", 4001),

    /** 文字消除功能 轨迹图类型*/
    ELIMINATE_M("文字消除功能 轨迹图类型", 4002),

}
