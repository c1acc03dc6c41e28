/*
 * Parses date strings against the one SimpleDateFormat pattern passed to the constructor. Both
 * entry points run the same parse and log the failing text: parse then rethrows the exception,
 * while parseSafe returns null instead.
 */
package com.lannoren.wms.ui.date.parser;

import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Базовый парсер дат по заданному формату.
 */
public class BaseDateParser implements IDateParser {
    @Inject
    ILoggerService logger;
    private final SimpleDateFormat dateFormat;

    public BaseDateParser(String dateFormat) {
        // The default locale is read once, here, so month names in patterns such as MMM follow the
        // device locale at construction time.
        this.dateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
    }

    @Override
    public Date parse(String dateString) throws ParseException {
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            logger.warn("Error parsing: " + dateString);
            throw e;
        }
    }

    @Override
    public Date parseSafe(String dateString) {
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            logger.warn("Error parsing: " + dateString);
            return null;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "dateFormat=" + dateFormat +
                '}';
    }
}
