/*
 * Fetches delivery orders for the given state and sorts each emitted list in place with
 * DeliveryOrderBdoComparator before subscribers see it.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.utils.comparator.DeliveryOrderBdoComparator;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Use case for get delivery orders with normal state.
 */
public class GetDeliveryOrdersNormalUseCase extends UseCase<DeliveryOrder.State, List<DeliveryOrder>> {
    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public GetDeliveryOrdersNormalUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                          IThreadExecutor threadExecutor,
                                          IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<List<DeliveryOrder>> buildUseCaseObservable(DeliveryOrder.State state) {
        // The state is passed on as given; a null state reaches the repository unchecked.
        return deliveryOrdersRepository
                .getDeliveryOrders(state)
                .doOnNext(deliveryOrders -> {
                    // Sorts the repository's own list rather than a copy, so it must be mutable;
                    // any other holder of that list sees the new order.
                    Collections.sort(deliveryOrders, new DeliveryOrderBdoComparator());
                });
    }
}
