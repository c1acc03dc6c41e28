package com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery;

import moxy.DefaultViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's view-state provider for {@link DeliverPresenter}, in the form its annotation processor writes: the
 * presenter has no view type, so its state is the default one.
 */
public class DeliverPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new DefaultViewState();
    }
}
