/*
 * Callbacks the details presenter uses to drive its screen: the loading state, the order data, the
 * distance display and errors, including an error paired with extra data.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;

public interface DeliveryOrderDetailsView {
    void showLoading(boolean show);

    void showError(Throwable w);

    void setData(DeliveryOrderDetails orderDetails);

    void showError(Throwable w, final Object data);

    void setDistance(double distance, DeliveryOrder.State state);

    void setDistanceVisibility(boolean visible);

    void logFragmentError(Throwable e);
}
