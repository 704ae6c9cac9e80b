/*
 * Fixed list of membership benefits, each pairing a mipmap icon id with a title and a short
 * subtitle that callers read through the getters; the fields are package-private and set only in
 * the constructor.
 */
package com.syvonia.android.config;

import com.syvonia.android.R;

//会员权限项目
public enum PermList {
    wuxiancishu(R.mipmap.subscribe_icon_unlimited, "无限保存", "保存视频"),
    mianguanggao(R.mipmap.subscribe_icon_delete_advertisements, "免广告", "专属特权"),
    gaoqingdaochu(R.mipmap.subscribe_icon_export, "高清导出", "优秀画质"),
    zhuanshukefu(R.mipmap.subscribe_icon_dedicated_customer_service, "专属客服", "优先接待");

    int icon;
    String name;
    String tip;

    PermList(int icon, String name, String tip) {
        this.icon = icon;
        this.name = name;
        this.tip = tip;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
    }
}
