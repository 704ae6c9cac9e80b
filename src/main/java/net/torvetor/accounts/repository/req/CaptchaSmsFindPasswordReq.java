/*
 * Request body for an SMS captcha in the password-reset flow, carrying the phone and the image
 * captcha value. Both are set only by the constructor.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

//忘记密码 重新设置密码
public class CaptchaSmsFindPasswordReq extends HttpReq {
    private String phone;
    private String captcha_img;

    public CaptchaSmsFindPasswordReq(String phone, String captcha_img) {
        this.phone = phone;
        this.captcha_img = captcha_img;
    }
}
