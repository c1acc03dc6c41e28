/*
 * Sorts delivery orders by the natural order of their State, placing orders with a null state
 * after all others; it has no reverse option.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.Comparator;

/**
 * Utility to compare delivery order
 */
public class DeliveryOrderStatusComparator implements Comparator<DeliveryOrder> {

    @Override
    public int compare(DeliveryOrder d1, DeliveryOrder d2) {
        DeliveryOrder.State s1 = d1.getState();
        DeliveryOrder.State s2 = d2.getState();

        if (s1 == null ^ s2 == null) {
            // Exactly one is null: the non-null one sorts first.
            return s1 != null ? -1 : 1;
        }

        if (s1 == null) {
            return 0;
        }

        return s1.compareTo(s2);
    }
}
