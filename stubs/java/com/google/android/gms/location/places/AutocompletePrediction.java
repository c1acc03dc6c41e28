// A stand-in of the old Google Places API's AutocompletePrediction (that API is not served): the app
// only names the type in its repository signatures.
package com.google.android.gms.location.places;

public interface AutocompletePrediction {
}
