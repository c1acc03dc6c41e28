/*
 * Handles incoming Firebase messages. It logs the message, its notification body when present and
 * its data payload. It then parses the message into a Notification and hands that to the dispatch
 * use case. Injection in onCreate supplies the logger and the use case that onMessageReceived
 * relies on.
 */
package com.lannoren.wms.ui.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.inject.Inject;
import com.lannoren.wms.data.models.Notification;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.DispatchPushNotificationUseCase;
import com.lannoren.wms.ui.notifications.NotificationParser;
import com.lannoren.wms.utils.InjectorHelper;

public class GcmPushReceiver extends FirebaseMessagingService {

    @Inject
    DispatchPushNotificationUseCase dispatchPushNotificationUseCase;

    @Inject
    ILoggerService logger;

    @Override
    public void onCreate() {
        super.onCreate();
        InjectorHelper.injectMembers(getApplicationContext(), this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        logger.debug("FCM Message received " + message);
        // getNotification is null for data-only messages, so the body is logged only when a
        // notification part exists.
        if (message.getNotification() != null) {
            logger.debug("FCM Message Notification Body: " + message.getNotification().getBody());
        }
        logger.debug("FCM Message data payload: " + message.getData());

        // The service itself is passed as the Context for parsing.
        Notification notification = NotificationParser.fromRemoteMessage(message, this);
        // The dispatch outcome is only logged; errors are reported to the logger and not rethrown.
        dispatchPushNotificationUseCase.execute(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                logger.verbose("Push notification dispatched");
            }

            @Override
            public void onError(Throwable e) {
                logger.error(e, "Error dispatching push notification");
            }
        }, notification);
    }

}
