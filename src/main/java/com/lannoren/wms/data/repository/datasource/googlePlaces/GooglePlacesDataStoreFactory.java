/*
 * Builds Google Places data stores: the injected RetrofitDataFactory creates an IGooglePlaceApi
 * service, which is wrapped together with a Context in a WebGooglePlacesDataStore.
 */
package com.lannoren.wms.data.repository.datasource.googlePlaces;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.data.network.IGooglePlaceApi;
import com.lannoren.wms.data.repository.datasource.RetrofitDataFactory;

public class GooglePlacesDataStoreFactory {

    private final RetrofitDataFactory retrofitDataFactory;

    @Inject
    public GooglePlacesDataStoreFactory(RetrofitDataFactory retrofitDataFactory) {
        this.retrofitDataFactory = retrofitDataFactory;
    }

    /**
     * Each call builds a new store around the service returned by createApiService; this factory
     * caches no store.
     */
    public IGooglePlacesDataStore createWebDataSource(Context context){
        IGooglePlaceApi googlePlaceApi = retrofitDataFactory.createApiService(IGooglePlaceApi.class);
        return new WebGooglePlacesDataStore(googlePlaceApi, context);
    }

}
