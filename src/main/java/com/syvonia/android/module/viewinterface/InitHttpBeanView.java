/*
 * Generic error view that receives one typed result through initView.
 */
package com.syvonia.android.module.viewinterface;

public interface InitHttpBeanView<T> extends HttpErrView {
    void initView(T t);
}
