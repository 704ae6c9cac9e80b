// Stand-in for the Qiyu customer-service SDK (the service is not available here): the app's event handlers.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
