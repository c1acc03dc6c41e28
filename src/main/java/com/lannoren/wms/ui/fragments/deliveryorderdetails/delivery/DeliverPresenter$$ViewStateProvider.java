package com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's view-state provider for {@link DeliverPresenter}, in the form its annotation processor writes: the
 * presenter has no view type, so its state is a state of MvpView (the presenter uses it as its view).
 */
public class DeliverPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        class State extends MvpViewState<MvpView> implements MvpView {
        }
        return new State();
    }
}
