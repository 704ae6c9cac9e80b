package com.syvonia.android.http.bean;

/**
 * Legacy reply of the HttpManager calls: code 1 is success, message the server text.
 */
public class FormatBean {

    private int code;
    private String message;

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
}
