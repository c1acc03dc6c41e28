/*
 * Contract for sending a user's location, returning an Observable with no payload.
 */
package com.lannoren.wms.data.repository.datasource.location;

import com.lannoren.wms.data.models.UserLocation;

import rx.Observable;

public interface IUserLocationDataStore {
    Observable<Void> sendUserLocation(UserLocation userLocation);
}
