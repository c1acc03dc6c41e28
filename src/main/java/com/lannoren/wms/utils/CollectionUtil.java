/*
 * Checks whether any list element satisfies a predicate.
 */
package com.lannoren.wms.utils;

import java.util.List;

public class CollectionUtil {

    public interface Predicate<T> {
        boolean run(T item);
    }

    /**
     * Stops at the first match; an empty list gives false.
     */
    public static <T> boolean any(final List<T> collection, final Predicate<T> predicate) {
        for (T c : collection) {
            if (predicate.run(c)) {
                return true;
            }
        }
        return false;
    }
}
