// A stand-in of the old Google Places API's Place (that API is not served): the members the app reads.
package com.google.android.gms.location.places;

public interface Place {

    CharSequence getName();

    CharSequence getAddress();
}
