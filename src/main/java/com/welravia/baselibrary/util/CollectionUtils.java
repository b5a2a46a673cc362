package com.welravia.baselibrary.util;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe helpers for collections: a null collection counts as empty.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * The item at that position, or null for a null list or a position out of range.
     */
    public static <T> T getItem(List<T> list, int position) {
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }
}
