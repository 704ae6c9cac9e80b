/*
 * Request body for captchaSmsBind, pairing the phone with the image captcha value. Both are fixed
 * at construction.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class CaptchaSmsBindReq extends HttpReq {
    private String phone;
    private String captcha_img;

    public CaptchaSmsBindReq(String phone, String captcha_img) {
        this.phone = phone;
        this.captcha_img = captcha_img;
    }
}
