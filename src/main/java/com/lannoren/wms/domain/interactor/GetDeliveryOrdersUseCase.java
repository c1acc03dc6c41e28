/*
 * Picks one of three list use cases by order type and returns the observable built by calling
 * buildUseCaseObservableWithBoundThreads on it. The VIP and error lists ignore the state, and
 * every other type gets the normal list for params.state. A NullPointerException while choosing or
 * building becomes an error observable rather than an exception thrown to the caller.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.List;

import rx.Observable;

public class GetDeliveryOrdersUseCase extends UseCase<GetDeliveryOrdersUseCase.Params, List<DeliveryOrder>> {
    private final GetDeliveryOrdersNormalUseCase normalUseCase;
    private final GetDeliveryOrdersVIPUseCase vipUseCase;
    private final GetDeliveryOrdersErrorUseCase errorUseCase;

    @Inject
    public GetDeliveryOrdersUseCase(IThreadExecutor threadExecutor,
                                    IPostExecutionThread postExecutionThread,
                                    GetDeliveryOrdersNormalUseCase normalUseCase,
                                    GetDeliveryOrdersVIPUseCase vipUseCase,
                                    GetDeliveryOrdersErrorUseCase errorUseCase) {
        super(threadExecutor, postExecutionThread);
        this.normalUseCase = normalUseCase;
        this.vipUseCase = vipUseCase;
        this.errorUseCase = errorUseCase;
    }

    @Override
    protected Observable<List<DeliveryOrder>> buildUseCaseObservable(Params params) {
        try {
            Observable<List<DeliveryOrder>> observable;
            // A null params or a null type throws NullPointerException here, and the catch below
            // turns it into an error observable.
            switch (params.type) {
                case TYPE_VIP:
                    observable = vipUseCase.buildUseCaseObservableWithBoundThreads(null);
                    break;

                case TYPE_ERROR:
                    // The error use case's input type is Void, so null is the only value it can
                    // take.
                    observable = errorUseCase.buildUseCaseObservableWithBoundThreads(null);
                    break;

                // Every other enum constant falls to the normal list, filtered by params.state.
                default:
                    observable = normalUseCase.buildUseCaseObservableWithBoundThreads(params.state);
                    break;
            }
            return observable;
        } catch (NullPointerException e) {
            // A NullPointerException raised inside a sub-use case's build step is caught too, so
            // it is also reported as IllegalArgumentException "Bad params", with the original as
            // its cause.
            return Observable.error(new IllegalArgumentException("Bad params", e));
        }
    }

    /**
     * Caller input; state is read only in the default branch, and the VIP and error branches
     * ignore it.
     */
    public static class Params {
        DeliveryOrder.State state;
        DeliveryOrderGroup.OrderType type;

        public Params(DeliveryOrder.State state, DeliveryOrderGroup.OrderType type) {
            this.state = state;
            this.type = type;
        }
    }
}
