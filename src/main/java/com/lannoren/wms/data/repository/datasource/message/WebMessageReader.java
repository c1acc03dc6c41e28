/*
 * Marks messages read through the IMessageApi service, which is created once in the constructor
 * from the injected RetrofitDataFactory.
 */
package com.lannoren.wms.data.repository.datasource.message;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.MessagesRead;
import com.lannoren.wms.data.network.IMessageApi;
import com.lannoren.wms.data.repository.datasource.RetrofitDataFactory;

import rx.Observable;

public class WebMessageReader implements IMessageReader {

    private final IMessageApi api;

    @Inject
    public WebMessageReader(RetrofitDataFactory factory) {
        api = factory.createApiService(IMessageApi.class);
    }

    @Override
    public Observable<Void> setRead(MessagesRead messages) {
        // Replaces the API result with null, so callers get only a Void signal of success or the
        // request's error.
        return api.setRead(messages)
                .map(r -> null);
    }
}
