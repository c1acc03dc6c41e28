/*
 * Loads the vendors from the delivery orders repository and sorts each emitted list in place by
 * natural order before it reaches the subscriber; threading is left to the base use case.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class GetVendorsUseCase extends UseCase<Void, List<Vendor>> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    protected GetVendorsUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                IDeliveryOrdersRepository deliveryOrdersRepository) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<List<Vendor>> buildUseCaseObservable(Void aVoid) {
        return deliveryOrdersRepository.getVendors()
                .doOnNext(Collections::sort);
    }
}
