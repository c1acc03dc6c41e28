// A stand-in of Firebase's token-refresh service (gone from the served Firebase): a plain service
// whose onTokenRefresh subclasses override; a run playing Firebase calls it after handing out a token
// with FirebaseInstanceId.setToken.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
