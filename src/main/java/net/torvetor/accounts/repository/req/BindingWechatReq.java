/*
 * Request body for binding WeChat, holding one code set once by the constructor.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class BindingWechatReq extends HttpReq {
    private String code;

    public BindingWechatReq(String code) {
        this.code = code;
    }

}
