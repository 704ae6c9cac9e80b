/*
 * Lists four login methods, each with a numeric code, a Chinese display label, a color int and an
 * icon resource, read back through plain getters.
 */
package net.torvetor.accounts;

import net.torvetor.accounts.config.AccountsConfig;

public enum LoginMode {
    /**
     * Three colors call AccountsConfig while the enum class initializes, so they hold the theme
     * color of that moment; a color set later is not picked up.
     */
    quick(1, "本机一键登录", AccountsConfig.getInstance().getThemeColor(), R.mipmap.log_on_btn_handset_icon),
    wechat(2, "微信登录", -16724891, R.mipmap.log_on_btn_wechat_icon),
    qq(3, "QQ登录", AccountsConfig.getInstance().getThemeColor(), R.mipmap.log_on_qq_btn),
    mobile(4, "短信验证码登录", AccountsConfig.getInstance().getThemeColor(), R.mipmap.log_on_btn_handset_icon);

    private int code;
    private String name;
    private int color;
    private int icon;
    LoginMode(int code, String name, int  color, int icon) {
        this.code = code;
        this.name = name;
        this.color = color;
        this.icon = icon;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }
}
