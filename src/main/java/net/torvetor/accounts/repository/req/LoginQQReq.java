/*
 * Request body for loginQQ, pairing an open id with an access token. Both are set once by the
 * constructor.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class LoginQQReq extends HttpReq {

    private String open_id;
    private String access_token;

    public LoginQQReq(String open_id, String access_token) {
        this.open_id = open_id;
        this.access_token = access_token;
    }
}
