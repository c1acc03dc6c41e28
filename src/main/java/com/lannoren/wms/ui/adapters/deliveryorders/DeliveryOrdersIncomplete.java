/*
 * Tracks which delivery orders are marked incomplete by their id, so marks survive re-sorting and
 * new lists as long as ids stay the same. Adding or clearing marks triggers a full redraw through
 * the shared callbacks, and the adapter asks isIncomplete while binding each row.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DeliveryOrdersIncomplete implements IDeliveryOrdersIncomplete {

    private final Set<String> incompleteOrders = new HashSet<>();
    private final DeliveryOrdersAdapter.IDeliveryOrderCallbacks callbacks;
    private final DeliveryOrdersAdapter.IDProvider<DeliveryOrder> idProvider;

    public DeliveryOrdersIncomplete(DeliveryOrdersAdapter.IDeliveryOrderCallbacks callbacks,
                                    DeliveryOrdersAdapter.IDProvider<DeliveryOrder> idProvider) {
        this.callbacks = callbacks;
        this.idProvider = idProvider;
    }

    @Override
    public void clear() {
        incompleteOrders.clear();
        callbacks.notifyDataSetChanged();
    }

    @Override
    public void setIncomplete(List<DeliveryOrder> orders) {
        // Marks accumulate: earlier marks are kept and only clear resets them. Duplicate ids
        // collapse into one entry.
        for (DeliveryOrder order : orders) {
            incompleteOrders.add(getId(order));
        }

        callbacks.notifyDataSetChanged();
    }

    public boolean isIncomplete(DeliveryOrder order) {
        return incompleteOrders.contains(getId(order));
    }

    private String getId(DeliveryOrder order) {
        return idProvider.getId(order);
    }
}
