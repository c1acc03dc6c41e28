/*
 * Feeds device location updates into the geo-location repository and reads the last stored
 * location back from it. startTracking registers one listener for network-provider updates and
 * creates that listener lazily. stopTracking unregisters it and clears the field, so the next
 * start builds a new one. Both methods return at once when location permission is missing, and
 * getLocation returns whatever the repository last held.
 */
package com.lannoren.wms.data;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.inject.Inject;
import com.lannoren.wms.domain.IGeoLocationService;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;
import com.lannoren.wms.utils.permissions.PermissionsCenter;

public class GeoLocationService implements IGeoLocationService {

    private Context context;
    private final IGeoLocationRepository geoLocationRepository;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private final ILoggerService logger;

    @Inject
    public GeoLocationService(Context context,
                              LocationManager locationManager,
                              ILoggerService logger,
                              IGeoLocationRepository geoLocationRepository) {
        this.context = context;
        this.logger = logger;
        this.locationManager = locationManager;
        this.geoLocationRepository = geoLocationRepository;
    }

    @Override
    public boolean gpsEnabledCheck() {
        // Reports only whether the GPS provider is enabled, while tracking itself asks the network
        // provider for updates.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void startTracking() {
        if (!PermissionsCenter.isLocationPermissionsGranted(context)) return;

        // Reusing the existing listener means a second start re-registers the same listener.
        // LocationManager replaces the earlier request for that listener rather than adding
        // another.
        if (locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Each fix overwrites the repository's stored location, which is what
                    // getLocation later returns.
                    geoLocationRepository.setLocation(location);
                    logger.debug("Location changed :" + location.getLatitude() + " " + location.getLongitude());
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
        }
        // A minimum time and distance of zero ask for every update the provider offers. Without an
        // explicit Looper, callbacks arrive on the calling thread's Looper, so that thread must
        // have one.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
    }

    @Override
    public void stopTracking() {
        if (!PermissionsCenter.isLocationPermissionsGranted(context)) return;
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            // Clearing the field makes a second stop do nothing and lets startTracking create a
            // new listener.
            locationListener = null;
        }
    }

    @Override
    public Location getLocation() {
        return geoLocationRepository.getLocation();
    }
}
