package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

/**
 * Comparator to sort delivery orders by bdo number with the given order first
 */
public class DeliveryOrderBdoComparatorWithIgnore extends DeliveryOrderBdoComparator {

    // define minimal bdo number to achieve first place
    private static final String LEXICOGRAPHIC_MIN_STR = "000";

    private DeliveryOrder deliveryOrder;

    /**
     * This comparator always sorts ascending, since the default super constructor runs.
     */
    public DeliveryOrderBdoComparatorWithIgnore(DeliveryOrder deliveryOrder) {
        this.deliveryOrder = deliveryOrder;
    }

    @Override
    public int compare(DeliveryOrder lhs, DeliveryOrder rhs) {
        // This is an identity check, not equals, so only that exact instance is replaced by "000"
        // and placed ahead of numbers comparing above it.
        return super.compareAndReorder(
                lhs == deliveryOrder ? LEXICOGRAPHIC_MIN_STR : lhs.getBdoNumber(),
                rhs == deliveryOrder ? LEXICOGRAPHIC_MIN_STR : rhs.getBdoNumber());
    }

}
