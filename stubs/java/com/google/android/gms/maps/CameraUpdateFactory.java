// A stand-in of the Maps API's CameraUpdateFactory (the real one needs the Play services map
// renderer). Zoom is the web-map zoom: the world is 256 dp wide at zoom 0 and doubles per level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final float MAX_ZOOM = 21;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((from, width, height, density) -> new CameraPosition(target, from.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, width, height, density) -> new CameraPosition(target, zoom));
    }

    /** Centres the bounds and zooms so they fit inside the map less padding (px) on each side; on a map not yet laid out only the centre moves. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, width, height, density) -> {
            double west = Projection.worldX(bounds.southwest.longitude);
            double east = Projection.worldX(bounds.northeast.longitude);
            if (east < west) {
                east += Projection.WORLD_SIZE;
            }
            double north = Projection.worldY(bounds.northeast.latitude);
            double south = Projection.worldY(bounds.southwest.latitude);
            LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
            double fitWidth = (width - 2 * padding) / density;
            double fitHeight = (height - 2 * padding) / density;
            if (fitWidth <= 0 || fitHeight <= 0) {
                return new CameraPosition(center, from.zoom);
            }
            double scale = Math.min(fitWidth / Math.max(east - west, 1e-9), fitHeight / Math.max(south - north, 1e-9));
            return new CameraPosition(center, (float) Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
        });
    }
}
