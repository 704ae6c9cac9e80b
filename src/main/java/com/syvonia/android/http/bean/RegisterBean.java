package com.syvonia.android.http.bean;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data the new
 * session token and whether an SMS code is needed.
 */
public class RegisterBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;
        private int need_captcha_sms;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getNeed_captcha_sms() {
            return need_captcha_sms;
        }

        public void setNeed_captcha_sms(int need_captcha_sms) {
            this.need_captcha_sms = need_captcha_sms;
        }
    }
}
