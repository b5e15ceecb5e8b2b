package com.client.ytkorean.library_base.utils;

import java.util.List;

/**
 * List checks.
 */
public class ArrayListUtil {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** The index is inside the list. */
    public static boolean isUseful(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
