/*
 * Sends one batch update for several delivery orders through the delivery orders repository and
 * returns that observable unchanged.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import rx.Observable;

public class UpdateDeliveryOrdersBatchUseCase extends UseCase<DeliveryOrdersBatchUpdate, Void> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    protected UpdateDeliveryOrdersBatchUseCase(IThreadExecutor threadExecutor,
                                               IPostExecutionThread postExecutionThread,
                                               IDeliveryOrdersRepository deliveryOrdersRepository) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(DeliveryOrdersBatchUpdate ordersUpdate) {
        // SyncOfflineDataUseCase replays queued batch records through this method with no version
        // check, so each stored batch is sent whatever its age.
        return deliveryOrdersRepository.updateDeliveryOrdersBatch(ordersUpdate);
    }
}
