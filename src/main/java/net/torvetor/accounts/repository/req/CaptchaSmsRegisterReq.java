/*
 * Request body sent by captchaSms, carrying the phone, the image captcha and an int type. All
 * three are passed through unchanged from the constructor.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

//注册页面
public class CaptchaSmsRegisterReq extends HttpReq {
    private String phone;
    private String captcha_img;
    private int type;

    public CaptchaSmsRegisterReq(String phone, String captcha_img, int type) {
        this.phone = phone;
        this.captcha_img = captcha_img;
        this.type = type;
    }
}
