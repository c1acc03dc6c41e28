// A stand-in of Google Play services' ConnectionResult (Play services can't run under Robolectric):
// the outcome of connecting to the stand-in services, which is always SUCCESS.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
