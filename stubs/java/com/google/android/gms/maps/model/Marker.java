// A stand-in of the Maps API's Marker: a marker on the stand-in GoogleMap, which lists it in
// getMarkers() until it is removed.
package com.google.android.gms.maps.model;

public final class Marker {

    private final Runnable onMove;
    private final Runnable onRemove;
    private final String title;
    private final BitmapDescriptor icon;
    private volatile LatLng position;

    public Marker(MarkerOptions options, Runnable onMove, Runnable onRemove) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.onMove = onMove;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onMove.run();
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        onRemove.run();
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + "}";
    }
}
