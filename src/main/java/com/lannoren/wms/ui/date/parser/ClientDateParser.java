package com.lannoren.wms.ui.date.parser;

import com.google.inject.Inject;

/**
 * Парсер для дат клиента. Формат dd MMM yyyy
 */
public class ClientDateParser extends BaseDateParser {
    @Inject
    public ClientDateParser() {
        // Month names for MMM follow the device default locale set in BaseDateParser.
        super("dd MMM yyyy");
    }
}
