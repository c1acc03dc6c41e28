/*
 * Operations the presenter calls on the place-picker screen: map marker and camera, search text,
 * confirm visibility, and the outcomes of success or failure.
 */
package com.lannoren.wms.ui.placepicker;

import com.google.android.gms.maps.model.LatLng;
import com.lannoren.wms.data.models.FuzzySearchResponse;

import java.util.List;

interface IPlacePickerView {
    void setMarker(LatLng latLng);

    void centerOn(LatLng latLng, boolean isCameraAnimated);

    void setAddressText(String address);

    void clearAddressText();

    void clearMarker();

    void setPredictions(List<FuzzySearchResponse.Result> response);

    void showGeocodeFail();

    void showPlaceConfirmed(FuzzySearchResponse.Result place);

    void showManualAddressConfirmed();

    void setConfirmEnabled(boolean isEnabled);
}
