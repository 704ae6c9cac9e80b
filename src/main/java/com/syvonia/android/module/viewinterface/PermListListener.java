/*
 * Receives the PermListBean entries nested in GoodsBean data.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.GoodsBean;

import java.util.List;

public interface PermListListener {
    void setPermListBeans(List<GoodsBean.DataBean.PermListBean> permListBeans);
}
