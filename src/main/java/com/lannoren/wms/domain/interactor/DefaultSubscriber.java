package com.lannoren.wms.domain.interactor;

/**
 * Base subscriber with empty callbacks, so subclasses override only the events they need.
 */
public class DefaultSubscriber<T> extends rx.Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
