/*
 * Request body for binding a phone, pairing the number with an SMS captcha. The constructor is the
 * only place the fields are set.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class BindPhoneReq extends HttpReq {

    private String phone;
    private String captcha_sms;

    public BindPhoneReq(String phone, String captcha_sms) {
        this.phone = phone;
        this.captcha_sms = captcha_sms;
    }
}
