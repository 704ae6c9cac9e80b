/*
 * Request object for video extraction carrying the source link and the captcha image. Both are
 * fixed by the constructor and the class exposes no getters.
 */
package com.syvonia.android.datasource.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class ExtractVideoReq extends HttpReq {

    private String source_url;//链接
    private String captcha_img;//图形验证码图片

    public ExtractVideoReq(String source_url, String captcha_img) {
        this.source_url = source_url;
        this.captcha_img = captcha_img;
    }
}
