/*
 * Request body for captchaSmsCheck, carrying the phone and the entered SMS captcha. Both are fixed
 * at construction.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class CaptchaSmsCheckReq extends HttpReq {
    private String phone;
    private String captcha_sms;

    public CaptchaSmsCheckReq(String phone, String captcha_sms) {
        this.phone = phone;
        this.captcha_sms = captcha_sms;
    }
}
