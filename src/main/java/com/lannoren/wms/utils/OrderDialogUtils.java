/*
 * Builds the label and value rows for an order info dialog from a delivery order's details and an
 * optional distance. getDeliveryOrderInfoItems reads the order and adds rows in a fixed order:
 * order number, pickup place, delivery address, then a bag-count row only when there are bags.
 * getDeliveryAddress assembles the address line and appends the distance formatted by
 * getDistanceString. All labels come from string resources through the given Context.
 */
package com.lannoren.wms.utils;

import android.content.Context;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.model.DeliveryOrderInfoItem;

import java.util.ArrayList;
import java.util.Locale;

public class OrderDialogUtils {

    /**
     * Get order info to show in the order info dialog
     *
     * @param details
     * @return
     */
    public static ArrayList<DeliveryOrderInfoItem> getDeliveryOrderInfoItems(Context context, DeliveryOrderDetails details, Double distance) {
        DeliveryOrder deliveryOrder = details.getDeliveryOrder();
        // Built before the pickup choice even when the distribution-center label is used instead;
        // a null name or code is written as "null" by string concatenation.
        String airportInfo = deliveryOrder.getAirportName() + ", " + deliveryOrder.getAirlineCode();
        ArrayList<DeliveryOrderInfoItem> result = new ArrayList<>();
        String pickupAt = deliveryOrder.getPickupAtDistributionCenter() ? context.getString(R.string.order_dialog_distributioncenter) : airportInfo;
        int bags = deliveryOrder.getItemsCount();
        result.add(new DeliveryOrderInfoItem(context.getString(R.string.order_dialog_bdo), deliveryOrder.getBdoNumber()));
        result.add(new DeliveryOrderInfoItem(context.getString(R.string.order_dialog_pickupAt), pickupAt));
        result.add(new DeliveryOrderInfoItem(context.getString(R.string.order_dialog_deliverTo), getDeliveryAddress(context, details, distance)));
        // A zero or negative count adds no row; 1 takes the singular label and anything above
        // takes the plural, so 3 gives "3" plus the plural label.
        if (bags > 0) {
            String bagsTitle = bags > 1 ? context.getString(R.string.order_dialog_bags) : context.getString(R.string.order_dialog_bag);
            // %1s and %2s set minimum widths of 1 and 2 rather than argument positions, so the
            // output is simply the number and the label joined by a space.
            String bagsText = String.format("%1s %2s", bags, bagsTitle);
            // The count text fills the title slot and the value stays empty.
            result.add(new DeliveryOrderInfoItem(bagsText, ""));
        }
        return result;
    }

    /**
     * Get formatted delivery address
     *
     * @param context
     * @param details
     * @param distance
     * @return
     */
    private static String getDeliveryAddress(Context context, DeliveryOrderDetails details, Double distance) {
        ClientAddress addressDetails = details.getAddress();
        // address1 always starts the line; city and postal code follow only when non-null, each
        // after ", ", giving for example "1 Main St, Springfield, 12345, 3.46" plus the miles
        // label.
        StringBuilder deliveryAddress = new StringBuilder(addressDetails.getAddress1());
        if (addressDetails.getCity() != null) {
            deliveryAddress.append(", ").append(addressDetails.getCity());
        }
        if (addressDetails.getPostalCode() != null) {
            deliveryAddress.append(", ").append(addressDetails.getPostalCode());
        }
        if (distance != null) {
            deliveryAddress.append(", ").append(getDistanceString(distance)).append(" ").append(context.getString(R.string.order_dialog_miles));
        }
        return deliveryAddress.toString();
    }

    /**
     * Convert to  formatted distance string
     *
     * @param distance
     * @return
     */
    private static String getDistanceString(Double distance) {
        // Rounds to two decimals in the device locale, so 3.456 gives "3.46", and some locales
        // write a comma as the separator.
        return String.format(Locale.getDefault(), "%.2f", distance);
    }

}
