package com.lannoren.wms.data.repository.datasource.message;

import com.google.inject.Inject;
import com.lannoren.wms.data.network.IMessageApi;
import com.lannoren.wms.data.repository.datasource.RetrofitDataFactory;

/**
 *  Create different implementations of {@link IMessageDataStore}
 */
public class MessageDataStoreFactory {

    /**
     * Field-injected after the constructor runs, so it is still null inside the constructor.
     */
    @Inject ICacheMessageDataStore cacheMessageDataStore;

    private final RetrofitDataFactory retrofitDataFactory;

    @Inject
    public MessageDataStoreFactory(RetrofitDataFactory retrofitDataFactory) {
        this.retrofitDataFactory = retrofitDataFactory;
    }

    /**
     * Create {@link IMessageDataStore} to retrieve data from the Web.
     */
    public IMessageDataStore createWebDataSource(){
        // A new web store per call, while the cache store is one shared injected instance.
        IMessageApi messageApi = retrofitDataFactory.createApiService(IMessageApi.class);
        return new WebMessageDataStore(messageApi);
    }

    /**
     * Returns the injected {@link ICacheMessageDataStore} to retrieve data from the Database.
     */
    public ICacheMessageDataStore getCacheDataSource(){
        return cacheMessageDataStore;
    }
}
