/*
 * Formats dates as year-month-day joined by hyphens.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;

public class HyphenDateFormatter extends BaseDateFormatter {

    @Inject
    public HyphenDateFormatter() {
        super("yyyy-MM-dd");
    }
}
