/*
 * Formats dates as day and abbreviated month name, with no year.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;

public class ShortDateFormatter extends BaseDateFormatter {

    @Inject
    public ShortDateFormatter() {
        super("dd MMM");
    }
}
