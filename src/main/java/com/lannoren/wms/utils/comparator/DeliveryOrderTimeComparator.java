/*
 * Sorts delivery orders by their delivery date string and groups them by that date parsed and
 * reformatted with a fixed pattern, so headerId, a hash of the group name, matches for orders with
 * the same formatted date.
 */
package com.lannoren.wms.utils.comparator;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.ui.date.formatter.BaseDateFormatter;
import com.lannoren.wms.ui.date.formatter.IDateFormatter;
import com.lannoren.wms.ui.date.parser.IDateParser;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.Date;

/**
 * Utility to compare delivery order
 */
public class DeliveryOrderTimeComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator  {

    @Inject @Named("Date")
    IDateParser dateParser;

    private final IDateFormatter dateFormatter = new BaseDateFormatter("MMM dd yyyy");

    /**
     * Injects dateParser, which groupName needs, from the given context. Instances built this way
     * always sort ascending.
     */
    public DeliveryOrderTimeComparator(Context context) {
       InjectorHelper.injectMembers(context, this);
    }

    /**
     * Unlike the Context constructor, this one takes the injector context from the application
     * instance and honours the reverse flag.
     */
    public DeliveryOrderTimeComparator(boolean isReverse) {
        super(isReverse);
        InjectorHelper.injectMembers(WMSApp.getInstance(), this);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        // Dates are compared as raw text, ignoring case, not as parsed dates.
        return compareAndReorder(lhs.getDeliveryDate(), rhs.getDeliveryDate());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        String dateStr = order.getDeliveryDate();
        if(dateStr != null) {
            // A null result falls through to the undefined label, as does a null date string; an
            // empty string is still passed to the parser.
            Date date = dateParser.parseSafe(dateStr);
            if(date != null) {
                return dateFormatter.format(date);
            }
        }

        return WMSApp.getInstance().getString(R.string.deliveryOrders_menu_undefined);
    }

    @Override
    public int headerId(DeliveryOrder order) {
        return getHash(groupName(order));
    }
}
