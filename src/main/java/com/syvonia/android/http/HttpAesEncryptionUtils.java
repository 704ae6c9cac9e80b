package com.syvonia.android.http;

public class HttpAesEncryptionUtils {
    public static final String password = "YOUR_AES_KEY_HEX";
    public static final String iv = "YOUR_AES_IV_HEX_";
}
