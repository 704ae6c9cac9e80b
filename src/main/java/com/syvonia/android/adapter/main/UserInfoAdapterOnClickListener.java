/*
 * Callbacks for a settings tap, an item chosen by code, login, and three contact buttons that
 * receive their values.
 */
package com.syvonia.android.adapter.main;

public interface UserInfoAdapterOnClickListener {
    void onSettingBtn();

    void onItemOnClickListener(String code);

    void onLoginOnClickListener();

    void qqBtn(String qq);

    void qqGroupBtn(String group_qq);

    void wechatBtn(String wechat);
}
