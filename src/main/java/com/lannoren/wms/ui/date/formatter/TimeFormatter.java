/*
 * Formats the time of day as 24-hour hours and minutes.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;

public class TimeFormatter extends BaseDateFormatter {

    @Inject
    public TimeFormatter() {
        super("HH:mm");
    }
}
