/*
 * Holds the fields of a QQ login response, filled by Gson from JSON.
 */
package com.syvonia.android.qqapi;

public class QQCallBackBean {
    int ret;
    String pay_token;
    String openid;
    String pfkey;
    String access_token;
    String msg;
    String pf;
    int expires_in;
    int login_cost;
    int authority_cost;
}
