/*
 * Pairs a goods id with a payment channel string; both are set by the constructor and read through
 * getters.
 */
package com.syvonia.android.alipayapi;

public class PayRequest {
    // 支付商品id
    int goods_id;
    // 支付渠道
    String platform;

    public PayRequest(int goods_id, String platform) {
        this.goods_id = goods_id;
        this.platform = platform;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getPlatform() {
        return platform;
    }
}
