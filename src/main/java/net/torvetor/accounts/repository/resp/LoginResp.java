/*
 * Holds a login response: a token, whether the image captcha is required, and tips text, each with
 * a plain getter and setter. An unset field stays null, or 0 for the flag.
 */
package net.torvetor.accounts.repository.resp;

public class LoginResp {
    /**
     * 1 when the server wants the image captcha before it accepts the password.
     */
    private int need_captcha_img;
    private String tips;
    private String token;

    public int getNeed_captcha_img() {
        return need_captcha_img;
    }

    public void setNeed_captcha_img(int need_captcha_img) {
        this.need_captcha_img = need_captcha_img;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
