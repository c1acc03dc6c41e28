/*
 * Matches delivery orders whose delivery date string contains the query text, ignoring case; a
 * null date never matches.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

import com.lannoren.wms.data.models.DeliveryOrder;

public class FilterByDeliveryTimePredicate extends DeliveryOrderStringPredicate {

    public FilterByDeliveryTimePredicate(String query) {
        super(query);
    }

    @Override
    protected String getFilterField(DeliveryOrder order) {
        return order.getDeliveryDate();
    }
}
