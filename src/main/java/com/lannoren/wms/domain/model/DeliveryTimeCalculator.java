/*
 * Answers timing questions about one delivery order by parsing its delivery date string with the
 * injected date parser and comparing the result with the device clock. Instances come only from
 * the nested Factory, which holds the shared parser and logger and binds them to an order in
 * create. Every call parses the string again, so no parsed value is kept between calls.
 */
package com.lannoren.wms.domain.model;

import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.ui.date.parser.IDateParser;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DeliveryTimeCalculator {

    /**
     * One minute in milliseconds, 60000; used to express the 30-minute warning window.
     */
    private static final long MS_IN_MINUTE = 1L * 1000L * 60L;

    private final DeliveryOrder deliveryOrder;
    private final IDateParser dateParser;
    private final ILoggerService logger;

    private DeliveryTimeCalculator(DeliveryOrder deliveryOrder, @Named("Date") IDateParser dateParser, ILoggerService logger) {
        this.deliveryOrder = deliveryOrder;
        this.dateParser = dateParser;
        this.logger = logger;
    }

    @Nullable
    public Date getDeliveryDate() {
        // Any exception from the parser is logged as an error and turned into a null result.
        try {
            return dateParser.parse(deliveryOrder.getDeliveryDate());
        } catch (Exception e) {
            logger.error(e, "Error parsing delivery Date");
            return null;
        }
    }

    /**
     * Get the delivery time in milliseconds from a date
     *
     * @return the delivery time in milliseconds, null if time is not set or parsing error
     */
    @Nullable
    public Long getDeliveryTime() {
        try {
            // A missing date string returns null without calling the parser; only ParseException
            // is caught here, so other exceptions reach the caller.
            if (deliveryOrder.getDeliveryDate() != null) {
                return dateParser.parse(deliveryOrder.getDeliveryDate()).getTime();
            }
        } catch (ParseException e) {
            logger.warn("Error parsing delivery time");
        }
        return null;
    }

    public boolean isExceedingDeliveryTime() {
        Long deliveryTime = getDeliveryTime();
        // Zero or negative times count as unset, so they never report exceeded.
        return deliveryTime != null && deliveryTime > 0
                && getCurrentTime() > deliveryTime;
    }

    public boolean isReachingDeliveryTime() {
        Long deliveryTime = getDeliveryTime();
        // The difference goes negative once the time has passed, so an overdue order also counts
        // as reaching; for example, due in 15 minutes gives 900000 ms, below the 1800000 ms limit.
        return deliveryTime != null && deliveryTime > 0
                && deliveryTime - getCurrentTime() < 30L * MS_IN_MINUTE;
    }

    private long getCurrentTime() {
        return Calendar.getInstance().getTimeInMillis();
    }

    // Static Inner classes

    public static class Factory {
        private final IDateParser dateParser;
        private final ILoggerService logger;

        @Inject
        public Factory(ILoggerService logger, @Named("Date") IDateParser dateParser) {
            this.dateParser = dateParser;
            this.logger = logger;
        }

        public DeliveryTimeCalculator create(DeliveryOrder order) {
            return new DeliveryTimeCalculator(order, dateParser, logger);
        }
    }
}
