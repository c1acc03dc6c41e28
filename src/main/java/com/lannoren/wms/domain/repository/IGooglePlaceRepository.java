package com.lannoren.wms.domain.repository;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.lannoren.wms.data.models.PlaceDetailsResponse;
import com.lannoren.wms.data.models.PlacesResponse;

import java.util.List;

import rx.Observable;

/**
 * Place lookups through Google Places types: autocomplete predictions for text, nearby search
 * around a coordinate and radius, and details by place id.
 */
public interface IGooglePlaceRepository {
    /**
     * Make  autocomplete search
     *
     * @param query query for autocomplete search
     * @return Observable<List<AutocompletePrediction>> corresponds query
     */
    Observable<List<AutocompletePrediction>> getPlacesAutocomplete(String query);

    /**
     * Search near places to current location
     *
     * @param latitude  location latitude
     * @param longitude location longitude
     * @param radius    radius to search
     * @return Observable<List<Place>> nearby places
     */
    Observable<List<PlacesResponse.Place>> getPlaces(double latitude, double longitude, int radius);

    /**
     * Search place by placeId
     *
     * @param placeId placeId
     * @return Observable<Result> place details
     */
    Observable<PlaceDetailsResponse.Result> getPlace(String placeId);
}
