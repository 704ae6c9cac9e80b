/*
 * Request body for loginMiaoYan, holding three caller-supplied strings: an op token, a token and
 * an operator. The constructor takes them in that order and they cannot change afterwards.
 */
package net.torvetor.accounts.repository.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class LoginMiaoYanReq extends HttpReq {

    private String miao_yan_op_token;
    private String miao_yan_token;
    private String miao_yan_operator;

    public LoginMiaoYanReq(String miao_yan_op_token, String miao_yan_token, String miao_yan_operator) {
        this.miao_yan_op_token = miao_yan_op_token;
        this.miao_yan_token = miao_yan_token;
        this.miao_yan_operator = miao_yan_operator;
    }
}
