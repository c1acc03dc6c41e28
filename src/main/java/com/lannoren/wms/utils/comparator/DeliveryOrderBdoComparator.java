/*
 * Sorts delivery orders by BDO number, ignoring case, with null or empty numbers last when
 * ascending; it does no grouping, as groupName is always empty and headerId always -1.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Utility for granularity delivery order
 */
public class DeliveryOrderBdoComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderBdoComparator() {
    }

    public DeliveryOrderBdoComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        return compareAndReorder(lhs.getBdoNumber(), rhs.getBdoNumber());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        return "";
    }

    @Override
    public int headerId(DeliveryOrder order) {
        // Returns the same id for every order, whatever its number.
        return -1;
    }
}
