/*
 * Stamps a route change with the user's current location and sends it through the delivery orders
 * repository.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.ChangedRoute;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;

import rx.Observable;

public class SendDeliveryOrderLocationUseCase extends UseCase<ChangedRoute, Void> {

    private final IDeliveryOrdersRepository deliveryOrdersRepository;
    private final IGeoLocationRepository geoLocationRepository;

    @Inject
    public SendDeliveryOrderLocationUseCase(IThreadExecutor threadExecutor,
                                            IPostExecutionThread postExecutionThread,
                                            IDeliveryOrdersRepository deliveryOrdersRepository,
                                            IGeoLocationRepository geoLocationRepository) {
        super(threadExecutor, postExecutionThread);
        this.deliveryOrdersRepository = deliveryOrdersRepository;
        this.geoLocationRepository = geoLocationRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(ChangedRoute changedRoute) {
        // The location is read and set on the caller's ChangedRoute while the observable is being
        // built, before any subscription, so the object passed in is changed and keeps the
        // location from build time even if it is subscribed later.
        changedRoute.setUserLocation(geoLocationRepository.getLatLonLocation());
        // The repository's observable is returned unchanged, so its errors and completion reach
        // the subscriber directly.
        return deliveryOrdersRepository.changeCurrentRoute(changedRoute);
    }
}
