/*
 * Maps a login channel between its string code and its numeric code; both lookups scan in
 * declaration order and return def when no constant matches, so an unknown number such as 3 or a
 * null code yields def rather than an error.
 */
package com.syvonia.android.config;

public enum LoginEvent{

    def("", 0),
    login_wechat_event("wechat", 1),
    login_qq_event("qq", 2);

    public String code;
    public int lastCode;

    LoginEvent(String code, int lastCode) {
        this.code = code;
        this.lastCode = lastCode;
    }

    public static LoginEvent findByCode(String code) {
        for (LoginEvent ele : LoginEvent.values()) {
            if (ele.code.equals(code)) return ele;
        }
        return LoginEvent.def;
    }

    public static LoginEvent findByLastCode(int lastCode) {
        for (LoginEvent ele : LoginEvent.values()) {
            if (ele.lastCode == lastCode) return ele;
        }
        return LoginEvent.def;
    }
}
