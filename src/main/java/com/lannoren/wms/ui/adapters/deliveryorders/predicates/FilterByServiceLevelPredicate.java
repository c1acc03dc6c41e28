/*
 * Matches delivery orders on their service level text, built with the context and a space
 * separator, or on their VIP flag.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

import android.content.Context;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;

public class FilterByServiceLevelPredicate extends DeliveryOrderStringPredicate {
    private final static String EMPTY = "";

    private final Context context;

    public FilterByServiceLevelPredicate(String query, Context context) {
        super(query);
        this.context = context;
    }

    @Override
    public boolean test(DeliveryOrder order) {
        // An order passes on either check. For example, the query "Vi" matches every VIP order,
        // because "vip" contains "vi" once both are lower-cased.
        return super.test(order) || isVip(order);
    }

    @Override
    protected String getFilterField(DeliveryOrder order) {
        String field = DeliveryOrderViewModel.getServiceLevel(order, context, " ");
        // A null service level becomes an empty string, so the base test still runs instead of
        // rejecting the order.
        return field != null ? field : EMPTY;
    }

    private boolean isVip(DeliveryOrder order) {
        String field = order.getIsVip() ? "vip" : EMPTY;
        return test(field, getQuery());
    }
}
