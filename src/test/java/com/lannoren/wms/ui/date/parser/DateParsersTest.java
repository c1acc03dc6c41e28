package com.lannoren.wms.ui.date.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.lannoren.wms.domain.ILoggerService;

/** The server's dates (orders' LastModifiedDate, with and without milliseconds) as the offline sync compares them. */
public class DateParsersTest {

    private final AtomicInteger warnings = new AtomicInteger();

    private <P extends BaseDateParser> P withLogger(P parser) {
        parser.logger = (ILoggerService) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ILoggerService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("warn")) warnings.incrementAndGet();
                    return null;
                });
        return parser;
    }

    @Test
    public void serverDatesParseWithAndWithoutMillis() throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(withLogger(new DateParserWithMillis()).parse("2026-03-04T05:06:07.890"));
        assertEquals(2026, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(7, c.get(Calendar.SECOND));
        assertEquals(890, c.get(Calendar.MILLISECOND));

        Date withoutMillis = withLogger(new ServerDateParser()).parse("2026-03-04T05:06:07.890");
        c.setTime(withoutMillis);
        assertEquals(0, c.get(Calendar.MILLISECOND));
    }

    @Test(expected = ParseException.class)
    public void unparsableDateIsLoggedAndThrown() throws ParseException {
        try {
            withLogger(new DateParserWithMillis()).parse("2026-03-04T05:06:07");
        } finally {
            assertEquals(1, warnings.get());
        }
    }

    @Test
    public void parseSafeGivesNullForGarbage() {
        assertNull(withLogger(new ServerDateParser()).parseSafe("yesterday"));
        assertEquals(1, warnings.get());
    }
}
