/*
 * Bundles three lists, of Perm, Goods and PayPlatform items, behind getter and setter pairs. Each
 * list is stored and returned by reference and stays null until its setter runs.
 */
package com.syvonia.android.beans;

import java.util.List;

public class GoodsList {

    private List<Perm> perm_list;
    private List<Goods> goods;
    private List<PayPlatform> pay_platform;

    public List<Perm> getPerm_list() {
        return perm_list;
    }

    public void setPerm_list(List<Perm> perm_list) {
        this.perm_list = perm_list;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public List<PayPlatform> getPay_platform() {
        return pay_platform;
    }

    public void setPay_platform(List<PayPlatform> pay_platform) {
        this.pay_platform = pay_platform;
    }
}
