/*
 * Built by NotificationActionBuilder for three of the order actions. process and unsubscribe each
 * write one debug line, so these notifications start no loading and no navigation.
 */
package com.lannoren.wms.ui.notifications.actions;

import android.support.annotation.NonNull;

import com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase;
import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.utils.Logger;

public class OrderNotificationAction implements INotificationAction {

    @NonNull
    private final String deliveryOrderId;
    private final INavigator navigator;
    private final Logger logger;
    private final GetDeliveryOrderDetailsUseCase useCase;

    /**
     * deliveryOrderId comes from the WmsBdoId extra, which the builder rejects when it is missing.
     */
    public OrderNotificationAction(@NonNull String deliveryOrderId, INavigator navigator, Logger logger, GetDeliveryOrderDetailsUseCase useCase) {
        this.deliveryOrderId = deliveryOrderId;
        this.navigator = navigator;
        this.logger = logger;
        this.useCase = useCase;
    }

    @Override
    public void process() {
        logger.debug("OrderNotificationAction process");
    }

    @Override
    public void unsubscribe() {
        logger.debug("OrderNotificationAction unsubscribe");
    }
}
