/*
 * Sends one delivery order update to the delivery orders repository and returns its observable
 * unchanged. SyncOfflineDataUseCase also runs it for queued updates, but only after its version
 * checker has found the update newer than the server's copy.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import rx.Observable;

public class UpdateDeliveryOrderUseCase extends UseCase<DeliveryOrderUpdate, Void> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public UpdateDeliveryOrderUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                      IThreadExecutor threadExecutor,
                                      IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(DeliveryOrderUpdate deliveryOrderUpdate) {
        // Errors from the repository are not handled here; they reach the subscriber, or the
        // offline sync's recovery when it is run from there.
        return deliveryOrdersRepository.updateDeliveryOrder(deliveryOrderUpdate);
    }
}
