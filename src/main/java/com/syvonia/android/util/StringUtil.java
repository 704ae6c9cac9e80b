package com.syvonia.android.util;

public class StringUtil {

    /**
     * True for a non-null, non-empty string.
     */
    public static boolean isString(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * True for null or an empty text.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * The string without its last character, e.g. a directory path without its trailing "/".
     */
    public static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * The integer a metadata value spells, or 0 when it is missing or not a number.
     */
    public static int valueToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
