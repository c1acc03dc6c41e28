/*
 * Holds the last known device location in memory and also persists it as five string preferences
 * so it can be restored after a restart. getLocation lazily rebuilds the in-memory Location from
 * those preferences, and setLocation writes or clears both copies together. getLatLonLocation
 * turns the current Location into a UserLocation whose time is formatted by the formatter injected
 * under the "WithMillis" name, and getRxLatLonLocation wraps that value in an Observable. Location
 * uploads go to the web source from UserLocationDataStoreFactory.
 */
package com.lannoren.wms.data.repository;

import android.location.Location;
import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.UserLocation;
import com.lannoren.wms.data.repository.datasource.location.UserLocationDataStoreFactory;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;
import com.lannoren.wms.ui.date.formatter.IDateFormatter;
import com.lannoren.wms.utils.StringUtils;

import java.util.Date;

import javax.inject.Named;

import rx.Observable;

public class GeoLocationRepository implements IGeoLocationRepository {

    private static final String TAG_LAT = "location_lat";
    private static final String TAG_LNG = "location_lng";
    private static final String TAG_ACC = "location_acc";
    private static final String TAG_PROVIDER = "location_provider";
    private static final String TAG_TIME = "location_time";

    private final IPreferenceService preferenceService;
    private final UserLocationDataStoreFactory factory;
    private final IDateFormatter formatter;

    /**
     * In-memory copy of the last location; null until it is set or restored from preferences.
     */
    private Location location;

    @Inject
    public GeoLocationRepository(IPreferenceService preferenceService, UserLocationDataStoreFactory factory, @Named("WithMillis") IDateFormatter formatter){
        this.preferenceService = preferenceService;
        this.factory = factory;
        this.formatter = formatter;
    }

    @Override
    @Nullable
    public Location getLocation() {
        if (location == null) {
            String lat = preferenceService.getString(TAG_LAT);
            String lng = preferenceService.getString(TAG_LNG);
            String acc = preferenceService.getString(TAG_ACC);
            // The location is rebuilt only when latitude, longitude and accuracy are all stored.
            // Otherwise null is returned, and the preferences are read again on the next call.
            if (!StringUtils.isEmptyOrNull(lat) && !StringUtils.isEmptyOrNull(lng) && !StringUtils.isEmptyOrNull(acc)) {
                String pr = preferenceService.getString(TAG_PROVIDER);
                location = new Location(pr);
                location.setLatitude(Double.parseDouble(lat));
                location.setLongitude(Double.parseDouble(lng));
                location.setAccuracy(Float.parseFloat(acc));
                // The time is optional; when it is missing, the rebuilt Location keeps Android's
                // default time of zero.
                String time = preferenceService.getString(TAG_TIME);
                if (!StringUtils.isEmptyOrNull(time)) {
                    location.setTime(Long.parseLong(time));
                }
            }
        }
        return location;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
        // Passing null clears the in-memory value and removes all five preference keys, so
        // getLocation will not rebuild an old location.
        if (location == null){
            preferenceService.remove(TAG_LAT);
            preferenceService.remove(TAG_LNG);
            preferenceService.remove(TAG_ACC);
            preferenceService.remove(TAG_PROVIDER);
            preferenceService.remove(TAG_TIME);
        } else {
            // Values are stored with String.valueOf so getLocation can parse them back with
            // Double, Float and Long parsing.
            preferenceService.saveString(TAG_LAT, String.valueOf(location.getLatitude()));
            preferenceService.saveString(TAG_LNG, String.valueOf(location.getLongitude()));
            preferenceService.saveString(TAG_ACC, String.valueOf(location.getAccuracy()));
            preferenceService.saveString(TAG_PROVIDER, String.valueOf(location.getProvider()));
            preferenceService.saveString(TAG_TIME, String.valueOf(location.getTime()));
        }
    }

    @Override
    public UserLocation getLatLonLocation() {
        Location location = getLocation();
        // With no known location, the UserLocation carries only the current time, formatted the
        // same way as a fix time.
        if (location == null){
            String time = formatter.format(new Date(System.currentTimeMillis()));
            return new UserLocation(time);
        } else {
            String time = formatter.format(new Date(location.getTime()));
            // The constructor takes longitude before latitude, and the time is the fix time of the
            // location, not the current time.
            return new UserLocation(location.getLongitude(), location.getLatitude(), location.getAccuracy(), time);
        }
    }

    @Override
    public Observable<UserLocation> getRxLatLonLocation() {
        // Observable.just takes a value already computed, so the location is read when this method
        // is called, not when someone subscribes.
        return Observable.just(getLatLonLocation());
    }

    @Override
    public Observable<Void> sendUserLocation(UserLocation location) {
        return factory.createWebDataSource().sendUserLocation(location);
    }
}
