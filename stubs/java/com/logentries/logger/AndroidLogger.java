// A replacement of Logentries' AndroidLogger (the Logentries service can't be reached here):
// each line the app sends is written to android.util.Log under the tag "Logentries".
package com.logentries.logger;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class AndroidLogger {

    private static final String TAG = "Logentries";

    private AndroidLogger() {
    }

    /** The account, transport and host-name settings are for the remote service and are not used. */
    public static AndroidLogger createInstance(Context context, boolean useHttpPost, boolean useSsl,
            boolean isUsingDataHub, String dataHubAddress, int dataHubPort, String token,
            boolean logHostName) throws IOException {
        return new AndroidLogger();
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
