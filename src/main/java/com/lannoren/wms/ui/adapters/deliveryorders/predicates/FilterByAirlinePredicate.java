/*
 * Matches delivery orders whose airline code contains the query, ignoring case; a null code never
 * matches.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

import com.lannoren.wms.data.models.DeliveryOrder;

public class FilterByAirlinePredicate extends DeliveryOrderStringPredicate {

    public FilterByAirlinePredicate(String query) {
        super(query);
    }

    @Override
    protected String getFilterField(DeliveryOrder order) {
        return order.getAirlineCode();
    }
}
