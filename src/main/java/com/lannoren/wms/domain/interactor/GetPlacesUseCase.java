/*
 * Fetches details for one place by its ID from the place repository interface and returns that
 * observable unchanged, with threading left to the base use case.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.PlaceDetailsResponse;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IGooglePlaceRepository;

import rx.Observable;

public class GetPlacesUseCase extends UseCase<String, PlaceDetailsResponse.Result> {

    private final IGooglePlaceRepository googlePlaceRepository;

    @Inject
    protected GetPlacesUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                               IGooglePlaceRepository googlePlaceRepository) {
        super(threadExecutor, postExecutionThread);
        this.googlePlaceRepository = googlePlaceRepository;
    }

    @Override
    protected Observable<PlaceDetailsResponse.Result> buildUseCaseObservable(String placeId) {
        // The place ID is passed on without checks, so a null or unknown ID is the repository's to
        // handle.
        return googlePlaceRepository.getPlace(placeId);
    }
}
