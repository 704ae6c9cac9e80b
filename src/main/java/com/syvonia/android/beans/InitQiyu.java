/*
 * Holds six string fields: a window title, user id and avatar, a service nickname and avatar, and
 * one more text value. Each field is a getter and setter pair with no checks, so empty or null
 * strings pass through as given.
 */
package com.syvonia.android.beans;

public class InitQiyu {

    private String window_title;

    /**
     * Stored as a String, so no numeric parsing or range limit applies here.
     */
    private String user_id;
    private String user_avatar;
    private String service_nickname;
    private String service_avatar;
    /**
     * Kept as one raw string; nothing here parses or checks its content, so callers receive
     * exactly what was set.
     */
    private String crm_json_str;

    public String getWindow_title() {
        return window_title;
    }

    public void setWindow_title(String window_title) {
        this.window_title = window_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getService_nickname() {
        return service_nickname;
    }

    public void setService_nickname(String service_nickname) {
        this.service_nickname = service_nickname;
    }

    public String getService_avatar() {
        return service_avatar;
    }

    public void setService_avatar(String service_avatar) {
        this.service_avatar = service_avatar;
    }

    public String getCrm_json_str() {
        return crm_json_str;
    }

    public void setCrm_json_str(String crm_json_str) {
        this.crm_json_str = crm_json_str;
    }
}
