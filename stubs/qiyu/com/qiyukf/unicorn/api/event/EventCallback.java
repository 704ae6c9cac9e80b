// Stand-in for the Qiyu customer-service SDK (the service is not available here): how an event handler answers the SDK.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T entry);

    void onInterceptEvent();
}
