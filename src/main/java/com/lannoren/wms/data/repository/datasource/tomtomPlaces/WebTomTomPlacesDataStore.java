/*
 * Runs place searches through the ITomTomApi service, with an API key read from string resources
 * when the store is built.
 */
package com.lannoren.wms.data.repository.datasource.tomtomPlaces;

import android.content.Context;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.data.network.ITomTomApi;

import rx.Observable;

public class WebTomTomPlacesDataStore implements ITomTomPlacesDataStore {

    private final ITomTomApi tomtomPlaceApi;
    private String apiKey;

    public WebTomTomPlacesDataStore(ITomTomApi tomtomPlaceApi, Context context) {
        this.tomtomPlaceApi = tomtomPlaceApi;
        apiKey = context.getString(R.string.tomtom_apikey);
    }

    @Override
    public Observable<FuzzySearchResponse> getPlaces(String query, int limit) {
        // ITomTomApi.searchUrl turns the query into the request's search path, and the fixed
        // "US,CA" argument is passed on every search.
        return tomtomPlaceApi.getPlaces(ITomTomApi.searchUrl(query), apiKey, limit, "US,CA");
    }
}
