/*
 * Bolds the client last name in the first row of the delivery order list. Every other row is set
 * back to normal weight.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.decorators;

import android.graphics.Typeface;

import com.lannoren.wms.ui.adapters.deliveryorders.DeliveryViewHolder;
import com.lannoren.wms.ui.adapters.deliveryorders.IDeliveryOrderDecorator;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;

public class DeliveryOrderCurrentDecorator implements IDeliveryOrderDecorator {

    @Override
    public void decorate(DeliveryOrderViewModel model, DeliveryViewHolder viewHolder, int position) {
        // Recycled view holders keep their old styling, so rows other than position 0 must be
        // reset to NORMAL explicitly.
        int typeface = position == 0 ? Typeface.BOLD : Typeface.NORMAL;
        viewHolder.getDeliveryClientLastName().setTypeface(null, typeface);
    }
}
