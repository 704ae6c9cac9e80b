/*
 * Payload holding the token returned by the WeChat, Umeng and QQ logins.
 */
package net.torvetor.accounts.repository.resp;

public class LoginTokenResp {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
