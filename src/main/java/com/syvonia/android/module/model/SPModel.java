/*
 * Static accessors for preference values, stored through SPUtil with the application context, plus
 * the user token held in Repository. Each getter casts the stored value to the type of its
 * default, so a key has to be written with the same type every time. Getter defaults apply until a
 * setter has written the key.
 */
package com.syvonia.android.module.model;

import com.syvonia.android.MyApplication;
import com.syvonia.android.config.LoginEvent;
import com.syvonia.android.util.SPUtil;

import net.torvetor.framework.repository.Repository;

public class SPModel {

    //MD5开关
    public static boolean getMd5SwitchValue() {
        // The boolean cast relies on the key only ever holding a Boolean.
        return (boolean) SPUtil.getParam(MyApplication.getContext(), "md5_switch_value", false);
    }

    public static void setMd5SwitchValue(boolean newValue) {
        SPUtil.setParam(MyApplication.getContext(), "md5_switch_value", newValue);
    }

    public static void deleteToken() {
        // The token lives in Repository, not in SPUtil; clearing means storing an empty string.
        Repository.getInstance().setUserToken("");
    }

    public static void setAccount(String account) {
        SPUtil.setParam(MyApplication.getContext(), "account", account);
    }

    public static String getAccount() {
        return (String) SPUtil.getParam(MyApplication.getContext(), "account", "");
    }

    public static void setLastLoginEvent(LoginEvent loginEvent) {
        // Only the event's lastCode integer is stored; the getter maps it back with
        // findByLastCode, using LoginEvent.def's code when nothing was saved.
        SPUtil.setParam(MyApplication.getContext(), "last_login_event", loginEvent.lastCode);
    }

    public static LoginEvent getLastLoginEvent() {
        return LoginEvent.findByLastCode((Integer) SPUtil.getParam(MyApplication.getContext(), "last_login_event", LoginEvent.def.lastCode));
    }
    public static void setCloseLoopBannerState(long state){
        SPUtil.setParam(MyApplication.getContext(), "stateTime", state);
    }
    public static long getCloseLoopBannerState(){
        // The (long) cast needs a Long in storage, which the setter's long parameter provides; the
        // default is 0.
        return (long) SPUtil.getParam(MyApplication.getContext(), "stateTime", 0L);
    }
    public static void setVip(boolean isVip){
        SPUtil.setParam(MyApplication.getContext(), "is_vip", isVip);
    }
    public static void privacyPolicyCloseReminder(){
        SPUtil.setParam(MyApplication.getContext(), "privacy_policy", false);
    }

    public static boolean privacyPolicyIsReminder(){
        // Reminder stays on (true) until privacyPolicyCloseReminder stores false.
        return (Boolean) SPUtil.getParam(MyApplication.getContext(), "privacy_policy", true);
    }

    public static boolean isAuditMode() {
        return (boolean) SPUtil.getParam(MyApplication.getContext(), "audit_mode", true);
    }

    public static void setAuditMode(int newValue) {
        // Only the value 1 turns audit mode on; 0 or any other number stores false, while an unset
        // key reads as true.
        SPUtil.setParam(MyApplication.getContext(), "audit_mode", newValue == 1);
    }
}
