/*
 * Hooks a host app supplies. onSendQQCall passes an OnQQLoginListener for returning QQ
 * credentials, onQQActivityResult relays activity-result arguments, and onProblemCall receives the
 * Activity.
 */
package net.torvetor.accounts.config;

import android.app.Activity;
import android.content.Intent;

import net.torvetor.accounts.activity.listener.OnQQLoginListener;

public interface OnAccountModuleCallback {
    void onSendQQCall(Activity context, OnQQLoginListener call);
    void onQQActivityResult(Activity context, int requestCode, int resultCode, Intent data);
    void onProblemCall(Activity context);
}
