package com.lannoren.wms.ui.fragments.deliveryorderdetails.edit;

import moxy.DefaultViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's view-state provider for {@link DeliveryOrderDetailsEditPresenter}, in the form its annotation processor writes: the
 * presenter has no view type, so its state is the default one.
 */
public class DeliveryOrderDetailsEditPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new DefaultViewState();
    }
}
