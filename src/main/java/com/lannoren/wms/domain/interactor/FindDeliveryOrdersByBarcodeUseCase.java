/*
 * Passes an order barcode straight to the delivery-orders repository and returns its list
 * observable unchanged. Matching, empty results and errors are all decided by the repository.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import java.util.List;

import rx.Observable;

/**
 * Use case for delivery orders search by barcode from order.
 */

public class FindDeliveryOrdersByBarcodeUseCase extends UseCase<String, List<DeliveryOrder>> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public FindDeliveryOrdersByBarcodeUseCase(IDeliveryOrdersRepository deliveryOrdersRepository,
                                              IThreadExecutor threadExecutor,
                                              IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<List<DeliveryOrder>> buildUseCaseObservable(String orderBarcode) {
        // No sorting or filtering is applied, unlike the normal and error list use cases, which
        // sort with DeliveryOrderBdoComparator.
        return deliveryOrdersRepository.findDeliveryOrdersByBarcode(orderBarcode);
    }
}
