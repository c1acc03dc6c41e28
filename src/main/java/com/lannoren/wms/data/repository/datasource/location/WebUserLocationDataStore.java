/*
 * Sends user locations through the IUserLocationApi service and unwraps the response envelope
 * before callers see it.
 */
package com.lannoren.wms.data.repository.datasource.location;

import com.lannoren.wms.data.models.Response;
import com.lannoren.wms.data.models.UserLocation;
import com.lannoren.wms.data.network.IUserLocationApi;

import rx.Observable;

/**
 * {@link IUserLocationDataStore} implementation based on connections to the api (Retrofit).
 */
public class WebUserLocationDataStore implements IUserLocationDataStore {

    private final IUserLocationApi userLocationApi;

    public WebUserLocationDataStore(IUserLocationApi userLocationApi) {
        this.userLocationApi = userLocationApi;
    }

    @Override
    public Observable<Void> sendUserLocation(UserLocation userLocation) {
        // Maps each response to its getData() value, so subscribers get only the payload, typed
        // Void here, or the request's error.
        return this.userLocationApi
                .sendUserLocation(userLocation)
                .map(Response::getData);
    }
}
