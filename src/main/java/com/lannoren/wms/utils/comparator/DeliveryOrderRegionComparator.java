/*
 * Sorts delivery orders by the state of the client address, ignoring case, and groups them under
 * the whole state text; null or empty states sort last when ascending and share the undefined
 * label.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Utility for granularity delivery order
 */
public class DeliveryOrderRegionComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderRegionComparator() {
    }

    public DeliveryOrderRegionComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        // Reversal negates the whole result, so empty states then come first.
        return compareAndReorder(
                lhs.getClientInfo().getAddress().getState(),
                rhs.getClientInfo().getAddress().getState());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        return groupNameWithWord(order.getClientInfo().getAddress().getState());
    }

    @Override
    public int headerId(DeliveryOrder order) {
        return getHash(groupName(order));
    }
}
