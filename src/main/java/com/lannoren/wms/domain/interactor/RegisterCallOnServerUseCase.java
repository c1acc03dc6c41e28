/*
 * Asks the delivery orders repository to register a call for one delivery order and returns the
 * repository's observable unchanged; the constructor only hands the two executors to the base
 * class.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import rx.Observable;

public class RegisterCallOnServerUseCase extends UseCase<String, Void> {

    @Inject private final IDeliveryOrdersRepository repository;

    @Inject
    protected RegisterCallOnServerUseCase(IThreadExecutor threadExecutor,
                                          IPostExecutionThread postExecutionThread,
                                          IDeliveryOrdersRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(String deliveryOrderId) {
        // The id is not checked, so an empty or null id reaches the repository as given.
        return repository.registerCall(deliveryOrderId);
    }
}
