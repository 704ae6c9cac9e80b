package com.syvonia.android.http;

import net.torvetor.framework.Config;

/** The body cipher of HttpManager's requests: the key and IV the app's start gives Config. */
public class HttpAesEncryptionUtils {
    public static final String password = Config.getInstance().getAesPassword();
    public static final String iv = Config.getInstance().getAesIv();
}
