/*
 * Marks nothing: setRead ignores its argument and emits a single null, then completes.
 */
package com.lannoren.wms.data.repository.datasource.message;

import com.lannoren.wms.data.models.MessagesRead;

import rx.Observable;

public class StubMessageReader implements IMessageReader {
    @Override
    public Observable<Void> setRead(MessagesRead messages) {
        return Observable.just(null);
    }
}
