/*
 * Formats dates as day, abbreviated month name and four-digit year.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;

public class FullDateFormatter extends BaseDateFormatter {

    @Inject
    public FullDateFormatter() {
        super("dd MMM yyyy");
    }
}
