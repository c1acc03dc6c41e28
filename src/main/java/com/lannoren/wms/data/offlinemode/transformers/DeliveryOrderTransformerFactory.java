/*
 * Supplies a fallback for a single delivery-order update when the network call fails. If the
 * upstream Void stream fails with an IOException, the update is first put into the offline
 * repository and then patched through the delivery-orders repository. Other failures reach the
 * subscriber unchanged. Each create call binds one DeliveryOrderUpdate to a new transformer.
 */
package com.lannoren.wms.data.offlinemode.transformers;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.domain.repository.IOfflineRepository;

import rx.Observable;

public class DeliveryOrderTransformerFactory {

    private final IOfflineRepository offlineRepository;
    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public DeliveryOrderTransformerFactory(IOfflineRepository offlineRepository, IDeliveryOrdersRepository deliveryOrdersRepository) {
        this.offlineRepository = offlineRepository;
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    public Observable.Transformer<Void, Void> create(DeliveryOrderUpdate input) {
        return new DeliveryOrderTransformer<>(input, offlineRepository, deliveryOrdersRepository);
    }

    private static class DeliveryOrderTransformer<T extends DeliveryOrderUpdate> extends OfflineTransformerFactory.OfflineTransformer<T> {

        private final IDeliveryOrdersRepository deliveryOrdersRepository;

        DeliveryOrderTransformer(T input, IOfflineRepository offlineRepository, IDeliveryOrdersRepository deliveryOrdersRepository) {
            super(input, offlineRepository);
            this.deliveryOrdersRepository = deliveryOrdersRepository;
        }

        @Override
        protected Observable<Void> processOfflineEntity() {
            // The patch is chained on the offline put, so it runs only once the entity has been
            // stored and put has emitted. The patched order is mapped to null because callers of
            // this stream only need the Void signal.
            return super.processOfflineEntity()
                    .flatMap(aVoid -> deliveryOrdersRepository.patchDeliveryOrder(input))
                    .map(deliveryOrder -> null);
        }
    }
}
