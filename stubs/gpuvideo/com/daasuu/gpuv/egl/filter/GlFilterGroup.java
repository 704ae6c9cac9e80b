/*
 * Replacement for GPUVideo (com.daasuu.gpuv): filters applied one after another, in list order.
 */
package com.daasuu.gpuv.egl.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GlFilterGroup extends GlFilter {

    private final List<GlFilter> filters;

    /**
     * Only this Collection constructor exists here; the library's GlFilterGroup also takes its
     * filters as varargs.
     */
    public GlFilterGroup(Collection<GlFilter> glFilters) {
        filters = new ArrayList<>(glFilters);
    }

    @Override
    public void setFrameSize(int width, int height) {
        for (GlFilter filter : filters) {
            filter.setFrameSize(width, height);
        }
    }

    @Override
    public String ffmpegFilter(int width, int height) {
        List<String> chain = new ArrayList<>();
        for (GlFilter filter : filters) {
            String f = filter.ffmpegFilter(width, height);
            if (f != null) {
                chain.add(f);
            }
        }
        return chain.isEmpty() ? null : String.join(",", chain);
    }
}
