/*
 * Formats the time of day on a 12-hour clock in the US locale, upper-casing the result so the
 * AM/PM marker is in capitals.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;

import java.util.Date;
import java.util.Locale;

public class Time12Formatter extends BaseDateFormatter {

    @Inject
    public Time12Formatter() {
        super("h:mm aa");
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
