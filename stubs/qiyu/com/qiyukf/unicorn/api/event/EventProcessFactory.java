// Stand-in for the Qiyu customer-service SDK (the service is not available here): gives the handler of an event type (null = none).
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
