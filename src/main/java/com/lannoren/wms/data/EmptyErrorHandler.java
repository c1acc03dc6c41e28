/*
 * Passes every error on unchanged as a failed Observable and takes no other action.
 */
package com.lannoren.wms.data;

import com.google.inject.Inject;
import com.lannoren.wms.domain.IErrorHandlerService;

import rx.Observable;

public class EmptyErrorHandler implements IErrorHandlerService {

    @Inject
    EmptyErrorHandler() {
    }

    @Override
    public <T> Observable<T> handle(Throwable throwable) {
        return Observable.error(throwable);
    }
}
