/*
 * Fetches place autocomplete predictions for a text query from the place repository and returns
 * that observable unchanged, with threading left to the base use case.
 */
package com.lannoren.wms.domain.interactor;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.inject.Inject;
import com.lannoren.wms.data.repository.GooglePlaceRepository;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.List;

import rx.Observable;

public class GetPlacesAutocompleteUseCase extends UseCase<String, List<AutocompletePrediction>> {

    private final GooglePlaceRepository repository;

    @Inject
    protected GetPlacesAutocompleteUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                           GooglePlaceRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<AutocompletePrediction>> buildUseCaseObservable(String query) {
        // The query goes on as given; it is not checked for null or empty text here.
        return repository.getPlacesAutocomplete(query);
    }
}
