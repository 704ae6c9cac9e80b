/*
 * Gathers nested objects for update, service, share and user info, two lists, two strings and
 * three ints into one mutable holder. There is no logic: every getter returns its field exactly as
 * the matching setter stored it. Fields never set stay at their defaults, null for objects and
 * lists and 0 for ints.
 */
package com.syvonia.android.beans;

import java.util.List;

public class InitData {

    private InitUpdate update;

    private InitService service;

    /**
     * Kept as an int, not a boolean, so any value can be stored, and an unset field reads as 0
     * just like an explicit 0.
     */
    private int on_quick_login;

    private int on_review_model;

    private String userinfo_buyvip_tips;

    private String banner;

    private InitShare share;

    private UserInfo userinfo;

    /**
     * Null until setLoop runs, so code that iterates it must check for null first.
     */
    private List<InitLoop> loop;

    /**
     * Like loop, this list is stored by reference and is null until set.
     */
    private List<InitExpand> expand_list;

    /**
     * Plain int with no range check; 0 when never set.
     */
    private int audio_file_duration;

    public InitUpdate getUpdate() {
        return update;
    }

    public void setUpdate(InitUpdate update) {
        this.update = update;
    }

    public InitService getService() {
        return service;
    }

    public void setService(InitService service) {
        this.service = service;
    }

    public int getOn_quick_login() {
        return on_quick_login;
    }

    public void setOn_quick_login(int on_quick_login) {
        this.on_quick_login = on_quick_login;
    }

    public int getOn_review_model() {
        return on_review_model;
    }

    public void setOn_review_model(int on_review_model) {
        this.on_review_model = on_review_model;
    }

    public String getUserinfo_buyvip_tips() {
        return userinfo_buyvip_tips;
    }

    public void setUserinfo_buyvip_tips(String userinfo_buyvip_tips) {
        this.userinfo_buyvip_tips = userinfo_buyvip_tips;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public InitShare getShare() {
        return share;
    }

    public void setShare(InitShare share) {
        this.share = share;
    }

    public List<InitLoop> getLoop() {
        return loop;
    }

    public void setLoop(List<InitLoop> loop) {
        this.loop = loop;
    }

    public List<InitExpand> getExpand_list() {
        return expand_list;
    }

    public void setExpand_list(List<InitExpand> expand_list) {
        this.expand_list = expand_list;
    }

    public int getAudio_file_duration() {
        return audio_file_duration;
    }

    public void setAudio_file_duration(int audio_file_duration) {
        this.audio_file_duration = audio_file_duration;
    }
}
