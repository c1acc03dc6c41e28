package com.lannoren.wms.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Helper methods to open google maps on correct position etc.
 */
public class MapUtils {

    /**
     * Opens google maps on given geo point
     *
     * @param context
     * @param latitude
     * @param longitude
     */
    public static void openMapWithCenter(Context context, double latitude, double longitude) {
        // The Google Maps app must be installed: setPackage limits the intent to that app, and
        // without it startActivity throws ActivityNotFoundException. Concatenating a double always
        // uses "." as the decimal separator, whatever the locale, e.g. "q=52.37,4.89".
        String uri = "http://maps.google.com/maps?q=" + latitude + "," + longitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    /**
     * Open maps and show direction from given source to destination
     *
     * @param context
     * @param sourceLatitude
     * @param sourceLongitude
     * @param destinationLatitude
     * @param destinationLongitude
     */
    public static void openMapWithDestination(Context context, double sourceLatitude, double sourceLongitude, double destinationLatitude, double destinationLongitude) {
        // Both endpoints use the same form, e.g. "saddr=52.37,4.89&daddr=52.31,4.76".
        String uri = "http://maps.google.com/maps?saddr=" + sourceLatitude + "," + sourceLongitude + "&daddr=" + destinationLatitude + "," + destinationLongitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    /**
     * Open maps and show direction to given destination
     *
     * @param context
     * @param destinationLatitude
     * @param destinationLongitude
     */
    public static void openMapWithDestination(Context context, double destinationLatitude, double destinationLongitude) {
        // With no saddr, the source is left to the maps app.
        String uri = "http://maps.google.com/maps?daddr=" + destinationLatitude + "," + destinationLongitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

}
