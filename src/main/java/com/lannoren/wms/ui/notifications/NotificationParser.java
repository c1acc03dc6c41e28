/*
 * Moves notification fields between two forms. fromRemoteMessage builds a Notification from a push
 * message, and putData copies it into Intent extras. containsNotification and getAction read those
 * extras back for the dispatcher and the action builder. Both directions use the same key
 * constants, so the writer and the readers must keep the same keys.
 */
package com.lannoren.wms.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.Notification;

public class NotificationParser {

    static final String ACTION_KEY = "Action";
    static final String ORDER_ID_KEY = "WmsBdoId";
    static final String MESSAGE_ID_KEY = "MessageId";
    static final String DAMPING_TIME_KEY = "DampingTime";

    /**
     * Data keys absent from the payload come back from the map as null and are stored as null in
     * the Notification.
     */
    public static Notification fromRemoteMessage(RemoteMessage message, Context context) {
        String action = message.getData().get(ACTION_KEY);
        String wmsBdoId = message.getData().get(ORDER_ID_KEY);
        String messageId = message.getData().get(MESSAGE_ID_KEY);
        String dampingTime = message.getData().get(DAMPING_TIME_KEY);


        String body;
        String title;
        String icon = null;
        // Without a notification payload, the title and body fall back to string resources and the
        // icon stays null.
        if (message.getNotification() != null) {
            body = message.getNotification().getBody();
            title = message.getNotification().getTitle();
            icon = message.getNotification().getIcon();
        } else {
            body = context.getString(R.string.notification_default_body);
            title = context.getString(R.string.notification_default_title);
        }

        return new Notification(action, wmsBdoId, messageId, body, title, icon, dampingTime);
    }

    static void putData(Notification notification, @NonNull Intent intent) {
        intent.putExtra(ACTION_KEY, notification.getAction().getId());
        intent.putExtra(ORDER_ID_KEY, notification.getDeliveryOrderId());
        intent.putExtra(MESSAGE_ID_KEY, notification.getMessageId());
        intent.putExtra(DAMPING_TIME_KEY, notification.getDampingTime());
    }

    /**
     * True whenever the Action extra is present; its value is not checked here.
     */
    static boolean containsNotification(Intent intent) {
        return getAction(intent) != null;
    }

    static String getAction(Intent intent) {
        return intent.getStringExtra(ACTION_KEY);
    }

}
