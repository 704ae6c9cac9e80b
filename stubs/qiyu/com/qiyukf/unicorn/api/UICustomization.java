// Stand-in for the Qiyu customer-service SDK (the service is not available here): look of the chat screen.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String leftAvatar;
    public String rightAvatar;
}
