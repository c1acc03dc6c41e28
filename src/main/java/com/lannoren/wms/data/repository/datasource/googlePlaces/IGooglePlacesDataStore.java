/*
 * Contract for place lookups that return Observables: one place's details by its id, or the places
 * around a latitude and longitude within a radius.
 */
package com.lannoren.wms.data.repository.datasource.googlePlaces;

import com.lannoren.wms.data.models.PlaceDetailsResponse;
import com.lannoren.wms.data.models.PlacesResponse;

import rx.Observable;

public interface IGooglePlacesDataStore {

    Observable<PlaceDetailsResponse> getPlace(String placeId);
    Observable<PlacesResponse> getPlaces(double latitude, double longitude, int radius);
}
