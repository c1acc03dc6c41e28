/*
 * Takes each location the geolocation repository emits and sends it back through the same
 * repository, skipping null locations.
 */
package com.lannoren.wms.domain.interactor;

import com.lannoren.wms.data.models.UserLocation;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;

import javax.inject.Inject;

import rx.Observable;

public class SendUserLocationUseCase extends UseCase<Void, Void> {
    private final IGeoLocationRepository repository;

    @Inject
    public SendUserLocationUseCase(IThreadExecutor threadExecutor,
                                   IPostExecutionThread postExecutionThread,
                                   IGeoLocationRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Void aVoid) {
        // flatMap lets sends overlap when several locations arrive; the result completes only
        // after the location stream and every send have completed.
        return repository.getRxLatLonLocation()
                .flatMap(this::processUserLocation);
    }

    private Observable<Void> processUserLocation(UserLocation location) {
        // A null location gives an empty observable, so nothing is sent and no error is raised.
        if (location == null) {
            return Observable.empty();
        }

        return repository.sendUserLocation(location);
    }
}
