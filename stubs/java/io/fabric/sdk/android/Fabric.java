// A stand-in of Fabric, the start-up of the Crashlytics service (see com.crashlytics.android.Crashlytics):
// it only records that it was started.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void with(Context context, Crashlytics... kits) {
        initialized = true;
    }
}
