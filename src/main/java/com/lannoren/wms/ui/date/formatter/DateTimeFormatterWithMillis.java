/*
 * Formats dates as ISO-style local date-time with milliseconds and no zone.
 */
package com.lannoren.wms.ui.date.formatter;

import javax.inject.Inject;

public class DateTimeFormatterWithMillis extends BaseDateFormatter {

    @Inject
    public DateTimeFormatterWithMillis() {
        super("yyyy-MM-dd'T'HH:mm:ss.SSS");
    }
}
