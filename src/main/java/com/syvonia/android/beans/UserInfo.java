/*
 * Plain holder of seven user fields, each read and written through an unchecked getter and setter;
 * unset strings stay null and unset ints stay 0.
 */
package com.syvonia.android.beans;

/**
 * The signed-in user as the init call returns it. user_type 1 is VIP, 0 is not.
 */
public class UserInfo {

    /**
     * The id is kept as a String, unlike the int ids of Goods and TaskInfo, so compare it with
     * equals.
     */
    private String id;
    private String nickname;
    private String avatar;
    /**
     * Held as a raw int with no check; a value never set stays 0, the same as a non-VIP user.
     */
    private int user_type;
    private String user_type_str;
    private String expire_time_str;
    private int free_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getUser_type_str() {
        return user_type_str;
    }

    public void setUser_type_str(String user_type_str) {
        this.user_type_str = user_type_str;
    }

    public String getExpire_time_str() {
        return expire_time_str;
    }

    public void setExpire_time_str(String expire_time_str) {
        this.expire_time_str = expire_time_str;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }
}
