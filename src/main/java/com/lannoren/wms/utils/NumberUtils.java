package com.lannoren.wms.utils;

public class NumberUtils {

    /**
     * Returns defaultValue when the text is null or not a whole number.
     */
    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
