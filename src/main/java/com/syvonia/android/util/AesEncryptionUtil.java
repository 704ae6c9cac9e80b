/*
 * encrypt and decrypt share one cipher setup. encrypt wraps crypto errors in
 * IllegalStateException, while decrypt lets them reach the caller; a wrong key, for example,
 * usually shows as a padding failure.
 */
package com.syvonia.android.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key and IV given as strings (their UTF-8 bytes); the cipher text
 * travels as Base64.
 */
public class AesEncryptionUtil {

    public static String encrypt(String src, String password, String iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(src.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String src, String password, String iv) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, password, iv).doFinal(Base64.decode(src, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String password, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's UTF-8 bytes must number 16, 24 or 32 and the IV's 16, so a 16-character ASCII
        // key gives AES-128; a non-ASCII character adds bytes and can make init reject the length.
        cipher.init(mode, new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
