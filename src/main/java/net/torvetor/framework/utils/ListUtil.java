package net.torvetor.framework.utils;

import java.util.Collection;

/**
 * Collection checks.
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean noEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
