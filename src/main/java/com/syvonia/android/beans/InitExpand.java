/*
 * Holds one server-sent row as four strings, each read and written through an unchecked getter and
 * setter pair; a field never set stays null.
 */
package com.syvonia.android.beans;

/**
 * One extra row of the Me page list, sent by the server.
 */
public class InitExpand {

    private String icon;
    private String title;
    private String desc;
    /**
     * Kept as given; nothing here checks or parses the link.
     */
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
