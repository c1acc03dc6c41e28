/*
 * Forwards a CancelAssignOrderUpdate to the delivery-orders repository's cancelAssignOrderUpdate
 * and returns its observable as it is.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.CancelAssignOrderUpdate;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import rx.Observable;

public class CancelAssignOrderUseCase extends UseCase<CancelAssignOrderUpdate, Void> {
    @Inject
    private final IDeliveryOrdersRepository repository;

    @Inject
    protected CancelAssignOrderUseCase(IThreadExecutor threadExecutor,
                                       IPostExecutionThread postExecutionThread,
                                       IDeliveryOrdersRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(CancelAssignOrderUpdate params) {
        // Repository emissions and errors pass through untouched; threading comes from the UseCase
        // base, using the executors passed to super.
        return repository.cancelAssignOrderUpdate(params);
    }
}
