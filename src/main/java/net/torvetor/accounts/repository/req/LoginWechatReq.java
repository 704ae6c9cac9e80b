/*
 * Request body for loginWechat, carrying a single code.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class LoginWechatReq extends HttpReq {
    private String code;

    public LoginWechatReq(String code) {
        this.code = code;
    }
}
