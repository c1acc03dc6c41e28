package com.lannoren.wms;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lannoren.wms.data.location.SendUserLocationService;

/**
 * The application. It gives static access to itself and to the activity in front, and starts the
 * location sending service.
 */
public class WMSApp extends Application {

    private static WMSApp instance;

    /**
     * The resumed activity, or null while none is in front.
     */
    private Activity activityInFront;
    private boolean locationServiceStarted;

    public static WMSApp getInstance() {
        return instance;
    }

    /**
     * May return null, e.g. while the app is in the background.
     */
    public Context getActivityContext() {
        return activityInFront;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                activityInFront = activity;
                startLocationService();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activityInFront == activity) activityInFront = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * Started once, with an activity in front: a started service may not be started from the
     * background, and each start would add another sending loop.
     */
    private void startLocationService() {
        if (!locationServiceStarted) {
            locationServiceStarted = true;
            startService(new Intent(this, SendUserLocationService.class));
        }
    }
}
