/*
 * Contract that maps a throwable to an observable typed for the caller's chain.
 */
package com.lannoren.wms.domain;

import rx.Observable;

public interface IErrorHandlerService {
    <T> Observable<T> handle(Throwable throwable);
}
