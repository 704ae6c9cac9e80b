/*
 * Replacement for MobTech SecVerify (one-tap sign-in), a sign-in service that is not rebuilt here:
 * a plain stand-in with only the members this tree calls. It reports one-tap sign-in as unavailable,
 * so the app opens its own login hub instead.
 */
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of a custom auth page. The SDK would create it over its own auth screen and hand it that
 * screen's views; the stand-in never opens an auth page, so no instance is ever created.
 */
public abstract class LoginAdapter {
    private Activity activity;
    private ViewGroup bodyView;
    private ViewGroup containerView;
    private RelativeLayout titleLayout;
    private CheckBox agreementCheckbox;
    private Button loginBtn;
    private TextView securityPhoneText;

    public void onCreate() {
    }

    public void onResume() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getBodyView() {
        return bodyView;
    }

    public View getContainerView() {
        return containerView;
    }

    public RelativeLayout getTitlelayout() {
        return titleLayout;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public Button getLoginBtn() {
        return loginBtn;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }
}
