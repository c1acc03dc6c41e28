package com.lannoren.wms.domain;

import android.location.Location;

/**
  Service used for get GPS location
 */
public interface IGeoLocationService {
    /**
     * Location updates are gathered between startTracking and stopTracking.
     */
    void startTracking();
    void stopTracking();
    Location getLocation();
    boolean gpsEnabledCheck();
}
