/*
 * Wraps baggage item details for display. Barcode and photo queries go to an inner
 * BaggageItemViewModel, while the checked state is answered here. Null details still produce an
 * inner model built from a null item, so each getter returns a default instead of failing: the
 * default barcode, false, or 0.
 */
package com.lannoren.wms.ui.models;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.details.BaggageItemDetails;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.utils.InjectorHelper;

public class BaggageItemDetailsViewModel {

    @Inject
    ILoggerService logger;

    private BaggageItemDetails baggageItemDetails;
    private BaggageItemViewModel baggageItemViewModel;

    public BaggageItemDetailsViewModel(Context context, BaggageItemDetails baggageItemDetails) {
        this.baggageItemDetails = baggageItemDetails;

        // Null details map to a null item, so the inner model falls back to its default barcode.
        if (baggageItemDetails != null) {
            baggageItemViewModel = new BaggageItemViewModel(context, baggageItemDetails.getBaggageItem());
        } else {
            baggageItemViewModel = new BaggageItemViewModel(context, null);
        }

        InjectorHelper.injectMembers(context, this);
    }

    public String getBarcode() {
        return baggageItemViewModel.getBarcode();
    }

    public boolean hasBarcode() {
        return baggageItemViewModel.hasBarcode();
    }

    public boolean isChecked() {
        if (baggageItemDetails == null) return false;
        return baggageItemDetails.isChecked();
    }

    public int getBaggagePhotoSize() {
        // Returns 0 early for null details rather than relying on the inner model's exception
        // handling.
        if (baggageItemDetails == null) return 0;
        return baggageItemViewModel.getBaggagePhotoSize();
    }
}
