/*
 * Builds TomTom place-search stores: the injected RetrofitDataFactory creates an ITomTomApi
 * service, and each call wraps it with the given Context in a new WebTomTomPlacesDataStore.
 */
package com.lannoren.wms.data.repository.datasource.tomtomPlaces;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.data.network.ITomTomApi;
import com.lannoren.wms.data.repository.datasource.RetrofitDataFactory;

public class TomTomPlacesDataStoreFactory {

    private final RetrofitDataFactory retrofitDataFactory;

    @Inject
    public TomTomPlacesDataStoreFactory(RetrofitDataFactory retrofitDataFactory) {
        this.retrofitDataFactory = retrofitDataFactory;
    }

    /**
     * The store uses the Context only to read its API key from string resources.
     */
    public ITomTomPlacesDataStore createWebDataSource(Context context){
        ITomTomApi tomTomApi = retrofitDataFactory.createApiService(ITomTomApi.class);
        return new WebTomTomPlacesDataStore(tomTomApi, context);
    }

}
