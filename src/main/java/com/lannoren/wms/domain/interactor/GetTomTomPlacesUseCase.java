/*
 * Runs a fuzzy place search for a text query through the place search repository, asking with a
 * fixed value of 5, and returns that observable unchanged.
 */
package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.data.repository.TomTomPlacesRepository;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.List;

import rx.Observable;

public class GetTomTomPlacesUseCase extends UseCase<String, List<FuzzySearchResponse.Result>> {

    private final TomTomPlacesRepository repository;

    @Inject
    protected GetTomTomPlacesUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                     TomTomPlacesRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<FuzzySearchResponse.Result>> buildUseCaseObservable(String query) {
        // The query is passed as given, with no null or empty check here.
        return repository.getPlaces(query, 5);
    }
}
