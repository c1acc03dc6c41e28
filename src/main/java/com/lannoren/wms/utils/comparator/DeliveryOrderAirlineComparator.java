/*
 * Sorts delivery orders by airline code, ignoring case, with null or empty codes last when
 * ascending and first when reversed, and groups them under the whole code or the undefined label.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Utility for granularity delivery order
 */
public class DeliveryOrderAirlineComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderAirlineComparator() {
    }

    public DeliveryOrderAirlineComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        return compareAndReorder(lhs.getAirlineCode(), rhs.getAirlineCode());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        return groupNameWithWord(order.getAirlineCode());
    }

    @Override
    public int headerId(DeliveryOrder order) {
        // Codes that differ only in case share one id, since getHash upper-cases first.
        return getHash(groupName(order));
    }
}
