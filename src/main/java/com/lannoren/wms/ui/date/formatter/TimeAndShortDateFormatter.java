/*
 * Formats 24-hour time, followed by the day and abbreviated month name.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;

public class TimeAndShortDateFormatter extends BaseDateFormatter {

    @Inject
    public TimeAndShortDateFormatter() {
        super("HH:mm dd MMM");
    }
}
