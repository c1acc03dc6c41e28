/*
 * Shows a delivery order's error list on its view when the order reports errors. If no details are
 * set, no error is reported.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.error;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;

public class ErrorPresenter {
    private IErrorView view;
    private DeliveryOrderDetails deliveryOrderDetails;

    @Inject
    public ErrorPresenter() {
    }

    public void init(final IErrorView view) {
        this.view = view;
    }

    public void setDeliveryOrderDetails(final DeliveryOrderDetails deliveryOrderDetails) {
        this.deliveryOrderDetails = deliveryOrderDetails;
    }

    public boolean hasError() {
        // The null check covers calls made before setDeliveryOrderDetails. Once details are set,
        // the order they return must be non-null.
        return deliveryOrderDetails != null && deliveryOrderDetails.getDeliveryOrder().hasError();
    }

    public void checkError() {
        if (hasError()) {
            view.showErrors(deliveryOrderDetails.getDeliveryOrder().getError());
        }
    }
}
