/*
 * Lets callers switch sorting on or off and replace the comparator.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.utils.comparator.IDeliveryOrderGroupComparator;

public interface IDeliveryOrdersSort {
    void setSortingEnabled(boolean enabled);
    void setComparator(IDeliveryOrderGroupComparator comparator);
}
