package com.lannoren.wms.ui.date.parser;

import com.google.inject.Inject;

/**
 * Парсер для дат сервера. Формат yyyy-MM-dd'T'HH:mm:ss
 */
public class ServerDateParser extends BaseDateParser {
    @Inject
    public ServerDateParser() {
        // A trailing .SSS part still parses here, with the milliseconds dropped.
        super("yyyy-MM-dd'T'HH:mm:ss");
    }
}
