/*
 * Replacement for MobTech SecVerify (one-tap sign-in), a sign-in service that is not rebuilt here:
 * a plain stand-in with only the members this tree calls. It reports one-tap sign-in as unavailable,
 * so the app opens its own login hub instead.
 */
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    /** Records whether the user agreed to the SDK's privacy policy. */
    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

}
