/*
 * Builds the network-backed auth data store by asking the shared Retrofit factory for an IAuthApi
 * service and wrapping it in WebAuthDataStore.
 */
package com.lannoren.wms.data.repository.datasource.auth;

import com.google.inject.Inject;
import com.lannoren.wms.data.network.IAuthApi;
import com.lannoren.wms.data.repository.datasource.RetrofitDataFactory;

public class AuthDataStoreFactory {

    private final RetrofitDataFactory retrofitDataFactory;

    @Inject
    public AuthDataStoreFactory(RetrofitDataFactory retrofitDataFactory) {
        this.retrofitDataFactory = retrofitDataFactory;
    }

    public IAuthDataStore createWebDataSource() {
        // Uses the variant without the error handler, whereas the delivery-order factory calls
        // createApiService.
        IAuthApi api = retrofitDataFactory.createApiServiceWithoutErrorHandler(IAuthApi.class);
        return new WebAuthDataStore(api);
    }
}
