/*
 * Null-tolerant emptiness and size checks for lists and sets, plus random sampling of list
 * elements.
 */
package com.syvonia.android.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListUtils {

    public static <D> boolean isEmpty(List<D> ds) {
        return ds == null || ds.isEmpty();
    }

    public static <D> int toLength(List<D> ds) {
        return isEmpty(ds) ? 0 : ds.size();
    }

    public static <D> boolean notEmpty(List<D> ds) {
        return !isEmpty(ds);
    }

    public static <D> boolean isEmpty(Set<D> ds) {
        return ds == null || ds.isEmpty();
    }

    /**
     * 从list中随机取出count个不重复位置的元素
     */
    public static List createRandomList(List list, int count) {
        // Only the keys matter here; they record which indexes have already been taken.
        Map<Integer, String> tempMap = new HashMap<>();
        List newList = new ArrayList();
        if (list.size() <= count) {
            // When count is at least the list size, the original list itself is returned in its
            // own order, not a shuffled copy.
            return list;
        }
        // Draws random indexes until count distinct ones are picked, skipping repeats; e.g. size
        // 5, count 2, draws 3, 3, 1 give the elements at 3 and 1.
        while (tempMap.size() < count) {
            int index = (int) (Math.random() * list.size());
            if (!tempMap.containsKey(index)) {
                tempMap.put(index, "");
                newList.add(list.get(index));
            }
        }
        return newList;
    }

}
