/*
 * Loads the list of drivers by handing the call straight to the delivery orders repository; the
 * request takes no parameter, and threading is left to the base use case.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import java.util.List;

import rx.Observable;

public class GetDriversUseCase extends UseCase<Void, List<Driver>> {

    private final IDeliveryOrdersRepository repository;

    @Inject
    protected GetDriversUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                IDeliveryOrdersRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<Driver>> buildUseCaseObservable(Void aVoid) {
        // The repository's observable is returned unchanged, so its errors and empty lists reach
        // the caller exactly as emitted.
        return repository.getDrivers();
    }
}
