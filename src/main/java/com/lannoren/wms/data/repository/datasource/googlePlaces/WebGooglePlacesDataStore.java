/*
 * Serves place lookups by forwarding them to the IGooglePlaceApi service, adding an API key that
 * is read once from string resources when the store is built.
 */
package com.lannoren.wms.data.repository.datasource.googlePlaces;

import android.content.Context;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.PlaceDetailsResponse;
import com.lannoren.wms.data.models.PlacesResponse;
import com.lannoren.wms.data.network.IGooglePlaceApi;

import java.util.Locale;

import rx.Observable;

/**
 * {@link IGooglePlacesDataStore} implementation based on connections to the api (Retrofit).
 */
public class WebGooglePlacesDataStore implements IGooglePlacesDataStore {


    private final IGooglePlaceApi googlePlaceApi;

    /**
     * Set only in the constructor; the same key is sent with every request.
     */
    private String apiKey;

    public WebGooglePlacesDataStore(IGooglePlaceApi googlePlaceApi, Context context) {
        this.googlePlaceApi = googlePlaceApi;
        apiKey = context.getString(R.string.google_maps_service_additional_key);
    }

    @Override
    public Observable<PlaceDetailsResponse> getPlace(String placeId) {
        // Sends the default locale's language code with the request, such as "en" for an English
        // locale.
        return this.googlePlaceApi.getPlace(apiKey, placeId, Locale.getDefault().getLanguage());
    }

    @Override
    public Observable<PlacesResponse> getPlaces(double latitude, double longitude, int radius) {
        // The location goes out as one "lat,lng" string, so 48.85 and 2.35 become "48.85,2.35";
        // the radius is sent as its decimal string.
        return this.googlePlaceApi.getPlacesForLocation(apiKey, latitude + "," + longitude, Integer.toString(radius));
    }
}
