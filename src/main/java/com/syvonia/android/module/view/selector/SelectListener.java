/*
 * Callback for the outcome of one media pick: onSuccess receives the chosen MediaBean, while
 * onCancel and onFailure carry no data.
 */
package com.syvonia.android.module.view.selector;

import com.syvonia.android.module.view.selector.bean.MediaBean;

import java.io.Serializable;

public interface SelectListener extends Serializable {
    /**
     * 选取成功
     *
     * @param mediaBean
     */
    void onSuccess(MediaBean mediaBean);

    /**
     * 取消
     */
    void onCancel();

    /**
     * 失败
     */
    void onFailure();
}
