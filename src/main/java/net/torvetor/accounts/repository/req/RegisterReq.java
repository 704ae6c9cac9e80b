/*
 * Request body for register: phone, password and SMS captcha, in that constructor order.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class RegisterReq extends HttpReq {

    private String phone;
    private String password;
    private String captcha_sms;

    public RegisterReq(String phone, String password, String captcha_sms) {
        this.phone = phone;
        this.password = password;
        this.captcha_sms = captcha_sms;
    }
}
