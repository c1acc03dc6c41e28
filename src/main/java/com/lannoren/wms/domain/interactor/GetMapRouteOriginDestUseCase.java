/*
 * Asks the map route repository for route points between the given points and returns its
 * observable as is; the executor and post-execution thread only go to the base use case.
 */
package com.lannoren.wms.domain.interactor;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IMapRouteRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetMapRouteOriginDestUseCase extends UseCase<ArrayList<LatLng>, List<LatLng>> {

    private final IMapRouteRepository mapRouteRepository;

    @Inject
    public GetMapRouteOriginDestUseCase(IMapRouteRepository mapRouteRepository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mapRouteRepository = mapRouteRepository;
    }

    @Override
    protected Observable<List<LatLng>> buildUseCaseObservable(ArrayList<LatLng> latLngArrayList) {
        // The caller's list goes to the repository without checks, so a null or short list is the
        // repository's to handle.
        return mapRouteRepository.getMapRoutePointsOriginDest(latLngArrayList);
    }
}
