package com.lannoren.wms.ui.date.parser;

import com.google.inject.Inject;

/**
 * Парсер для дат с милисекундами
 */
public class DateParserWithMillis extends BaseDateParser {
    @Inject
    public DateParserWithMillis() {
        // The pattern has no zone, so times use the device default zone.
        super("yyyy-MM-dd'T'HH:mm:ss.SSS");
    }
}
