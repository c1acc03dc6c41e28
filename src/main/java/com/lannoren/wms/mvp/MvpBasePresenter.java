package com.lannoren.wms.mvp;

import com.lannoren.wms.domain.IDisposable;

import moxy.MvpPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base that ties Rx subscriptions to its own lifetime, so that disposing the presenter
 * stops all registered streams at once.
 */
public class MvpBasePresenter extends MvpPresenter implements IDisposable {

    private final CompositeSubscription composite = new CompositeSubscription();

    /**
     * Returns the argument unchanged so a call can wrap a subscribe chain and still keep the
     * handle.
     */
    protected <T extends Subscription> T registerSubscription(T subscription) {
        composite.add(subscription);
        return subscription;
    }

    @Override
    public void onDispose() {
        // After this, CompositeSubscription unsubscribes anything added to it right away, so later
        // registerSubscription calls no longer run.
        composite.unsubscribe();
    }
}
