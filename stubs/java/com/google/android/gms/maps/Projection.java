// A stand-in of the Maps API's Projection: turns points into screen pixels and back for the
// stand-in map's camera and size (web Mercator, as map tiles are).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    /** Width of the world in dp at zoom 0. */
    static final double WORLD_SIZE = 256;

    private final double centerX;
    private final double centerY;
    private final double pixelsPerUnit;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.centerX = worldX(camera.target.longitude);
        this.centerY = worldY(camera.target.latitude);
        this.pixelsPerUnit = Math.pow(2, camera.zoom) * density;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        double dx = worldX(point.longitude) - centerX;
        // The shorter way round the world.
        if (dx > WORLD_SIZE / 2) {
            dx -= WORLD_SIZE;
        } else if (dx < -WORLD_SIZE / 2) {
            dx += WORLD_SIZE;
        }
        return new Point((int) Math.round(width / 2.0 + dx * pixelsPerUnit),
                (int) Math.round(height / 2.0 + (worldY(point.latitude) - centerY) * pixelsPerUnit));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(latitude(centerY + (point.y - height / 2.0) / pixelsPerUnit),
                longitude(centerX + (point.x - width / 2.0) / pixelsPerUnit));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northwest = fromScreenLocation(new Point(0, 0));
        LatLng southeast = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(new LatLngBounds(new LatLng(southeast.latitude, northwest.longitude),
                new LatLng(northwest.latitude, southeast.longitude)));
    }

    static double worldX(double longitude) {
        return (longitude + 180) / 360 * WORLD_SIZE;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_SIZE;
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / WORLD_SIZE))));
    }

    static double longitude(double worldX) {
        double longitude = worldX / WORLD_SIZE * 360 - 180;
        return longitude - 360 * Math.floor((longitude + 180) / 360);
    }
}
