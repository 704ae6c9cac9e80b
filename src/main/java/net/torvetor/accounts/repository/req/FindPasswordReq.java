/*
 * Request body for findPassword: the phone, the new password as passed in, and the SMS captcha.
 * All three are fixed at construction, in that order.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

//设置密码
public class FindPasswordReq extends HttpReq {
    private String phone;
    private String new_password;
    private String captcha_sms;

    public FindPasswordReq(String phone, String new_password, String captcha_sms) {
        this.phone = phone;
        this.new_password = new_password;
        this.captcha_sms = captcha_sms;
    }
}
