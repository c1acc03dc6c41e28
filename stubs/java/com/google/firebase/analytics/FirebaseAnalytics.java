// A stand-in of Firebase Analytics (Firebase's servers can't be reached here): each event goes to
// android.util.Log, and the last one is kept so a run can read it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private volatile String lastEventName;
    private volatile Bundle lastEventParams;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        lastEventName = name;
        lastEventParams = params;
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public String getLastEventName() {
        return lastEventName;
    }

    public Bundle getLastEventParams() {
        return lastEventParams;
    }
}
