/*
 * Holds one extraction result with nullable fields, and helpers that replace nulls and classify
 * it.
 */
package com.syvonia.android.bean

data class RelegateExtract(
    val platform_id: Int, // 平台id
    val title: String? = "", // 标题
    val video: String? = "", // 视频地址
    val atlas: ArrayList<String>? = arrayListOf(), // 图片集地址
    val err: String? = "" // 失败原因
) {
    fun title(): String = title ?: ""
    fun errInfo(): String = err ?: ""

    /**
     * Video comes first even when empty, then atlas entries; null parts are skipped.
     */
    fun getResult(): ArrayList<String> {
        val arrayList = arrayListOf<String>()
        if (video != null) {
            arrayList.add(video)
        }
        if (atlas != null) {
            arrayList.addAll(atlas)
        }
        return arrayList
    }

    /**
     * 返回结果类型：0：未提取成功，1：视频，2：图集
     */
    fun type(): Int {
        // A non-empty video wins over the atlas, so having both gives 1.
        if (video != null && video.isNotEmpty()) {
            return 1
        }
        if (!atlas.isNullOrEmpty()) {
            return 2
        }
        return 0
    }

}
