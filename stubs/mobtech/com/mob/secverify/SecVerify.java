/*
 * Replacement for MobTech SecVerify (one-tap sign-in), a sign-in service that is not rebuilt here:
 * a plain stand-in with only the members this tree calls. It reports one-tap sign-in as unavailable,
 * so the app opens its own login hub instead.
 */
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.component.LoginAdapter;

public class SecVerify {
    private static int timeOut;
    private static boolean debugMode;
    private static UiSettings uiSettings;
    private static Class<? extends LoginAdapter> adapterClass;

    public static void setTimeOut(int millis) {
        timeOut = millis;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> clazz) {
        adapterClass = clazz;
    }

    /** One-tap needs the carrier's service, which is not here: the pre-check always fails. */
    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(VerifyException.unavailable());
    }

    /** No auth page can be opened: the verification fails and the caller falls back. */
    public static void verify(VerifyCallback callback) {
        callback.onFailure(VerifyException.unavailable());
    }

    /** No auth page is ever open, so there is nothing to close. */
    public static void finishOAuthPage() {
    }
}
