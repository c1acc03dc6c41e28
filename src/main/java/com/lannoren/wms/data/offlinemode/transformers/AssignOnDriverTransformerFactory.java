/*
 * Supplies a fallback for assigning orders when the network call fails. When the upstream Void
 * stream fails with an IOException, the transformer stores the AssignOrdersUpdate through the
 * offline repository and then saves it through the delivery-orders repository. Any other error
 * passes through unchanged via the base OfflineTransformer. Each create call wraps exactly one
 * update.
 */
package com.lannoren.wms.data.offlinemode.transformers;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.domain.repository.IOfflineRepository;

import rx.Observable;

public class AssignOnDriverTransformerFactory {

    private final IOfflineRepository offlineRepository;
    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public AssignOnDriverTransformerFactory(IOfflineRepository offlineRepository, IDeliveryOrdersRepository deliveryOrdersRepository) {
        this.offlineRepository = offlineRepository;
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    public Observable.Transformer<Void, Void> create(AssignOrdersUpdate input) {
        return new DeliveryOrderTransformer<>(input, offlineRepository, deliveryOrdersRepository);
    }

    private static class DeliveryOrderTransformer<T extends AssignOrdersUpdate> extends OfflineTransformerFactory.OfflineTransformer<T> {

        private final IDeliveryOrdersRepository deliveryOrdersRepository;

        DeliveryOrderTransformer(T input, IOfflineRepository offlineRepository, IDeliveryOrdersRepository deliveryOrdersRepository) {
            super(input, offlineRepository);
            this.deliveryOrdersRepository = deliveryOrdersRepository;
        }

        @Override
        protected Observable<Void> processOfflineEntity() {
            // The save runs only after the offline put emits an item; if put completes empty,
            // flatMap never calls the repository. The final map drops the saved result so the
            // chain stays Observable<Void> and emits null.
            return super.processOfflineEntity()
                    .flatMap(aVoid -> deliveryOrdersRepository.saveAssignOrdersUpdate(input))
                    .map(deliveryOrdersBatchUpdate -> null);
        }
    }
}
