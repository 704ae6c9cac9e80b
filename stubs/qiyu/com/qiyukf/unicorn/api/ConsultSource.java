// Stand-in for the Qiyu customer-service SDK (the service is not available here): where a chat was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public String VIPStaffAvatarUrl;
    public String vipStaffName;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
