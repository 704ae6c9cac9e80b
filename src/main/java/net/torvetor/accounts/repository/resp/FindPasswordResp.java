/*
 * Response payload of findPassword and logoff. Here need_captcha_sms is an int, while RegisterResp
 * holds the same key as a String.
 */
package net.torvetor.accounts.repository.resp;

public class FindPasswordResp {
    private int need_captcha_sms;

    public int getNeed_captcha_sms() {
        return need_captcha_sms;
    }

    public void setNeed_captcha_sms(int need_captcha_sms) {
        this.need_captcha_sms = need_captcha_sms;
    }
}
