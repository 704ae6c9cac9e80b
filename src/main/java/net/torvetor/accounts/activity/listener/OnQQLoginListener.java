/*
 * A single callback that hands an openId and accessToken pair to its implementer.
 */
package net.torvetor.accounts.activity.listener;

public interface OnQQLoginListener {
    void onQQLoginCall(String openId, String accessToken);
}
