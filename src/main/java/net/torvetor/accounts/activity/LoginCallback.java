/*
 * Keeps one static Action, replaced by register and cleared by unregister. loginSuccess runs it
 * after a token change and prints any exception instead of rethrowing it.
 */
package net.torvetor.accounts.activity;

import io.reactivex.functions.Action;

public class LoginCallback {
    private static Action refreshInit;

    public static void register(Action action) {
        refreshInit = action;
    }

    public static void unregister() {
        refreshInit = null;
    }

    protected static void loginSuccess() {
        if (refreshInit != null) {
            try {
                refreshInit.run();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
