/*
 * Holds four ShareInfo slots, one for each share target named by its field, plus a text string.
 * The slots are independent of each other, and any of them is null until its setter runs.
 */
package com.syvonia.android.beans;

public class InitShare {

    private ShareInfo qq_friend;
    private ShareInfo qq_zone;
    private ShareInfo wechat_friend;
    private ShareInfo wechat_timeline;
    /**
     * This text sits beside the four ShareInfo slots rather than inside them, so setting a slot
     * does not change it.
     */
    private String text;

    public ShareInfo getQq_friend() {
        return qq_friend;
    }

    public void setQq_friend(ShareInfo qq_friend) {
        this.qq_friend = qq_friend;
    }

    public ShareInfo getQq_zone() {
        return qq_zone;
    }

    public void setQq_zone(ShareInfo qq_zone) {
        this.qq_zone = qq_zone;
    }

    public ShareInfo getWechat_friend() {
        return wechat_friend;
    }

    public void setWechat_friend(ShareInfo wechat_friend) {
        this.wechat_friend = wechat_friend;
    }

    public ShareInfo getWechat_timeline() {
        return wechat_timeline;
    }

    public void setWechat_timeline(ShareInfo wechat_timeline) {
        this.wechat_timeline = wechat_timeline;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
