/*
 * Matches delivery orders whose BDO number contains the query, ignoring case; a null number never
 * matches.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

import com.lannoren.wms.data.models.DeliveryOrder;

public class FilterByBdoPredicate extends DeliveryOrderStringPredicate {

    public FilterByBdoPredicate(String query) {
        super(query);
    }

    @Override
    protected String getFilterField(DeliveryOrder order) {
        return order.getBdoNumber();
    }
}
