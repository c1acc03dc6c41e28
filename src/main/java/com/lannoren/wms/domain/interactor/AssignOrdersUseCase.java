/*
 * Use case that hands an AssignOrdersUpdate to the delivery-orders repository's assignOnDriver and
 * returns that observable unchanged. Scheduling is left to the UseCase base, through the executor
 * and post-execution thread passed to super.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import rx.Observable;

public class AssignOrdersUseCase extends UseCase<AssignOrdersUpdate, Void> {
    private final IDeliveryOrdersRepository repository;

    @Inject
    protected AssignOrdersUseCase(IThreadExecutor threadExecutor,
                                  IPostExecutionThread postExecutionThread,
                                  IDeliveryOrdersRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(AssignOrdersUpdate params) {
        // There is no mapping or error handling here, so emissions and errors from the repository
        // reach the subscriber as they are.
        return repository.assignOnDriver(params);
    }
}
