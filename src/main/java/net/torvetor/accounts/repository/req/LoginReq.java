/*
 * Request body for login by account and password, with an image captcha value as the third field.
 * All three are set only by the constructor.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class LoginReq extends HttpReq {

    private String account;
    private String password;
    private String captcha_img;

    public LoginReq(String account, String password, String captcha_img) {
        this.account = account;
        this.password = password;
        this.captcha_img = captcha_img;
    }
}
