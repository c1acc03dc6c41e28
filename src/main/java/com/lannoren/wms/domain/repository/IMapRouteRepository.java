package com.lannoren.wms.domain.repository;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import rx.Observable;

/**
 * Both methods take an ordered point list. Two points give a direct route, and extra points become
 * waypoints in list order. The result is the route's own points, not the input.
 */
public interface IMapRouteRepository {

    /**
     * Gets Map route points with a sequence of points
     *
     * @param points points includes current position and destination. However if points has more elements, then these elements gonna be treated as waypoints.
     * @return list of LatLng points which determines the route
     */
    Observable<List<LatLng>> getMapRoutePoints(List<LatLng> points);

    /**
     * Gets Map route points with a sequence of points passed as list where the first element is origin and the last one is destination. If points has more elements, then these elements gonna be treated as waypoints.
     *
     * @param points sequence of points. The first one is origin, the last one is destination. Rest of elements is optional in order to determine and treat as intermediate sequence (waypoints) for points-to-points route.
     * @return list of LatLng points which determines the route
     */
    Observable<List<LatLng>> getMapRoutePointsOriginDest(List<LatLng> points);
}
