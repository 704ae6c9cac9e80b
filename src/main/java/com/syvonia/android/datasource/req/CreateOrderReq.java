package com.syvonia.android.datasource.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class CreateOrderReq extends HttpReq {

    private int goods_id;
    private String platform;
    /**
     * The payChannel argument is stored in the platform field, not in a field of its own.
     */
    public CreateOrderReq(int goodsId, String payChannel) {

        this.goods_id = goodsId;
        this.platform = payChannel;
    }
}
