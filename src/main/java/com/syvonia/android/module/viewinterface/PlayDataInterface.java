/*
 * Receives a list of PlayDataItemBean entries for display.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.bean.PlayDataItemBean;

import java.util.List;

public interface PlayDataInterface {
    void initView(List<PlayDataItemBean> playDataItemBeanList);
}
