/*
 * Matches delivery orders whose client last name contains the query, ignoring case.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

import com.lannoren.wms.data.models.DeliveryOrder;

public class FilterByLastNamePredicate extends DeliveryOrderStringPredicate {

    public FilterByLastNamePredicate(String query) {
        super(query);
    }

    @Override
    protected String getFilterField(DeliveryOrder order) {
        // Missing client info throws NullPointerException, which is turned into null so the order
        // simply does not match.
        try {
            return order.getClientInfo().getLastName();
        } catch (NullPointerException e) {
            return null;
        }
    }
}
