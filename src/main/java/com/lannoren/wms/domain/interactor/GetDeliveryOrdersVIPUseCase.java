/*
 * Fetches the VIP delivery orders from the repository and sorts each emitted list in place with
 * the status comparator before it reaches the subscriber. The executor and post-execution thread
 * are only passed up to the base use case, and the request takes no parameter.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.utils.comparator.DeliveryOrderStatusComparator;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class GetDeliveryOrdersVIPUseCase extends UseCase<Void, List<DeliveryOrder>> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public GetDeliveryOrdersVIPUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                       IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<List<DeliveryOrder>> buildUseCaseObservable(Void aVoid) {
        return deliveryOrdersRepository.getDeliveryOrdersVIP()
                .doOnNext(deliveryOrders -> {
                    // The repository's own list is sorted, not a copy, so the repository must emit
                    // a mutable list.
                    Collections.sort(deliveryOrders, new DeliveryOrderStatusComparator());
                });
    }
}
