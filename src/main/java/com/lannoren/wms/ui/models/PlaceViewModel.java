/*
 * Reads the address and name of a Google Places Place as plain strings, passing each read to
 * getStringSafe with an empty-string fallback and a logging consumer.
 */
package com.lannoren.wms.ui.models;

import com.google.android.gms.location.places.Place;
import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;

import static com.lannoren.wms.utils.StringUtils.getStringSafe;

public class PlaceViewModel {

    @Inject
    ILoggerService logger;

    private Place place;

    public PlaceViewModel(Place place) {
        this.place = place;
    }

    public String getAddress(){
        // Place returns CharSequence values, so toString gives the String the view needs.
        return getStringSafe(
                ()-> place.getAddress().toString(),
                ()-> "",
                exception -> logger.error(exception, "no address!")
        );
    }

    public String getName(){
        return getStringSafe(
                ()-> place.getName().toString(),
                ()-> "",
                exception -> logger.error(exception, "no name!")
        );
    }
}
