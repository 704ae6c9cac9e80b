/*
 * Request body for loginUmeng. The constructor's auth_code argument is stored in the
 * umeng_auth_code field.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class LoginUmengReq extends HttpReq {

    private String umeng_auth_code;

    public LoginUmengReq(String auth_code) {
        this.umeng_auth_code = auth_code;
    }
}
