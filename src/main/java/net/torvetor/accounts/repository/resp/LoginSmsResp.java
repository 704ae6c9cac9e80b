/*
 * Holds an SMS-code login response: need_captcha_sms, a token and tips text, with plain accessors.
 * Unset fields stay null, or 0 for need_captcha_sms.
 */
package net.torvetor.accounts.repository.resp;

public class LoginSmsResp {
    /**
     * 1 when the login is not completed; tips then says why.
     */
    private int need_captcha_sms;
    private String token;
    private String tips;

    public int getNeed_captcha_sms() {
        return need_captcha_sms;
    }

    public void setNeed_captcha_sms(int need_captcha_sms) {
        this.need_captcha_sms = need_captcha_sms;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
