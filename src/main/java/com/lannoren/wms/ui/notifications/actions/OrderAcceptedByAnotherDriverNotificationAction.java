/*
 * Handles the notification that another driver accepted an order, for one order id. unsubscribe
 * cancels the pending load through the same use case.
 */
package com.lannoren.wms.ui.notifications.actions;

import android.support.annotation.NonNull;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase;
import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.utils.Logger;

public class OrderAcceptedByAnotherDriverNotificationAction implements INotificationAction  {

    @NonNull
    private final String deliveryOrderId;
    private final INavigator navigator;
    private final Logger logger;
    private final GetDeliveryOrderDetailsUseCase useCase;

    /**
     * deliveryOrderId comes from the WmsBdoId extra, which NotificationActionBuilder rejects when
     * it is missing.
     */
    public OrderAcceptedByAnotherDriverNotificationAction(@NonNull String deliveryOrderId, INavigator navigator, Logger logger, GetDeliveryOrderDetailsUseCase useCase) {
        this.deliveryOrderId = deliveryOrderId;
        this.navigator = navigator;
        this.logger = logger;
        this.useCase = useCase;
    }
    @Override
    public void process() {
        // Loads the order to close its open auto-dispatch dialog.
        useCase.execute(new DefaultSubscriber<DeliveryOrder>(){
            @Override
            public void onNext(DeliveryOrder order) {
                // The order's state is not checked here. Errors go to DefaultSubscriber's own
                // onError, since none is overridden.
                navigator.hideOrderDialog(order);
            }
        }, deliveryOrderId);
    }

    @Override
    public void unsubscribe() {
        useCase.unsubscribe();
    }
}
