/*
 * Contract that turns a throwable into an observable of the caller's element type.
 */
package com.lannoren.wms.domain;

import rx.Observable;

public interface IErrorRefiner {
  <T> Observable<T> refine(Throwable throwable);
}
