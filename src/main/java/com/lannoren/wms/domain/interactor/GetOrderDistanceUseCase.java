/*
 * Emits the as-the-crow-flies distance in miles between the device's current location and one
 * order's address, polling once a second. Each poll reads the location from the geolocation
 * service, checks that the location, the order details and the address coordinates all exist, then
 * applies the haversine formula. Any missing value ends the stream with its own exception, and
 * because repeatWhen repeats only completions, polling stops there.
 */
package com.lannoren.wms.domain.interactor;

import android.location.Location;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.LocationIsNotAvailableException;
import com.lannoren.wms.data.exceptions.NoOrderAddressException;
import com.lannoren.wms.data.exceptions.NoOrderDetailsException;
import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.IGeoLocationService;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class GetOrderDistanceUseCase extends UseCase<DeliveryOrderDetails, Double> {

    /**
     * Set by field injection after construction, so it stays null until the injector fills it; it
     * is first read only when the stream is subscribed.
     */
    @Inject
    IGeoLocationService geoLocationService;

    /**
     * Mean Earth radius in miles; the distance scales directly with it.
     */
    private double EarthRadiusMiles = 3959;

    @Inject
    public GetOrderDistanceUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }


    @Override
    protected Observable<Double> buildUseCaseObservable(DeliveryOrderDetails deliveryOrderDetails) {
        // repeatWhen resubscribes one second after each completion, so one distance is emitted per
        // second for as long as the subscription lasts.
        return getLocationObservable(deliveryOrderDetails)
                // Executed once per second
                .repeatWhen(observable -> observable.delay(1, TimeUnit.SECONDS));
    }

    private Observable<Double> getLocationObservable(DeliveryOrderDetails currentOrderDetails) {
        // defer makes each resubscription read a fresh location instead of reusing the first one.
        return Observable.defer(() -> {
            final Location currentLocation = geoLocationService.getLocation();
            if (currentLocation == null) {
                return Observable.error(new LocationIsNotAvailableException());
            }

            if (currentOrderDetails == null) {
                return Observable.error(new NoOrderDetailsException());
            }

            final ClientAddress orderAddress = currentOrderDetails.getAddress();
            // Latitude and longitude are boxed values, so they are checked for null before being
            // unboxed into the distance call.
            if (orderAddress == null || orderAddress.getLatitude() == null || orderAddress.getLongitude() == null) {
                return Observable.error(new NoOrderAddressException());
            }

            final double distanceInMiles = getHaversineDistanceInMiles(
                    currentLocation.getLatitude(),
                    currentLocation.getLongitude(),
                    orderAddress.getLatitude(),
                    orderAddress.getLongitude());
            return Observable.just(distanceInMiles);
        });
    }

    // The haversine formula calculates the great-circle distance between two points (that is, the shortest distance over the earth's surface) – giving an 'as-the-crow-flies' distance between the points (ignoring any hills they fly over, of course!)
    private double getHaversineDistanceInMiles(double startLat, double startLong, double endLat, double endLong) {
        // Example: from (0, 0) to (0, 1) gives dLat = 0 and dLong ≈ 0.017453 rad, so a ≈
        // 0.0000762, c ≈ 0.017453 and the distance ≈ 69.1 miles.
        double dLat = degreeToRadian(Math.abs(endLat - startLat));
        double dLong = degreeToRadian(Math.abs(endLong - startLong));

        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(degreeToRadian(startLat))
                * Math.cos(degreeToRadian(endLat))
                * Math.pow(Math.sin(dLong / 2), 2);

        // atan2 keeps c between 0 and π, so the largest result is half the circumference, about
        // 12,438 miles.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distanceInMiles = EarthRadiusMiles * c;
        return Math.abs(distanceInMiles);
    }

    private double degreeToRadian(double degree) {
        return degree * (Math.PI / 180);
    }
}
