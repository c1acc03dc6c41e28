/*
 * Looks up nearby places for a device location by passing its latitude and longitude, with a fixed
 * value of 1000, to the place repository; the base use case receives the executor and
 * post-execution thread.
 */
package com.lannoren.wms.domain.interactor;

import android.location.Location;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.PlacesResponse;
import com.lannoren.wms.data.repository.GooglePlaceRepository;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.List;

import rx.Observable;

public class GetPlacesForLocationUseCase extends UseCase<Location, List<PlacesResponse.Place>> {

    private final GooglePlaceRepository repository;

    @Inject
    protected GetPlacesForLocationUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                          GooglePlaceRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<PlacesResponse.Place>> buildUseCaseObservable(Location location) {
        // The location is read while the observable is built, so a null location throws
        // NullPointerException here rather than arriving as a stream error.
        return repository.getPlaces(location.getLatitude(), location.getLongitude(), 1000);
    }
}
