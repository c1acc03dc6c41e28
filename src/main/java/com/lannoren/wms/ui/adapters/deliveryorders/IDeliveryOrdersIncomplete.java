/*
 * Marks a list of orders as incomplete, or clears all marks.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.List;

public interface IDeliveryOrdersIncomplete {
    void setIncomplete(List<DeliveryOrder> orders);
    void clear();
}
