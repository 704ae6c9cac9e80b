package com.syvonia.android.beans;

/**
 * Customer-service contacts from the init call: the WeChat service id and the QQ and QQ-group
 * entries.
 */
public class InitService {

    private String wechat;
    private Contact qq;
    private Contact qq_group;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public Contact getQq() {
        return qq;
    }

    public void setQq(Contact qq) {
        this.qq = qq;
    }

    public Contact getQq_group() {
        return qq_group;
    }

    public void setQq_group(Contact qq_group) {
        this.qq_group = qq_group;
    }

    /**
     * One QQ contact: the number shown and key_android, the URI that opens the chat on Android.
     */
    public static class Contact {

        private String number;
        private String key_android;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getKey_android() {
            return key_android;
        }

        public void setKey_android(String key_android) {
            this.key_android = key_android;
        }
    }
}
