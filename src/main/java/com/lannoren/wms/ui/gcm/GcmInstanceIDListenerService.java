/*
 * Registers the device for push messages again whenever Firebase reports a refreshed instance
 * token, logging completion or failure. onCreate performs the injection, which must happen before
 * onTokenRefresh because that method uses both injected fields.
 */
package com.lannoren.wms.ui.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.RegisterPushUseCase;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.Logger;

public class GcmInstanceIDListenerService extends FirebaseInstanceIdService {

    @Inject
    RegisterPushUseCase registerPushUseCase;

    @Inject
    ILoggerService loggerService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Field injection through the application context; until this runs, both @Inject fields
        // are null.
        InjectorHelper.injectMembers(getApplicationContext(), this);
    }

    @Override
    public void onTokenRefresh() {
        Logger.i("FCM: token refreshed");
        // The use case yields no value, so the subscriber only logs the outcome.
        registerPushUseCase.execute(new DefaultSubscriber<Void>(){
            @Override
            public void onCompleted() {
                super.onCompleted();
                loggerService.debug("onTokenRefresh onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loggerService.error(e, "onTokenRefresh onError");
            }
        });
    }
}
