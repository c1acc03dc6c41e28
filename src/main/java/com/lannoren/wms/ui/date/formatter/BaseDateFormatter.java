/*
 * Formats dates with a fixed pattern given by each subclass, in the locale returned by getLocale,
 * which subclasses may override. A null date logs a warning and yields an empty string.
 */
package com.lannoren.wms.ui.date.formatter;

import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseDateFormatter implements IDateFormatter {

    private final DateFormat dateFormat;
    @Inject
    ILoggerService logger;

    public BaseDateFormatter(String pattern) {
        // getLocale is called from the constructor, before subclass fields are set, so an override
        // must not rely on those fields.
        dateFormat = new SimpleDateFormat(pattern, getLocale());
    }

    @Override
    public String format(Date date) {
        if (date != null) {
            return dateFormat.format(date);
        } else {
            // The logger is field-injected, so this path needs the instance to come from the
            // injector.
            logger.warn("Value is null for format");
            return "";
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "dateFormat=" + dateFormat +
                '}';
    }

    protected Locale getLocale() {
        return Locale.getDefault();
    }
}
