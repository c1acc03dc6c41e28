// A stand-in of the Maps API's OnMapReadyCallback (see MapView.getMapAsync).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
