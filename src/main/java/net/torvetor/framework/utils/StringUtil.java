package net.torvetor.framework.utils;

/**
 * String checks.
 */
public class StringUtil {

    /** True for a non-null string with at least one non-blank character. */
    public static boolean isString(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** True for null, "" or blanks only. */
    public static boolean isEmpty(String s) {
        return !isString(s);
    }
}
