/*
 * View contract for showing or hiding a delivery order's error list.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.error;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.List;

public interface IErrorView {
    void showErrors(List<DeliveryOrder.Error> errors);

    void hideErrors();
}
