/*
 * HttpManager calls success with the decrypted reply and error on failure.
 */
package com.syvonia.android.http;

/**
 * 网络请求的回调接口
 */

public interface HttpResponseListener<T> {
    void success(T json);
    void error(Exception e);
}
