/*
 * Final step of the delivery-order chain. After storing the list it redraws through the shared
 * callbacks and reports whether any orders remain, so a list that is entirely filtered out reports
 * false.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.processing.step.ListProcessStep;

import java.util.List;

class DeliveryOrdersNotifyStep extends ListProcessStep<DeliveryOrder> {

    private final DeliveryOrdersAdapter.IDeliveryOrderCallbacks callbacks;
    private final IDeliveryOrdersAdapter.OnDataChangedListener onDataChangedListener;

    DeliveryOrdersNotifyStep(DeliveryOrdersAdapter.IDeliveryOrderCallbacks callbacks,
                             IDeliveryOrdersAdapter.OnDataChangedListener onDataChangedListener) {
        this.callbacks = callbacks;
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public void process(List<DeliveryOrder> data) {
        super.process(data);
        callbacks.notifyDataSetChanged();
        // data must not be null, since isEmpty is called on it.
        onDataChangedListener.onDataChanged(!data.isEmpty());
    }
}
