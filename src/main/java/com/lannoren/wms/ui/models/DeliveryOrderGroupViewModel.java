/*
 * Exposes a delivery order group's name and item count as display strings, logging and returning
 * "..." when reading either value throws.
 */
package com.lannoren.wms.ui.models;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.utils.InjectorHelper;

public class DeliveryOrderGroupViewModel {

    private final DeliveryOrderGroup orderType;

    @Inject
    ILoggerService logger;

    public DeliveryOrderGroupViewModel(Context context, DeliveryOrderGroup orderType) {
        this.orderType = orderType;
        InjectorHelper.injectMembers(context, this);
    }

    public String getStateName() {
        try {
            // A null group throws here and is caught, so the view gets the placeholder.
            return orderType.getName();
        } catch (Exception e) {
            logger.error(e, "enum cast exception");
            return "...";
        }
    }

    public String getItemsCount() {
        try {
            // The count is returned as text, so 3 becomes "3".
            return String.valueOf(orderType.getItemsCount());
        } catch (Exception e) {
            logger.error(e, "int to string cast exception");
            return "...";
        }
    }
}
