/*
 * A single hook handed an OnQQLoginListener, through which QQ credentials are returned.
 */
package net.torvetor.accounts.config;

import net.torvetor.accounts.activity.listener.OnQQLoginListener;

public interface OnQQLoginCallback {
    void onQQLogin(OnQQLoginListener call);
}
