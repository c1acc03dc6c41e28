/*
 * Turns a list of map points into Google Maps PolylineOptions for a route line, drawn 10 wide in a
 * colour resolved once from resources at construction.
 */
package com.lannoren.wms.domain.interactor;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.List;

import rx.Observable;

public class CreatePolylineOptionsUseCase extends UseCase<List<LatLng>, PolylineOptions>{
    private int routeColor;

    @Inject
    protected CreatePolylineOptionsUseCase(Context context,
                                           IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        // Resolved once here, so the route colour stays fixed for the life of this instance.
        routeColor = ContextCompat.getColor(context, R.color.routeColor);
    }

    @Override
    protected Observable<PolylineOptions> buildUseCaseObservable(List<LatLng> points) {
        // The list is captured at build time and optionsFromPoints runs on subscription, on
        // whichever threads the base class applies; an empty list gives options with no points.
        return Observable
                .just(points)
                .map(this::optionsFromPoints);
    }

    private PolylineOptions optionsFromPoints(List<LatLng> points) {
        return new PolylineOptions()
                .addAll(points)
                .width(10)
                .color(routeColor);
    }
}
