/*
 * Exposes the device location both as an Observable and through synchronous getters, with
 * setLocation storing a platform Location and sendUserLocation emitting no value.
 */
package com.lannoren.wms.domain.repository;

import android.location.Location;

import com.lannoren.wms.data.models.UserLocation;

import rx.Observable;

/**
 * Interface for the geolocation repository
 */
public interface IGeoLocationRepository {
    Observable<UserLocation> getRxLatLonLocation();

    UserLocation getLatLonLocation();

    Location getLocation();

    void setLocation(Location location);

    Observable<Void> sendUserLocation(UserLocation userLocation);
}
