/*
 * Request body for loginSms: a phone and its SMS captcha, set once by the constructor.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class LoginSmsReq extends HttpReq {

    private String phone;
    private String captcha_sms;

    public LoginSmsReq(String phone, String captcha_sms) {
        this.phone = phone;
        this.captcha_sms = captcha_sms;
    }
}
