package com.syvonia.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * MD5 of files, and a copy of a file whose MD5 differs from the original.
 */
public class MD5Utils {

    /**
     * Lower-case hex MD5 of everything the stream holds; the stream is closed. A read error is
     * thrown on as a RuntimeException.
     */
    public static String encode(InputStream in) {
        try (InputStream stream = in) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * MD5 of the file at path.
     */
    public static String encode(String path) throws FileNotFoundException {
        return encode(new FileInputStream(path));
    }

    /**
     * Copies src to dst and appends two random hex characters, so dst plays as src but has a new
     * MD5.
     */
    public static void newMD5(String src, String dst) throws IOException {
        try (InputStream in = new FileInputStream(src); FileOutputStream out = new FileOutputStream(new File(dst))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.write(UUID.randomUUID().toString().substring(0, 2).getBytes(StandardCharsets.UTF_8));
        }
    }
}
