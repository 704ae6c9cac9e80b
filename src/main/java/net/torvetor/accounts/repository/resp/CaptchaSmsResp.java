package net.torvetor.accounts.repository.resp;

public class CaptchaSmsResp {
    /**
     * 1 when the server wants the image captcha before it sends the SMS code.
     */
    private int need_captcha_img;
    private String tips;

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
}
