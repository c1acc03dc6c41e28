// A stand-in of the Crashlytics crash-reporting service (no reporting service here): log lines go
// to android.util.Log, and the last report message and exception are kept so a run can see that a
// report arrived.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static volatile String lastMessage;

    private static volatile Throwable lastException;

    public static void log(String message) {
        lastMessage = message;
        Log.i(TAG, message);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void logException(Throwable throwable) {
        lastException = throwable;
        Log.e(TAG, "report", throwable);
    }

    public static String getLastMessage() {
        return lastMessage;
    }

    public static Throwable getLastException() {
        return lastException;
    }
}
