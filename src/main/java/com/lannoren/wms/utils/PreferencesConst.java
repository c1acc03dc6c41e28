/*
 * Collects string keys as public constants, so code that stores a value and code that reads it can
 * share one spelling of the key.
 */
package com.lannoren.wms.utils;

public class PreferencesConst {

    public final static String PREFS_SELECTED_COUNTRY = "country";
    public final static String PREFS_USER = "user";
    public final static String PREFS_GSM_TOKEN = "gsm_token";
    public final static String PREFS_LOCATION_PROVIDER = "location_provider";
    public final static String PREFS_LOCATION_LAT = "location_lat";
    public final static String PREFS_LOCATION_LNG = "location_lng";
    public final static String PREFS_LOCATION_ACCURACY = "location_acc";
    /**
     * Renaming a constant keeps its key, but editing the string makes it a different key.
     */
    public final static String PREFS_LOCATION = "location";
    public final static String PREFS_AUTHENTICATION = "authentication";
    public final static String PREFS_REMEMBER_ME = "remember_me";
    public final static String PREFS_PRODUCTION = "production";

}
