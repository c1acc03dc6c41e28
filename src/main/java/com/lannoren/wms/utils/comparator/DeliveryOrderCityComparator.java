/*
 * Sorts delivery orders by the city of the client address, ignoring case, and groups them under
 * the whole city name, or under the undefined label when the city is null or empty.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Utility for granularity delivery order
 */
public class DeliveryOrderCityComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderCityComparator() {
    }

    public DeliveryOrderCityComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        // A null client info or address throws NullPointerException here; only a null or empty
        // city is handled.
        return compareAndReorder(
                lhs.getClientInfo().getAddress().getCity(),
                rhs.getClientInfo().getAddress().getCity());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        return groupNameWithWord(order.getClientInfo().getAddress().getCity());
    }

    @Override
    public int headerId(DeliveryOrder order) {
        return getHash(groupName(order));
    }
}
