/*
 * Hook that restyles a row from its view model, holder and position.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.ui.models.DeliveryOrderViewModel;

public interface IDeliveryOrderDecorator {
    void decorate(DeliveryOrderViewModel vm, DeliveryViewHolder holder, int position);
}
