/*
 * Hands out the two delivery-order data sources: a new Retrofit-backed WebDeliveryOrdersDataStore
 * on each createWebDataSource call, and the injected cache store, which is the same instance on
 * every getCacheDataSource call.
 */
package com.lannoren.wms.data.repository.datasource.deliveryOrders;

import com.google.inject.Inject;
import com.lannoren.wms.data.network.IDeliveryOrdersApi;
import com.lannoren.wms.data.repository.datasource.RetrofitDataFactory;

public class DeliveryOrdersDataStoreFactory {

    private final RetrofitDataFactory retrofitDataFactory;

    /**
     * Guice fills this field after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    ICacheDeliveryOrderDataStore cacheDeliveryOrderDataStore;

    @Inject
    public DeliveryOrdersDataStoreFactory(RetrofitDataFactory retrofitDataFactory) {
        this.retrofitDataFactory = retrofitDataFactory;
    }

    public IDeliveryOrdersDataStore createWebDataSource() {
        IDeliveryOrdersApi api = retrofitDataFactory.createApiService(IDeliveryOrdersApi.class);
        return new WebDeliveryOrdersDataStore(api);
    }

    public ICacheDeliveryOrderDataStore getCacheDataSource() {
        return cacheDeliveryOrderDataStore;
    }
}
