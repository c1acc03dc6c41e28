/*
 * Fetches delivery orders in the error state from the repository and sorts each emitted list in
 * place with DeliveryOrderBdoComparator before subscribers see it.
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
 * Use case for get delivery orders with error state.
 */
public class GetDeliveryOrdersErrorUseCase extends UseCase<Void, List<DeliveryOrder>> {
    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public GetDeliveryOrdersErrorUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                         IThreadExecutor threadExecutor,
                                         IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<List<DeliveryOrder>> buildUseCaseObservable(Void aVoid) {
        return deliveryOrdersRepository
                .getDeliveryOrdersError()
                .doOnNext(deliveryOrders -> {
                    // doOnNext sorts the repository's own list object in place rather than a copy,
                    // so the list must be mutable; an unmodifiable list throws
                    // UnsupportedOperationException. Any other holder of the same list also sees
                    // the new order.
                    Collections.sort(deliveryOrders, new DeliveryOrderBdoComparator());
                });
    }
}
