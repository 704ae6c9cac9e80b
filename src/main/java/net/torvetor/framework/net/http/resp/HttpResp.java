/*
 * Envelope that Gson decodes from each API response: an error code, a message, a payload of type T
 * and an invalid_token flag.
 */
package net.torvetor.framework.net.http.resp;

import com.google.gson.annotations.SerializedName;

import net.torvetor.framework.net.ErrorCode;

public class HttpResp<T> {

    @SerializedName("err_code")
    private int errCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    @SerializedName("invalid_token")
    // 是否在其他地方登录 1 表示弹出提示重新登录
    private int invalidToken;

    public int getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Lets callers replace the server message, which the callbacks then show as a toast.
     */
    public void setMessage(String msg) {
        message = msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Any code other than ErrorCode.SUCCESS counts as failure.
     */
    public boolean isSuccessful() {
        return errCode == ErrorCode.SUCCESS;
    }

    public boolean isInvalidToken() {
        // Only the exact value 1 means the token was invalidated; any other value, or a missing
        // key, does not.
        return invalidToken == 1;
    }

    @Override
    public String toString() {
        return "HttpResp{" +
                "invalidToken=" + invalidToken +
                ", errCode=" + errCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
