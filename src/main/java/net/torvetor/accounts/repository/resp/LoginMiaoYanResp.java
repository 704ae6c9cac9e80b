/*
 * Holds the token from a login response, with one getter and setter.
 */
package net.torvetor.accounts.repository.resp;

public class LoginMiaoYanResp {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
