/*
 * Loads the delivery orders in the Current state and returns them as a new list, sorted by
 * ascending route index. Sorting happens in map for each list the repository emits.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class GetDeliveryOrderLocationsUseCase extends UseCase<Void, List<DeliveryOrder>> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;
    @Inject
    public GetDeliveryOrderLocationsUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                            IThreadExecutor threadExecutor,
                                            IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<List<DeliveryOrder>> buildUseCaseObservable(Void v) {
        return deliveryOrdersRepository
                .getDeliveryOrders(DeliveryOrder.State.Current)
                .map(deliveryOrders -> {
                    // Copies into a fresh ArrayList so the sort never reorders the repository's
                    // own list, which may also be unmodifiable.
                    List<DeliveryOrder> lst = new ArrayList<>();
                    for (DeliveryOrder o : deliveryOrders) {
                        lst.add(o);
                    }

                    // Compares route indexes with < and >; for example, indexes 3, 1, 2 sort to 1,
                    // 2, 3. Equal indexes return 0, and because Collections.sort is stable they
                    // keep the repository's order.
                    Collections.sort(lst, (lhs, rhs) -> {
                        // -1 - less than, 1 - greater than, 0 - equal
                        int res = 0;
                        if (lhs.getRouteIndex() < rhs.getRouteIndex()) {
                            res = -1;
                        } else if (lhs.getRouteIndex() > rhs.getRouteIndex()) {
                            res = 1;
                        }
                        return res;
                    });
                    return lst;
                });

    }
}
