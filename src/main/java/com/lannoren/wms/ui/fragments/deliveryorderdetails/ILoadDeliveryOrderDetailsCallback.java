/*
 * Lets a holder start a details load whose result goes to a given consumer.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

public interface ILoadDeliveryOrderDetailsCallback {
    void loadDeliveryOrderDetails(DeliveryOrderDetailsPresenter.DeliveryOrderConsumer deliveryOrderConsumer);
}
