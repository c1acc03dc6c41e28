package com.lannoren.wms.data.location;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.SendUserLocationUseCase;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.Logger;

/**
 * Started service that sends the user's location every getSendIntervalSec() seconds. Each send
 * happens only while authorized.
 */
public class SendUserLocationService extends Service {

    @Inject
    private SendUserLocationUseCase sendUserLocationUseCase;

    @Inject
    private IAuthRepository authRepository;

    @Inject
    private ILoggerService logger;

    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onStartCommand posts the task that reads the injected
        // fields.
        InjectorHelper.injectMembers(getApplicationContext(), this);
    }

    /**
     * The task re-posts itself after each send, so one post keeps it running. Example: 120 s
     * becomes a 120000 ms delay.
     */
    private final Runnable periodicSendingLocationTask = new Runnable() {
        @Override
        public void run() {
            sendLocation();
            //Schedule next run
            handler.postDelayed(this, getSendIntervalSec() * 1000);
        }
    };

    private void sendLocation() {
        // When not authorized, this tick only logs a warning and the loop keeps its schedule.
        if (authRepository.isAuthorized()) {
            Logger.v("Sending location to server");
            sendUserLocationUseCase.execute(new DefaultSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    super.onNext(aVoid);
                    logger.debug("Location sent to server");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    logger.error(e, "Error sending location");
                }
            });
        } else {
            logger.warn("Skipping location send. Not authorized");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns null, so clients cannot bind.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.post(periodicSendingLocationTask);

        //    Doesn't need system to restart service
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancels any in-flight send subscription before the service is torn down.
        sendUserLocationUseCase.unsubscribe();
        super.onDestroy();
    }

    private int getSendIntervalSec() {
        return 120;
    }
}
