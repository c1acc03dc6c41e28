/*
 * Builds a Logentries AndroidLogger from the application context. An IOException during creation
 * is printed and null is returned, so callers must check for null before logging.
 */
package com.lannoren.wms.utils;

import com.logentries.logger.AndroidLogger;
import com.lannoren.wms.WMSApp;

import java.io.IOException;

public class AndroidLoggerFactory {

    public static AndroidLogger create() {
        try {
            return AndroidLogger.createInstance(
                    WMSApp.getInstance().getApplicationContext(),
                    false,
                    true,
                    false,
                    null,
                    0,
                    "YOUR_LOGENTRIES_TOKEN",
                    true);

        } catch (IOException ignored) {
            ignored.printStackTrace();
        }

        return null;
    }
}
