/*
 * Payload returned by register, holding a token and need_captcha_sms. Unlike FindPasswordResp,
 * need_captcha_sms is a String here, so it must be compared as text.
 */
package net.torvetor.accounts.repository.resp;

public class RegisterResp {
    private String need_captcha_sms;
    private String token;

    public String getNeed_captcha_sms() {
        return need_captcha_sms;
    }

    public void setNeed_captcha_sms(String need_captcha_sms) {
        this.need_captcha_sms = need_captcha_sms;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
