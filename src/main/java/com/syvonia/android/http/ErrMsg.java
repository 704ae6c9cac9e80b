/*
 * Gives each request URL a numeric code, which HttpManager appends to its error toasts so a
 * failure can be traced to the endpoint that caused it.
 */
package com.syvonia.android.http;

public enum ErrMsg {
    err_0(0, Url.init),
    err_1(1, Url.login),
    err_2(2, Url.loginPlatform),
    err_3(3, Url.logout),
    err_4(4, Url.feedback),
    err_5(5, Url.goodsList),
    err_6(6, Url.fontList),
    err_7(7, Url.saveVideo),
    err_8(8, Url.freeGetPerm),
    err_9(9, Url.extractVideo),
    err_10(10, Url.register),
    err_11(11, Url.getCaptchaPhoneRegister),
    err_12(12, Url.captchaSmsCheck),
    err_13(13, Url.createOrder),
    err_14(14, Url.captcha_img),
    err_15(15, Url.agreement),
    err_16(16, Url.about),
    err_17(17, Url.zjsyb),
    ;

    public int code;
    public String url;
    ErrMsg(int code, String url) {
        this.code = code;
        this.url = url;
    }

    /**
     * Scans every constant in order and compares the stored URL with equals. An unknown URL, or
     * null, falls back to err_0, so init and any unlisted endpoint share code 0. For example,
     * Url.createOrder yields 13.
     */
    public static ErrMsg findByUrl(String url){
        for (ErrMsg value : values()) {
            if (value.url.equals(url)){
                return value;
            }
        }
        return err_0;
    }
}
