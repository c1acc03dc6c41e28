/*
 * Sorts delivery orders by airport code, ignoring case, and names each group by the whole code;
 * null or empty codes sort last when ascending and fall under the undefined label.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Utility for granularity delivery order
 */
public class DeliveryOrderAirportComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderAirportComparator() {
    }

    public DeliveryOrderAirportComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        return compareAndReorder(lhs.getAirportCode(), rhs.getAirportCode());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        return groupNameWithWord(order.getAirportCode());
    }

    @Override
    public int headerId(DeliveryOrder order) {
        // Every order without an airport code gets the hash of the undefined label.
        return getHash(groupName(order));
    }
}
