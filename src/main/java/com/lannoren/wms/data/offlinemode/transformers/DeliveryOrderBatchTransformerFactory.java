/*
 * Supplies a fallback for a batch delivery-order update when the network call fails. On an
 * IOException from the upstream Void stream, the transformer puts the DeliveryOrdersBatchUpdate
 * into the offline repository and then patches the batch through the delivery-orders repository.
 * Non-IO errors are re-emitted unchanged by the inherited call method. One transformer is built
 * per update.
 */
package com.lannoren.wms.data.offlinemode.transformers;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.domain.repository.IOfflineRepository;

import rx.Observable;

public class DeliveryOrderBatchTransformerFactory {

    private final IOfflineRepository offlineRepository;
    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public DeliveryOrderBatchTransformerFactory(IOfflineRepository offlineRepository, IDeliveryOrdersRepository deliveryOrdersRepository) {
        this.offlineRepository = offlineRepository;
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    public Observable.Transformer<Void, Void> create(DeliveryOrdersBatchUpdate input) {
        return new DeliveryOrderTransformer<>(input, offlineRepository, deliveryOrdersRepository);
    }

    private static class DeliveryOrderTransformer<T extends DeliveryOrdersBatchUpdate> extends OfflineTransformerFactory.OfflineTransformer<T> {

        private final IDeliveryOrdersRepository deliveryOrdersRepository;

        DeliveryOrderTransformer(T input, IOfflineRepository offlineRepository, IDeliveryOrdersRepository deliveryOrdersRepository) {
            super(input, offlineRepository);
            this.deliveryOrdersRepository = deliveryOrdersRepository;
        }

        @Override
        protected Observable<Void> processOfflineEntity() {
            // The call order matters: super stores the entity first, and the patch is chained on
            // that put's emission, so an empty put skips the patch. Mapping to null discards the
            // repository's result to fit the Void signature.
            return super.processOfflineEntity()
                    .flatMap(aVoid -> deliveryOrdersRepository.patchDeliveryOrdersBatch(input))
                    .map(deliveryOrdersBatchUpdate -> null);
        }
    }
}
