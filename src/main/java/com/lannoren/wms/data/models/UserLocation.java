/*
 * Position fix with latitude, longitude, accuracy and a GPS timestamp string, serialized by Gson
 * under the keys given on each field.
 */
package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

public class UserLocation {

    /**
     * The coordinate keys are lowercase while "Accuracy" and "GpsTimeStamp" are capitalized, so
     * the JSON must use exactly these spellings.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("Accuracy")
    private double accuracy;

    @SerializedName("GpsTimeStamp")
    private String gpsTimestamp;

    /**
     * Creates a timestamp-only location; latitude, longitude and accuracy stay at their default
     * 0.0.
     */
    public UserLocation(String gpsTimestamp) {
        this.gpsTimestamp = gpsTimestamp;
    }

    /**
     * Takes longitude before latitude, the reverse of the field order, so arguments must be passed
     * in this order.
     */
    public UserLocation(double longitude, double latitude, double accuracy, String gpsTimestamp) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
        this.gpsTimestamp = gpsTimestamp;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
