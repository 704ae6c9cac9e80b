package com.syvonia.android.datasource.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class CreateOrderReq extends HttpReq {

    private int goods_id;
    private String platform;
    /**
     * The openId argument is stored in the platform field, not in a field of its own.
     */
    public CreateOrderReq(int id, String openId) {

        this.goods_id = id;
        this.platform = openId;
    }
}
