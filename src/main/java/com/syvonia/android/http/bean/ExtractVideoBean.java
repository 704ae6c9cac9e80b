/*
 * A mutable holder with no checks: data and its fields stay null or 0 when a reply leaves them
 * out.
 */
package com.syvonia.android.http.bean;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data the
 * resolved video url or a captcha demand.
 */
public class ExtractVideoBean {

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

        /**
         * An int flag that stays 0 when it is absent. A nonzero value signals the captcha demand
         * rather than a result.
         */
        private int need_captcha_img;
        /**
         * Null when no url was resolved, for example when a captcha is demanded instead.
         */
        private String result_url;

        public int getNeed_captcha_img() {
            return need_captcha_img;
        }

        public void setNeed_captcha_img(int need_captcha_img) {
            this.need_captcha_img = need_captcha_img;
        }

        public String getResult_url() {
            return result_url;
        }

        public void setResult_url(String result_url) {
            this.result_url = result_url;
        }
    }
}
