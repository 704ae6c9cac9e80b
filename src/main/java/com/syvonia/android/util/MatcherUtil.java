package com.syvonia.android.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherUtil {

    private static final Pattern HTTP = Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]");

    /**
     * The first http(s) link in a shared text, e.g. the link inside a share message; "" when the
     * text holds none.
     */
    public static String matcherHttp(String text) {
        if (text == null) return "";
        Matcher matcher = HTTP.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
