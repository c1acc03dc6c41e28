/*
 * Holds the place picker's state and logic between the activity and the location and place-search
 * services. The activity calls setData and setView first; initCamera, findMe, reverseGeocode and
 * processPlace then push marker, camera, text and confirm updates back through IPlacePickerView.
 * Reverse geocoding runs as an asynchronous use case whose subscriber reports into the same view,
 * and onPause unsubscribes it. selectedPlace is what the confirm action returns.
 */
package com.lannoren.wms.ui.placepicker;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.lannoren.wms.data.models.Coordinate;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetTomTomPlacesUseCase;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;
import com.lannoren.wms.ui.adapters.PlacesAdapter;
import com.lannoren.wms.ui.models.TomTomPlaceViewModel;

import java.util.List;

class PlacePickerPresenter {
    private final IGeoLocationRepository geoLocationRepository;
    private final GetTomTomPlacesUseCase getTomTomPlacesUseCase;
    private final ILoggerService logger;
    /**
     * Must be set before any method that calls back into the view.
     */
    private IPlacePickerView view;
    /**
     * Null when the launch gave no location or a zero coordinate.
     */
    private Coordinate currentLocation;
    private String currentAddress;
    private String countryCode;
    /**
     * Only replaced by non-null places; hiding confirm does not reset it.
     */
    private FuzzySearchResponse.Result selectedPlace;

    @Inject
    public PlacePickerPresenter(ILoggerService loggerService,
                                GetTomTomPlacesUseCase getTomTomPlacesUseCase,
                                IGeoLocationRepository geoLocationRepository) {
        this.logger = loggerService;
        this.geoLocationRepository = geoLocationRepository;
        this.getTomTomPlacesUseCase = getTomTomPlacesUseCase;
    }

    void onPause() {
        // Stops delivery to any pending reverse-geocode subscriber.
        getTomTomPlacesUseCase.unsubscribe();
    }

    void setData(String currentAddress, String countryCode, double latitude, double longitude) {
        this.currentAddress = currentAddress;
        this.countryCode = countryCode;
        currentLocation = CoordinateHelper.makeCoordinate(latitude, longitude);
    }

    String getCurrentAddress() {
        return currentAddress;
    }

    String getCountryCode() {
        return countryCode;
    }

    FuzzySearchResponse.Result getSelectedPlace() {
        return selectedPlace;
    }

    void setView(IPlacePickerView view) {
        this.view = view;
    }

    void findMe() {
        // Does nothing when the repository has no last location.
        Location lastLocation = geoLocationRepository.getLocation();
        if (lastLocation != null) {
            LatLng latLng = CoordinateHelper.androidLocationToLatLng(lastLocation);
            view.centerOn(latLng, true);
        }
    }

    /**
     * The query is "lat,lon" built with Double.toString, so (52.37, 4.89) becomes "52.37,4.89";
     * results arrive later in GetTomTomPlacesSubscriber.
     */
    void reverseGeocode(LatLng latLng) {
        StringBuilder builder = new StringBuilder();
        builder.append(Double.toString(latLng.latitude));
        builder.append(",");
        builder.append(Double.toString(latLng.longitude));
        getTomTomPlacesUseCase.execute(new GetTomTomPlacesSubscriber(), builder.toString());
    }

    void processPlace(PlacesAdapter.AutoCompleteItemPlace autoCompleteItemPlace) {
        setSelectedPlace(autoCompleteItemPlace.prediction.getResult());
        // The marker and camera use the result's own position, not a tapped map point.
        FuzzySearchResponse.Result.Position position = autoCompleteItemPlace.prediction.getResult().getPosition();
        LatLng latLng = new LatLng(position.getLat(), position.getLon());
        view.setMarker(latLng);
        view.centerOn(latLng, true);
    }

    void setSelectedPlace(FuzzySearchResponse.Result selectedPlace) {
        // A null place hides confirm but keeps the previous selection, so getSelectedPlace can
        // still return it.
        if (selectedPlace != null) {
            this.selectedPlace = selectedPlace;
            view.setConfirmEnabled(true);
        } else {
            view.setConfirmEnabled(false);
        }
    }

    void initCamera() {
        // Without a launch location the camera goes to the device's last known location with no
        // marker; with one it centers instantly and pins it.
        if (currentLocation == null) {
            initCameraWithCurrentLocation();
        } else {
            LatLng latLng = CoordinateHelper.coordinateToLatLng(currentLocation);
            view.centerOn(latLng, false);
            view.setMarker(latLng);
        }
    }

    private void initCameraWithCurrentLocation() {
        Location lastLocation = geoLocationRepository.getLocation();
        if (lastLocation != null) {
            LatLng latLng = CoordinateHelper.androidLocationToLatLng(lastLocation);
            view.centerOn(latLng, false);
        }
    }

    private class GetTomTomPlacesSubscriber extends DefaultSubscriber<List<FuzzySearchResponse.Result>> {
        @Override
        public void onError(Throwable e) {
            // On failure the pin dropped by the long press is removed and confirm stays hidden.
            logger.error(e, "Geocoding failed");

            view.clearMarker();
            view.showGeocodeFail();
            view.setConfirmEnabled(false);
        }

        @Override
        public void onNext(List<FuzzySearchResponse.Result> results) {
            // Only the first result's address is shown; an empty list leaves the search text
            // unchanged, and no place is stored here, so confirm stays hidden.
            if (results.size() > 0) {
                // get first item
                TomTomPlaceViewModel viewModel = new TomTomPlaceViewModel(results.get(0));
                view.setAddressText(viewModel.getFullAddress());
            }
        }
    }
}
