// Stand-in for the Qiyu customer-service SDK (the service is not available here): the user the chat is for, with CRM data as a JSON string.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
