/*
 * Carries the three strings of one share target, each through a plain getter and setter with no
 * checks; unset fields stay null.
 */
package com.syvonia.android.beans;

/**
 * What one share target posts: title, description and link.
 */
public class ShareInfo {

    private String title;
    private String desc;
    /**
     * Stored as given, not parsed.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
