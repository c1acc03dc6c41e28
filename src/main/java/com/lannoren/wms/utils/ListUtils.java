/*
 * List helpers for reversing in place, splitting, joining and taking a bounded slice.
 */
package com.lannoren.wms.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

    public static void reverse(final List<?> list) {
        Collections.reverse(list);
    }

    public static List<String> splitString(final String str, final String delimiter) {
        if (!StringUtils.isEmptyOrNull(str)) {
            // split() treats delimiter as a regular expression and drops trailing empty strings,
            // so "a,,b,," with "," gives [a, "", b].
            String[] values = str.split(delimiter);
            List<String> result = new ArrayList<>();
            for (String value : values) {
                result.add(value);
            }
            return result;
        }

        return new ArrayList<>();
    }

    public static String join(final List<String> list, String delimiter) {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        // Example: [a, b, c] with ", " gives "a, b, c"; an empty list gives an empty string.
        for (String value : list) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(delimiter);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    public static <T> List<T> subList(final List<T> list, int startIndex, int steps) {
        if (list == null) {
            return new ArrayList<>();
        }

        if (startIndex >= list.size()) {
            return new ArrayList<>();
        }

        // Returns a view backed by list, not a copy; for size 5, start 3 and steps 4 it holds
        // indexes 3 and 4.
        return list.subList(startIndex, Math.min(list.size(), startIndex + steps));
    }
}
