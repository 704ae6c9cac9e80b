/*
 * Receives the full list of preview items and, separately, a single item to preview.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.bean.PreviewDataItemBean;

import java.util.List;

public interface PhotoStainRepairView {
    void initView(List<PreviewDataItemBean> previewDataItemBeanList);

    void onItemPreviewData(PreviewDataItemBean item);
}
