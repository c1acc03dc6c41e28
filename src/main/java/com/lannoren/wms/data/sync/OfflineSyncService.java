package com.lannoren.wms.data.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.google.inject.Key;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.HashMap;
import java.util.Map;

import roboguice.util.RoboContext;

/**
 * Define a Service that returns an IBinder for the
 * sync adapter class, allowing the sync adapter framework to call
 * onPerformSync().
 */
public class OfflineSyncService extends Service implements RoboContext {
    // Storage for an instance of the sync adapter
    @Inject OfflineSyncAdapter syncAdapter;
    /**
     * Holds the RoboGuice scoped instances for this service context, as returned by
     * getScopedObjectMap.
     */
    private final Map<Key<?>, Object> scopedObjects = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Members are injected before any bind request, so syncAdapter is set by the time onBind
        // runs.
        InjectorHelper.injectMembers(this, this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The adapter is a @Singleton, so every bind hands out the same binder.
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }
}
