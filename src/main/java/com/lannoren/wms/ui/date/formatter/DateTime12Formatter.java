/*
 * Formats the date and 12-hour time in the US locale, then upper-cases the result so the AM/PM
 * marker is in capitals.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;

import java.util.Date;
import java.util.Locale;

public class DateTime12Formatter extends BaseDateFormatter {

    @Inject
    public DateTime12Formatter() {
        super("MM/dd/yyyy h:mm aa");
    }

    @Override
    public String format(Date date) {
        return super.format(date).toUpperCase();
    }

    @Override
    protected Locale getLocale() {
        return Locale.US;
    }
}
