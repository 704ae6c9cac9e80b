package com.syvonia.android.beans;

/**
 * A pay way offered with the goods list; code is "alipay" or "wechat".
 */
public class PayPlatform {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
