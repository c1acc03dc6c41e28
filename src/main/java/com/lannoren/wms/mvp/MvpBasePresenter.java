package com.lannoren.wms.mvp;

import com.lannoren.wms.domain.IDisposable;

import moxy.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Presenter base that ties Rx subscriptions to its own lifetime, so that disposing the presenter
 * stops all registered streams at once.
 */
public class MvpBasePresenter extends MvpPresenter implements IDisposable {

    private final List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Returns the argument unchanged so a call can wrap a subscribe chain and still keep the
     * handle.
     */
    protected <T extends Subscription> T registerSubscription(T subscription) {
        subscriptions.add(subscription);
        return subscription;
    }

    @Override
    public void onDispose() {
        // Every call stops the registered streams; they stay registered, so the next call stops
        // them again.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
    }
}
