/*
 * Android service that hands the account framework the binder of an injected
 * StubAccountAuthenticator. Members are injected in onCreate, which runs before onBind, so
 * authenticator is set when the binder is requested; scopedObjects backs RoboContext for
 * context-scoped instances.
 */
package com.lannoren.wms.data.sync.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.inject.Inject;
import com.google.inject.Key;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.HashMap;
import java.util.Map;

import roboguice.util.RoboContext;

/**
 * Service to handle Account authentication. It instantiates the authenticator
 * and returns its IBinder.
 */
public class AuthenticatorService extends Service implements RoboContext {
    @Inject StubAccountAuthenticator authenticator;
    private final Map<Key<?>, Object> scopedObjects = new HashMap<>();

    @Override
    public void onCreate() {
        InjectorHelper.injectMembers(this, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }
}
