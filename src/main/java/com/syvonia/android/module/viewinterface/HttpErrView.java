/*
 * Base error callback taking the exception, which several view interfaces here extend.
 */
package com.syvonia.android.module.viewinterface;

public interface HttpErrView {
    void onError(Exception e);
}
