/*
 * Static conversions between the app's Coordinate, map LatLng, platform Location and place-details
 * location types, plus a factory that treats zero coordinates as absent.
 */
package com.lannoren.wms.ui.placepicker;

import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.lannoren.wms.data.models.Coordinate;
import com.lannoren.wms.data.models.PlaceDetailsResponse;

class CoordinateHelper {
    static Coordinate makeCoordinate(double latitude, double longitude) {
        // Either value being exactly 0 counts as no location, so (0, 12.5) and (48.1, 0) both
        // yield null; PlacePickerPresenter.initCamera uses that null to fall back to the device's
        // last location.
        if (latitude != 0 && longitude != 0) {
            return new Coordinate(latitude, longitude);
        }
        return null;
    }

    static LatLng coordinateToLatLng(@NonNull Coordinate coordinate) {
        return new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
    }

    static LatLng placeLocationToLatLng(@NonNull PlaceDetailsResponse.Result.Geometry.Location location) {
        return new LatLng(location.getLat(), location.getLng());
    }

    static LatLng androidLocationToLatLng(@NonNull Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Only latitude and longitude are set; the provider string just labels the Location.
     */
    static Location latLngToLocation(LatLng latLng, String provider) {
        Location location = new Location(provider);
        location.setLongitude(latLng.longitude);
        location.setLatitude(latLng.latitude);
        return location;
    }
}
