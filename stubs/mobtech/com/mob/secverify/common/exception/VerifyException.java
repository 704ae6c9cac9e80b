/*
 * Replacement for MobTech SecVerify (one-tap sign-in), a sign-in service that is not rebuilt here:
 * a plain stand-in with only the members this tree calls. It reports one-tap sign-in as unavailable,
 * so the app opens its own login hub instead.
 */
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    /** The code this stand-in reports: one-tap sign-in is not available. */
    public static final int CODE_UNAVAILABLE = -1;

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public static VerifyException unavailable() {
        return new VerifyException(CODE_UNAVAILABLE, "one-tap sign-in is not available");
    }

    public int getCode() {
        return code;
    }
}
