// A stand-in of Google Play services' LocationServices (Play services can't run under Robolectric):
// the fused location answers with the newest last known location of Android's LocationManager over
// its enabled providers. Under Robolectric a run sets it with
// shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = client -> {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    };
}
