/*
 * Looks up one delivery order by id through the delivery-orders repository and returns that
 * observable as it is.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import rx.Observable;

/**
 * Use case for delivery order details search.
 */

public class GetDeliveryOrderDetailsUseCase extends UseCase<String, DeliveryOrder> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public GetDeliveryOrderDetailsUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                          IThreadExecutor threadExecutor,
                                          IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<DeliveryOrder> buildUseCaseObservable(String orderId) {
        // The id is passed on unchecked, so a null or unknown id reaches the repository as given,
        // and its outcome is the repository's.
        return deliveryOrdersRepository.getDeliveryOrderDetails(orderId);

    }
}
