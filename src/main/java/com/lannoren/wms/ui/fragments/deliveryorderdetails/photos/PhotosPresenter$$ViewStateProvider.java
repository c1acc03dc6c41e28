package com.lannoren.wms.ui.fragments.deliveryorderdetails.photos;

import moxy.DefaultViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's view-state provider for {@link PhotosPresenter}, in the form its annotation processor writes: the
 * presenter has no view type, so its state is the default one.
 */
public class PhotosPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new DefaultViewState();
    }
}
