/*
 * Sorts delivery orders by the postal code of the client address, ignoring case, and groups them
 * under the whole code; null or empty codes sort last when ascending and fall under the undefined
 * label.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Utility for granularity delivery order
 */
public class DeliveryOrderZipCodeComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderZipCodeComparator() {
    }

    public DeliveryOrderZipCodeComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        // Codes are compared as text, so "9" sorts after "10".
        return compareAndReorder(
                lhs.getClientInfo().getAddress().getPostalCode(),
                rhs.getClientInfo().getAddress().getPostalCode());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        return groupNameWithWord(order.getClientInfo().getAddress().getPostalCode());
    }

    @Override
    public int headerId(DeliveryOrder order) {
        return getHash(groupName(order));
    }
}
