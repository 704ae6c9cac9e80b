/*
 * Replacement for MobTech SecVerify (one-tap sign-in), a sign-in service that is not rebuilt here:
 * a plain stand-in with only the members this tree calls. It reports one-tap sign-in as unavailable,
 * so the app opens its own login hub instead.
 */
package com.mob.secverify.datatype;

public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
