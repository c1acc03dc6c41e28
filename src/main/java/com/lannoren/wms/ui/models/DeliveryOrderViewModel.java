/*
 * Turns one DeliveryOrder into display-ready strings for the delivery screens, replacing missing
 * or failing fields with "N/A", "..." or localized fallback text. The constructor reads the
 * default BDO text, injects the logger, date parser and formatter into the instance, then builds a
 * DeliveryTimeCalculator from the order, which getDeliveryDateTime later reads. Most getters
 * either pass StringUtils.getStringSafe a value supplier, a fallback supplier and an error
 * consumer, or wrap the read in try/catch and log the exception. The static getServiceLevel
 * overloads build a joined, localized service-level list and need no instance.
 */
package com.lannoren.wms.ui.models;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.model.DeliveryTimeCalculator;
import com.lannoren.wms.ui.date.formatter.IDateFormatter;
import com.lannoren.wms.ui.date.parser.IDateParser;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.OrderStateViewModel;
import com.lannoren.wms.utils.StringUtils;

import java.util.Date;
import java.util.List;

import static com.lannoren.wms.utils.StringUtils.getStringSafe;

public class DeliveryOrderViewModel {

    /**
     * Fallback text for optional order fields such as airline code, flight number, flight status,
     * PNR and service level.
     */
    private final static String DEFAULT_NA = "N/A";
    @Inject
    ILoggerService logger;

    @Inject
    @Named("Date")
    IDateParser dateParser;

    @Inject
    @Named("DateTime12")
    IDateFormatter dateTime12Formatter;

    private final DeliveryOrder orderModel;
    private final Context context;
    /**
     * Localized fallback for a missing BDO number, read from resources once at construction.
     */
    private final String defaultBdo;
    /**
     * Built once in the constructor from the order; getDeliveryDateTime formats its delivery date.
     */
    private DeliveryTimeCalculator calculator;


    public DeliveryOrderViewModel(Context context, DeliveryOrder orderModel) {
        this.orderModel = orderModel;
        this.context = context;

        defaultBdo = context.getString(R.string.deliveryOrder_default_bdo);
        // Fills this instance's @Inject fields; it must run before the next line because the
        // calculator factory is handed logger and dateParser, which are set here.
        InjectorHelper.injectMembers(context, this);
        calculator = new DeliveryTimeCalculator.Factory(logger, dateParser).create(orderModel);
    }

    public DeliveryTimeCalculator getTimeCalculator() {
        return calculator;
    }

    public String getDeliveryDateTime() {
        // Formats the calculator's delivery date with the formatter bound under the name
        // DateTime12; the consumer given to getStringSafe logs "no DeliveryDateTime data!".
        return getStringSafe(
                () -> dateTime12Formatter.format(calculator.getDeliveryDate()),
                () -> DEFAULT_NA,
                new DefaultErrorConsumer("DeliveryDateTime",logger)
        );
    }

    public String getNumber() {
        // Falls back to the localized default BDO text rather than N/A.
        return getStringSafe(
                orderModel::getBdoNumber,
                () -> defaultBdo,
                exception -> logger.error(exception, "no order Bdo number!")
        );
    }

    public String getState() {
        try {
            // Maps the order state to its title through OrderStateViewModel; any exception,
            // including one from a null order, is logged and yields "...".
            return new OrderStateViewModel(context).getStateTitle(orderModel.getState());
        } catch (Exception ex) {
            logger.error(ex, "bad state data!");
            return "...";
        }
    }

    public String getClientFullName() {
        try {
            return orderModel.getClientInfo().getFullName();
        } catch (Exception ex) {
            logger.error(ex, "no client data!");
            return "...";
        }
    }

    public String getPickAtValue() {
        try {
            // Pickup at the distribution center shows a fixed localized label; otherwise airport
            // and airline are joined with ", ", e.g. "Airport A, Airline B".
            if (orderModel.getPickupAtDistributionCenter()) {
                return context.getString(R.string.order_dialog_distributioncenter);
            } else {
                return orderModel.getAirportName() + ", " + orderModel.getAirlineName();
            }
        } catch (Exception ex) {
            logger.error(ex, "no client data!");
            return "...";
        }
    }

    public String getClientLastName() {
        try {
            return orderModel.getClientInfo().getLastName();
        } catch (Exception ex) {
            logger.error(ex, "no client data!");
            return "...";
        }
    }

    public String getAirlineCode() {
        return getStringSafe(
                orderModel::getAirlineCode,
                () -> DEFAULT_NA,
                new DefaultErrorConsumer("Airline Code",logger)
        );
    }

    public String getFlightNo() {
        try {
            // Null and empty flight numbers both map to N/A, as does any exception while reading.
            if (!StringUtils.isEmptyOrNull(orderModel.getFlightNumber())) {
                return orderModel.getFlightNumber();
            } else {
                return DEFAULT_NA;
            }
        } catch (Exception ex) {
            logger.error(ex, "no flight number!");
            return DEFAULT_NA;
        }
    }

    public String getScheduledArrivalTime() {
        return getStringSafe(
                () -> {
                    // The raw scheduled time string goes through the parser's parseSafe, and the
                    // resulting Date is formatted for display.
                    final Date date = dateParser.parseSafe(orderModel.getScheduledArrivalTime());
                    return dateTime12Formatter.format(date);
                },
                () -> DEFAULT_NA,
                new DefaultErrorConsumer("Scheduled arrival time", logger)
        );
    }

    public String getActualArrivalTime() {
        return getStringSafe(
                () -> {
                    final Date date = dateParser.parseSafe(orderModel.getActualArrivalTime());
                    return dateTime12Formatter.format(date);
                },
                () -> DEFAULT_NA,
                new DefaultErrorConsumer("Actual arrival time", logger)
        );
    }

    public String getFlightStatus() {
        return getStringSafe(
                orderModel::getFlightStatus,
                () -> DEFAULT_NA,
                new DefaultErrorConsumer("Flight status", logger)
        );
    }

    public String getPNR() {
        return getStringSafe(
                orderModel::getPnr,
                () -> DEFAULT_NA,
                new DefaultErrorConsumer("PNR", logger)
        );
    }
    public ClientAddressViewModel getClientAddressViewModel(){
        // Returns null rather than a fallback when client info or its address is missing, so
        // callers must check the result.
        if(this.orderModel.getClientInfo() == null || this.orderModel.getClientInfo().getAddress() == null){
            return null;
        }
        return new ClientAddressViewModel(context, this.orderModel.getClientInfo().getAddress());
    }


    public String getFullAddress() {
        // Builds a short-lived ClientAddressViewModel for the client's address; a missing client
        // or address makes the supplier throw, and getStringSafe is given "..." as the fallback.
        return getStringSafe(
                () ->
                    new ClientAddressViewModel(context,orderModel.getClientInfo().getAddress()).getFullAddress(),
                () -> "...",
                exception -> logger.error(exception, "no address data!")
        );
    }

    public String getFullAddressWithAddressLine2() {
        return getStringSafe(
                () ->
                        new ClientAddressViewModel(context, orderModel.getClientInfo().getAddress()).getFullAddressWithAddressLine2(),
                () -> "...",
                exception -> logger.error(exception, "no address data!")
        );
    }

    public String getItemsCount() {
        try {
            // Appending "" turns the item count into its decimal text, e.g. 3 becomes "3".
            return orderModel.getItemsCount() + "";
        } catch (Exception ex) {
            logger.error(ex, "model is null!");
            return "...";
        }
    }

    public String getNotes() {
        try {
            // Only null notes get the localized not-accessible text; an empty string is returned
            // as is.
            if (orderModel.getNotes() == null) {
                return context.getString(R.string.deliveryDetails_titles_notesNotAccessible);
            } else {
                return orderModel.getNotes();
            }
        } catch (Exception ex) {
            logger.error(ex, "notes null!");
            return context.getString(R.string.deliveryDetails_titles_notesNotAccessible);
        }
    }

    public String getSignatureWaived() {
        // Maps the waived flag to the localized yes or no string.
        int res = orderModel.getSignatureWaived() ?
                R.string.deliveryDetails_values_yes :
                R.string.deliveryDetails_values_no;
        return context.getString(res);
    }

    public String getCommunityAccessCode() {
        return getStringSafe(
                orderModel::getCommunityAccessCode,
                () -> DEFAULT_NA,
                exception -> logger.error(exception, "no CommunityAccessCode!")
        );
    }

    public String getAdditionalRequests() {
        return getStringSafe(
                orderModel::getAdditionalRequests,
                () -> DEFAULT_NA,
                exception -> logger.error(exception, "no AdditionalRequests!")
        );
    }

    public String getServiceLevel() {
        // A null from the static helper, meaning no service levels, becomes N/A.
        String serviceLevel = getServiceLevel(orderModel, context);
        return serviceLevel != null ? serviceLevel : DEFAULT_NA;
    }

    /**
     * Joins the localized text of each service level with the given separator, or returns null
     * when the list is null or empty.
     */
    public static String getServiceLevel(DeliveryOrder order, Context context, String serviceLevelSeparator) {
        final List<DeliveryOrder.ServiceLevel> serviceLevel = order.getServiceLevel();
        if (serviceLevel != null && !serviceLevel.isEmpty()){
            final StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (DeliveryOrder.ServiceLevel serviceLevelValue :
                    serviceLevel) {
                // The first flag puts the separator only between entries: [Hotel, Economy] with "
                // / " gives the hotel text, " / ", then the economy text.
                if (!first) {
                    builder.append(serviceLevelSeparator);
                }
                first = false;
                builder.append(getServiceLevelValueText(serviceLevelValue, context));
            }
            return builder.toString();
        }
        else {
            return null;
        }
    }

    public static String getServiceLevel(DeliveryOrder order, Context context) {
        // Uses " / " as the default separator.
        return getServiceLevel(order, context, " / ");
    }

    public boolean isVip(){
        // A null order model reports not VIP instead of throwing.
        if(orderModel != null){
            return orderModel.getIsVip();
        }
        return false;
    }

    private static String getServiceLevelValueText(DeliveryOrder.ServiceLevel serviceLevel, Context context) {
        // Any constant without its own case falls to the standard service-level text.
        switch (serviceLevel) {
            case MISC:
                return context.getString(R.string.enums_orderState_detail_service_level_misc);
            case Special:
                return context.getString(R.string.enums_orderState_detail_service_level_special);
            case Correction:
                return context.getString(R.string.enums_orderState_detail_service_level_correction);
            case Hotel:
                return context.getString(R.string.enums_orderState_detail_service_level_hotel);
            case Holiday:
                return context.getString(R.string.enums_orderState_detail_service_level_holiday);
            case NextDay:
                return context.getString(R.string.enums_orderState_detail_service_level_next_day);
            case Negotiated:
                return context.getString(R.string.enums_orderState_detail_service_level_negotiated);
            case Economy:
                return context.getString(R.string.enums_orderState_detail_service_level_economy);
            case Mileage:
                return context.getString(R.string.enums_orderState_detail_service_level_mileage);
            default:
                return context.getString(R.string.enums_orderState_detail_service_level_standard);
        }
    }

    /**
     * Error consumer that puts the field label into the log message, e.g. the label "PNR" gives
     * "no PNR data!".
     */
    private static class DefaultErrorConsumer implements StringUtils.ErrorConsumer {

        String fieldName;

        ILoggerService logger;

        DefaultErrorConsumer(String fieldName, ILoggerService logger) {
            this.fieldName = fieldName;
            this.logger = logger;
        }
        @Override
        public void consume(Throwable e) {
            logger.error(e, String.format("no %s data!", fieldName));
        }
    }
}
