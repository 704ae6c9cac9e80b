/*
 * Receives the goods list and payment platforms from GoodsBean data, or an error message.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.GoodsBean;

import java.util.List;

public interface GoodsListListener {
    void setGoods_list(List<GoodsBean.DataBean.GoodsListBean> goods_list);

    void setPayPlatform(List<GoodsBean.DataBean.PayPlatformBean> payPlatform);

    void onError(String msg);
}
