/*
 * Shared constants: a request code, a date-time format pattern, a not-available placeholder and an
 * image dimension value.
 */
package com.lannoren.wms.utils;

public class Constants {
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
    public static final String SIMPLE_DATE_FORMAT_MASK = "yyyyMMdd_HHmmss";
    public static final String N_A = "N/A";
    public static final int MAX_IMAGE_XY_SIZE = 1440;
}
