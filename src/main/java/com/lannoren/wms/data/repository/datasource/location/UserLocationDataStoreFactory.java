/*
 * Builds user-location stores: the injected RetrofitDataFactory creates an IUserLocationApi
 * service, which is wrapped in a WebUserLocationDataStore.
 */
package com.lannoren.wms.data.repository.datasource.location;

import com.google.inject.Inject;
import com.lannoren.wms.data.network.IUserLocationApi;
import com.lannoren.wms.data.repository.datasource.RetrofitDataFactory;

public class UserLocationDataStoreFactory {

    private final RetrofitDataFactory retrofitDataFactory;

    @Inject
    public UserLocationDataStoreFactory(RetrofitDataFactory retrofitDataFactory) {
        this.retrofitDataFactory = retrofitDataFactory;
    }

    /**
     * Every call returns a new store; this factory caches no store.
     */
    public IUserLocationDataStore createWebDataSource(){
        IUserLocationApi userLocationApi = retrofitDataFactory.createApiService(IUserLocationApi.class);
        return new WebUserLocationDataStore(userLocationApi);
    }

}
