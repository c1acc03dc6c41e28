/*
 * Provides the duration codes by delegating to the delivery orders repository and passing its
 * observable through unchanged. The request takes no parameter, and the base use case receives the
 * executor and post-execution thread.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetDurationCodesUseCase extends UseCase<Void, List<DurationCode>> {

    /**
     * Supplied by injection through the constructor and used only in buildUseCaseObservable.
     */
    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public GetDurationCodesUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                   IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<List<DurationCode>> buildUseCaseObservable(Void aVoid) {
        // Repository errors are not caught here, so they go to the subscriber as they are.
        return deliveryOrdersRepository.getDurationCodes();
    }

    private List<String> getMockDurationCodes() {
        return new ArrayList<String>() {{
            add("Code 1");
            add("Code 2");
            add("Code 3");
            add("Code 4");
        }};
    }
}
