/*
 * Contract for the delivery orders list adapter: it sets the orders and the VIP flag, attaches a
 * listener and manages row decorators.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.List;

public interface IDeliveryOrdersAdapter {
    void setDeliveryOrderList(List<DeliveryOrder> orders);
    void setVip(boolean vip);
    void setAdapterListener(IDeliveryOrdersAdapterListener listener);
    void addOrderDecorator(IDeliveryOrderDecorator decorator);
    void removeOrderDecorator(IDeliveryOrderDecorator decorator);
    void removeAllOrderDecorators();

    interface OnDataChangedListener {
        void onDataChanged(boolean isDataChanged);
    }
    /**
     * A single listener receives row clicks, with position and order, as well as data change
     * notices.
     */
    interface IDeliveryOrdersAdapterListener extends OnDataChangedListener {
        void onDeliveryItemClicked(int position, DeliveryOrder order);
    }
}
