/*
 * Produces the list of orders for a scanned barcode, optionally combined with one order fetched by
 * its id. With no id, the barcode search result is returned as it is. With an id, a failed barcode
 * search becomes an empty list, the order details are fetched, and the two are merged with the id
 * match first and repeated ids dropped.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetScanResultsUseCase extends UseCase<GetScanResultsUseCase.Params, List<DeliveryOrder>> {

    private final FindDeliveryOrdersByBarcodeUseCase findDeliveryOrdersByBarcodeUseCase;
    private final GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase;

    @Inject
    protected GetScanResultsUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                    FindDeliveryOrdersByBarcodeUseCase findDeliveryOrdersByBarcodeUseCase,
                                    GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase) {
        super(threadExecutor, postExecutionThread);
        this.findDeliveryOrdersByBarcodeUseCase = findDeliveryOrdersByBarcodeUseCase;
        this.getDeliveryOrderDetailsUseCase = getDeliveryOrderDetailsUseCase;
    }

    @Override
    protected Observable<List<DeliveryOrder>> buildUseCaseObservable(final Params params) {
        Observable<List<DeliveryOrder>> ordersWithBarcodeObservable = findDeliveryOrdersByBarcodeUseCase.buildUseCaseObservableWithBoundThreads(params.barcode);
        // Only with an id is a barcode search failure absorbed, so the order found by id can still
        // be shown; a failure of the details lookup still ends the stream. Without an id, a
        // barcode error reaches the subscriber.
        if (params.orderId != null) {
            return ordersWithBarcodeObservable
                    .onErrorReturn(throwable -> new ArrayList<>())
                    .flatMap(listWithBarcode -> getDeliveryOrderDetailsUseCase.buildUseCaseObservableWithBoundThreads(params.orderId)
                            .map(deliveryOrder -> combineOrders(deliveryOrder, listWithBarcode)));
        }
        return ordersWithBarcodeObservable;
    }

    // Order found by id goes first, then the barcode results not already present
    private List<DeliveryOrder> combineOrders(final DeliveryOrder orderById, final List<DeliveryOrder> ordersWithBarcode){
        // LinkedHashMap keeps insertion order. Example: order X by id and barcode results [Y, X,
        // Z] give [X, Y, Z].
        final Map<String, DeliveryOrder> combinedOrders = new LinkedHashMap<>();
        if (orderById != null) {
            combinedOrders.put(orderById.getID().getId(), orderById);
        }

        for (DeliveryOrder order : ordersWithBarcode) {
            final String id = order.getID().getId();
            // An id already present, including the one found by id, is not replaced, so the first
            // order seen for each id is kept; each order needs a non-null ID.
            if (!combinedOrders.containsKey(id)) {
                combinedOrders.put(id, order);
            }
        }

        return new ArrayList<>(combinedOrders.values());
    }

    /**
     * The barcode is always searched; a null orderId skips the lookup by id.
     */
    public static class Params {
        private String barcode;
        private String orderId;

        public Params(String barcode, String orderId) {
            this.barcode = barcode;
            this.orderId = orderId;
        }
    }
}
