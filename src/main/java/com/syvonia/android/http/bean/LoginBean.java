package com.syvonia.android.http.bean;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text, data the
 * session token and whether an image captcha is needed.
 */
public class LoginBean {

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
        private int need_caption_img;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getNeed_caption_img() {
            return need_caption_img;
        }

        public void setNeed_caption_img(int need_caption_img) {
            this.need_caption_img = need_caption_img;
        }
    }
}
