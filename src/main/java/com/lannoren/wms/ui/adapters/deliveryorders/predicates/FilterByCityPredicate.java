/*
 * Matches delivery orders whose client address city contains the query, ignoring case.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

import com.lannoren.wms.data.models.DeliveryOrder;

public class FilterByCityPredicate extends DeliveryOrderStringPredicate {

    public FilterByCityPredicate(String query) {
        super(query);
    }

    @Override
    protected String getFilterField(DeliveryOrder order) {
        // Missing client info or a missing address throws NullPointerException, which is caught
        // here so the order just fails to match.
        try {
            return order.getClientInfo().getAddress().getCity();
        } catch (NullPointerException e) {
            return null;
        }
    }
}
