/*
 * Creates a delivery order after stamping it with the user's current location from the
 * geo-location repository. It then returns the repository's create observable unchanged.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrderCreate;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;

import rx.Observable;

public class CreateDeliveryOrderUseCase extends UseCase<DeliveryOrderCreate, Void> {
    private final ILoggerService logger;
    private final IGeoLocationRepository geoLocationRepository;
    private final IDeliveryOrdersRepository deliveryOrdersRepository;

    @Inject
    public CreateDeliveryOrderUseCase(IThreadExecutor threadExecutor,
                                      IPostExecutionThread postExecutionThread,
                                      IDeliveryOrdersRepository deliveryOrdersRepository,
                                      ILoggerService logger,
                                      IGeoLocationRepository geoLocationRepository) {
        super(threadExecutor, postExecutionThread);
        this.logger = logger;
        this.geoLocationRepository = geoLocationRepository;
        this.deliveryOrdersRepository = deliveryOrdersRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(DeliveryOrderCreate params) {
        // The location is read and written into params when the observable is built, not when it
        // is subscribed. A delayed subscription therefore sends the position from build time. This
        // also changes the caller's own DeliveryOrderCreate object.
        params.setUserLocation(geoLocationRepository.getLatLonLocation());
        return deliveryOrdersRepository.createDeliveryOrder(params);
    }
}
