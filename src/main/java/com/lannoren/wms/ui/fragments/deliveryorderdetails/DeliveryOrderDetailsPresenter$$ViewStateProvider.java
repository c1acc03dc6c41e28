package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import moxy.DefaultViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's view-state provider for {@link DeliveryOrderDetailsPresenter}, in the form its annotation processor writes: the
 * presenter has no view type, so its state is the default one.
 */
public class DeliveryOrderDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new DefaultViewState();
    }
}
