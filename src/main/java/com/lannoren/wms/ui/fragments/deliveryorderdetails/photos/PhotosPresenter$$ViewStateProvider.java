package com.lannoren.wms.ui.fragments.deliveryorderdetails.photos;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's view-state provider for {@link PhotosPresenter}, in the form its annotation processor writes: the
 * presenter has no view type, so its state is a state of MvpView (the presenter uses it as its view).
 */
public class PhotosPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        class State extends MvpViewState<MvpView> implements MvpView {
        }
        return new State();
    }
}
