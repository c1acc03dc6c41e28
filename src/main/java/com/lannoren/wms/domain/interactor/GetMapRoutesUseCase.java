/*
 * Turns delivery orders plus an optional current location into route points from the map route
 * repository. Each order's client address coordinates become one point, the location is put in
 * front when present, and the repository is asked for a route through them. If that request yields
 * a null or empty list, a second request is made with the order points alone. An error from the
 * first request is not caught.
 */
package com.lannoren.wms.domain.interactor;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.domain.repository.IMapRouteRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetMapRoutesUseCase extends UseCase<GetMapRoutesUseCase.OrdersWithLocation, List<LatLng>> {

    private final IMapRouteRepository mapRouteRepository;

    @Inject
    public GetMapRoutesUseCase(IMapRouteRepository mapRouteRepository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mapRouteRepository = mapRouteRepository;
    }

    @Override
    protected Observable<List<LatLng>> buildUseCaseObservable(OrdersWithLocation ordersWithLocation) {
        // Observable.just captures the orders list now, but the mapping to points runs on each
        // subscription, so it runs for the first request and again if the fallback is subscribed.
        Observable<List<LatLng>> routePointsWithOrders = Observable.just(ordersWithLocation.getOrders())
                .map(this::getRoutePoints);

        Observable<List<LatLng>> routePointsWithOrdersWithLocation = routePointsWithOrders
                .map(routePoints -> addToHead(routePoints, ordersWithLocation.getLocation()));

        Observable<List<LatLng>> mapRoutePointsWithLocation = routePointsWithOrdersWithLocation
                .flatMap(mapRouteRepository::getMapRoutePoints);

        // A cold observable, so the repository is called with the points without the location only
        // when the fallback below subscribes to it.
        Observable<List<LatLng>> mapRoutePointsWithoutLocation = routePointsWithOrders
                .flatMap(mapRouteRepository::getMapRoutePoints);

        // Fall back to the route without the current location when none was found with it
        return mapRoutePointsWithLocation
                .flatMap(routePoints -> {
                    // Example: orders A and B with location L first request a route through [L, A,
                    // B]; if that returns null or empty, a route through [A, B] is requested. With
                    // a null location both requests use [A, B].
                    if (routePoints == null || routePoints.isEmpty()) {
                        return mapRoutePointsWithoutLocation;
                    }
                    return Observable.just(routePoints);
                });
    }

    private List<LatLng> getRoutePoints(List<DeliveryOrder> orders) {
        List<LatLng> routePoints = new ArrayList<>();
        for(DeliveryOrder order: orders){
            routePoints.add(getLatLngFromDeliveryOrder(order));
        }

        return routePoints;
    }


    private LatLng getLatLngFromDeliveryOrder(DeliveryOrder order) {
        // Every order needs client info and an address with non-null coordinates; a null there
        // throws inside map and reaches the subscriber as an error.
        return new LatLng(order.getClientInfo().getAddress().getLatitude(), order.getClientInfo().getAddress().getLongitude());
    }

    /**
     * Builds a new list so the input stays untouched; with a null location the result is just a
     * copy of the points.
     */
    private List<LatLng> addToHead(List<LatLng> pointsList, LatLng location) {
        List<LatLng> resultList = new ArrayList<>();
        if (location != null) {
            resultList.add(location);
        }
        resultList.addAll(pointsList);
        return resultList;
    }

    /**
     * Holds the two inputs of one request: the orders must not be null because they are iterated,
     * while the location may be null.
     */
    public static class OrdersWithLocation {
        private final List<DeliveryOrder> orders;
        private final LatLng location;

        public OrdersWithLocation(List<DeliveryOrder> orders, LatLng location) {
            this.orders = orders;
            this.location = location;
        }

        public List<DeliveryOrder> getOrders() {
            return orders;
        }

        public LatLng getLocation() {
            return location;
        }
    }
}
