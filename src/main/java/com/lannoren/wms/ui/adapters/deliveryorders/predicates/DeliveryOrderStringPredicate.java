/*
 * Base for case-insensitive substring filters over delivery orders. Each subclass picks the order
 * field to search, and an order matches when that field contains the query.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

import android.support.annotation.NonNull;

import com.lannoren.wms.data.models.DeliveryOrder;

public abstract class DeliveryOrderStringPredicate implements FilterPredicate<DeliveryOrder> {

    private final String query;

    public DeliveryOrderStringPredicate(String query) {
        this.query = query;
    }

    @Override
    public boolean test(DeliveryOrder order) {
        String toTest = getFilterField(order);
        // A null field or a null query never matches, so subclasses can return null when data is
        // missing.
        return toTest != null && query != null && test(toTest, query);
    }

    protected String getQuery() {
        return query;
    }

    protected abstract String getFilterField(DeliveryOrder order);

    protected boolean test(@NonNull String toTest, @NonNull String query) {
        return toTest.toLowerCase().contains(query.toLowerCase());
    }
}
