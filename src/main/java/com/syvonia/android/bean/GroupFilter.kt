/*
 * Holds up to five optional video filters and merges the ones that are set into a single GlFilter.
 * The order is fixed: border, then mirror, brightness, sharpen and blur, so swapping the checks
 * below changes the render order.
 */
package com.syvonia.android.bean

import com.daasuu.gpuv.egl.filter.GlBrightnessFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlGaussianBlurFilter
import com.daasuu.gpuv.egl.filter.GlSharpenFilter
import com.syvonia.android.video.filter.BorderFilter
import com.syvonia.android.video.filter.MirrorFilter

/**
 * 样式列表
 */

data class GroupFilter(
    var borderFilter: BorderFilter? = null,
    var mirrorFilter: MirrorFilter? = null,
    var lightFilter: GlBrightnessFilter? = null,
    var sharpFilter: GlSharpenFilter? = null,
    var vagueFilter: GlGaussianBlurFilter? = null,
) {

    fun toGlFilter(): GlFilter {
        val filters: MutableList<GlFilter> = mutableListOf()
        if (borderFilter != null) {
            filters.add(borderFilter!!)
        }
        if (mirrorFilter != null) {
            filters.add(mirrorFilter!!)
        }
        if (lightFilter != null) {
            filters.add(lightFilter!!)
        }
        if (sharpFilter != null) {
            filters.add(sharpFilter!!)
        }
        if (vagueFilter != null) {
            filters.add(vagueFilter!!)
        }
        // With no filter set, this returns a plain GlFilter rather than an empty group. With even
        // one filter set, that filter is still wrapped in a GlFilterGroup.
        return if (filters.isEmpty()) GlFilter() else GlFilterGroup(filters)
    }

}
