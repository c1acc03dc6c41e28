/*
 * Reacts to an order ready for pickup by loading it by id. Only when its state is Sweep does it
 * show the pickup dialog with the seconds left until the damping time. Load errors go to
 * navigator.dispatchError, and unsubscribe cancels the load through the use case.
 */
package com.lannoren.wms.ui.notifications.actions;

import android.support.annotation.NonNull;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase;
import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ReadyForPickupOrderNotificationAction implements INotificationAction{

    @NonNull
    private final String deliveryOrderId;

    private final String dampingTime;
    private final INavigator navigator;
    private final Logger logger;
    private final GetDeliveryOrderDetailsUseCase useCase;


    public ReadyForPickupOrderNotificationAction(@NonNull String deliveryOrderId, String dampingTime, INavigator navigator, Logger logger, GetDeliveryOrderDetailsUseCase useCase) {
        this.deliveryOrderId = deliveryOrderId;
        this.dampingTime = dampingTime;
        this.navigator = navigator;
        this.logger = logger;
        this.useCase = useCase;
    }

    @Override
    public void process() {
        useCase.execute(new DefaultSubscriber<DeliveryOrder>(){
            @Override
            public void onNext(DeliveryOrder order) {
                // Any other state skips the dialog but still writes the debug line.
                if (order.getState() == DeliveryOrder.State.Sweep) {
                    navigator.showReadyForPickupOrderDialog(order, getTime());
                }
                logger.debug("Order notification action processed");
            }

            @Override
            public void onError(Throwable e) {
                navigator.dispatchError(e);
            }
        }, deliveryOrderId);
    }

    @Override
    public void unsubscribe() {
        useCase.unsubscribe();
    }

    /**
     * Reads a UTC "yyyy-MM-dd'T'HH:mm:ss" time, subtracts the current time, and truncates to whole
     * seconds. A time 45.9 s ahead yields 45, and a null or unparsable value yields 15. getTime
     * runs inside onNext, so it is measured when the order arrives.
     */
    private long getTime() {
        final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date dampingDate = sdf.parse(dampingTime);
            Date currentDate = new Date();
            long milliseconds = dampingDate.getTime() - currentDate.getTime();
            return milliseconds/1000;
        }
        catch(Exception e) {
            return 15L;
        }
    }
}
