/*
 * Five click callbacks, each handed the clicked View: back, MD5 help, home, save and the
 * incomplete tip.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

public interface ActivityWechatVideoPlayListener {
    void onBackClick(View view);
    void onMD5HelpClick(View view);
    void onHomeClick(View view);
    void onSaveClick(View view);
    void onIncompleteTipClick(View view);
}
