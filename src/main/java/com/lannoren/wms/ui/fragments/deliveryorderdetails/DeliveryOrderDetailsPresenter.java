/*
 * Loads one delivery order by its id and feeds it to a DeliveryOrderDetailsView, then keeps a
 * distance reading for that order updated on the same view. init and setOrderId must be called
 * before loading, because loading reads both the view and the id. A load either stores the result
 * as the current details and starts distance tracking, or, when a consumer is supplied, hands the
 * raw order to that consumer and leaves the stored details alone. Both use cases ignore new
 * requests while they are already executing.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.NoOrderAddressException;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase;
import com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase;
import com.lannoren.wms.mvp.MvpBasePresenter;

public class DeliveryOrderDetailsPresenter extends MvpBasePresenter {
    private DeliveryOrderDetailsView view;

    private final GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase;
    private GetOrderDistanceUseCase getLocationUseCase;
    private final ILoggerService logger;

    private String orderId;
    private DeliveryOrderDetails deliveryOrderDetails;

    @Inject
    public DeliveryOrderDetailsPresenter(
            GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase,
            GetOrderDistanceUseCase getLocationUseCase,
            ILoggerService logger) {
        // Both use cases go through the base presenter's registerSubscription, and the value it
        // returns is what gets stored.
        this.getDeliveryOrderDetailsUseCase = registerSubscription(getDeliveryOrderDetailsUseCase);
        this.getLocationUseCase = registerSubscription(getLocationUseCase);
        this.logger = logger;
    }

    public void init(DeliveryOrderDetailsView view) {
        this.view = view;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void loadDeliveryOrderDetails() {
        loadDeliveryOrderDetails(new DeliveryOrderSubscriber());
    }

    public void loadDeliveryOrderDetails(DeliveryOrderConsumer consumer) {
        loadDeliveryOrderDetails(new DeliveryOrderSubscriber(consumer));
    }

    /**
     * Starts distance tracking with whatever details are current, so it belongs after a completed
     * load or orderUpdated; a second call while tracking is running does nothing.
     */
    public void registerDistanceSubscription() {
        if (!getLocationUseCase.isExecuting()) {
            getLocationUseCase.execute(new LocationChangedSubscriber(), deliveryOrderDetails);
        }
    }

    /**
     * Replaces the current details without reloading; a running distance subscriber takes the
     * state from these new details on its next reading.
     */
    public void orderUpdated(DeliveryOrder order) {
        deliveryOrderDetails = new DeliveryOrderDetails(order);
        view.setData(deliveryOrderDetails);
    }

    public boolean isLoaded() {
        return deliveryOrderDetails != null;
    }

    @Nullable
    public DeliveryOrderDetails getDeliveryOrderDetails() {
        return deliveryOrderDetails;
    }

    /**
     * A call made while a load is still running is dropped together with its consumer, which then
     * never receives a result.
     */
    private void loadDeliveryOrderDetails(DeliveryOrderSubscriber subscriber) {
        if (!getDeliveryOrderDetailsUseCase.isExecuting()) {
            view.showLoading(true);
            getDeliveryOrderDetailsUseCase.execute(subscriber, orderId);
        }
    }

    private class DeliveryOrderSubscriber extends DefaultSubscriber<DeliveryOrder> {
        private final DeliveryOrderConsumer consumer;

        DeliveryOrderSubscriber(DeliveryOrderConsumer consumer) {
            this.consumer = consumer;
        }

        DeliveryOrderSubscriber() {
            this.consumer = null;
        }

        /**
         * Any NullPointerException during this handling is passed to the view's logFragmentError
         * instead of being thrown, and the loading indicator is then left as it was.
         */
        @Override
        public void onNext(DeliveryOrder order) {
            try {
                if (consumer == null) {
                    deliveryOrderDetails = new DeliveryOrderDetails(order);
                    view.setData(deliveryOrderDetails);

                    if (!getLocationUseCase.isExecuting()) {
                        getLocationUseCase.execute(new LocationChangedSubscriber(), deliveryOrderDetails);
                    }
                } else {
                    consumer.consume(order);
                }

                view.showLoading(false);
            } catch (NullPointerException e) {
                view.logFragmentError(e);
            }
        }

        @Override
        public void onError(Throwable w) {
            // Loading is hidden before the error is logged and shown, so the indicator does not
            // stay on after a failed lookup.
            view.showLoading(false);
            logger.error(w, "Get order by id failed");
            view.showError(w);
        }
    }

    private class LocationChangedSubscriber extends DefaultSubscriber<Double> {

        @Override
        public void onError(Throwable e) {
            // A NoOrderAddressException leaves the distance visibility as it is; any other failure
            // hides the distance.
            if (!(e instanceof NoOrderAddressException))
                view.setDistanceVisibility(false);
        }

        @Override
        public void onNext(Double distance) {
            // Each distance is paired with the order state read at that moment from the current
            // details.
            view.setDistance(distance, deliveryOrderDetails.getState());
        }
    }

    /**
     * Receives the order from a load started with a consumer, in place of the presenter's own
     * handling.
     */
    public interface DeliveryOrderConsumer {
        void consume(DeliveryOrder result);
    }
}
