package com.lannoren.wms.data.network;

import com.lannoren.wms.data.models.PlaceDetailsResponse;
import com.lannoren.wms.data.models.PlacesResponse;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * Google Places web service. The URLs are absolute because the service is built on the WMS base
 * URL by RetrofitDataFactory.
 */
public interface IGooglePlaceApi {

    @GET("https://maps.googleapis.com/maps/api/place/details/json")
    Observable<PlaceDetailsResponse> getPlace(@Query("key") String key, @Query("placeid") String placeId,
                                              @Query("language") String language);

    @GET("https://maps.googleapis.com/maps/api/place/nearbysearch/json")
    Observable<PlacesResponse> getPlacesForLocation(@Query("key") String key, @Query("location") String location,
                                                    @Query("radius") String radius);
}
