/*
 * Sorts delivery orders by client last name, ignoring case, with null or empty names last when
 * ascending, and groups them by the upper-cased first letter of the name.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Utility for granularity delivery order
 */
public class DeliveryOrderClientLastNameComparator extends DeliveryOrderAbstractComparator implements IDeliveryOrderGroupComparator {

    public DeliveryOrderClientLastNameComparator() {
    }

    public DeliveryOrderClientLastNameComparator(boolean isReverse) {
        super(isReverse);
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        return compareAndReorder(lhs.getClientInfo().getLastName(), rhs.getClientInfo().getLastName());
    }

    @Override
    public String groupName(DeliveryOrder order) {
        // For example, "Smith" and "stone" both give group "S" and so header id 83.
        return groupNameWithFirstLetter(order.getClientInfo().getLastName());
    }

    @Override
    public int headerId(DeliveryOrder order) {
        return getHash(groupName(order));
    }

}
