/*
 * Shows a Notification to the user. dispatchNotification builds an intent to NavigatorActivity
 * carrying the notification's extras and starts that activity at once. It also wraps the same
 * intent in a PendingIntent that a tap on the system notification opens. On API 26 and above it
 * registers the "default" channel before posting, because the builder targets that channel id.
 */
package com.lannoren.wms.ui.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.models.Notification;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.INotificationService;
import com.lannoren.wms.ui.NavigatorActivity;

import java.util.Random;

public class PushNotificationService implements INotificationService {

    @Inject private ILoggerService logger;

    private final Context context;
    private final NotificationManager notificationManager;

    @Inject
    public PushNotificationService(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    @Override
    public void dispatchNotification(Notification notification) {
        int id = getId(notification.getAction());

        // Returning here skips both the activity launch and the system notification.
        Context activityContext = WMSApp.getInstance().getActivityContext();
        if (activityContext == null) {
            return;
        }
        Intent intent = new Intent(activityContext, NavigatorActivity.class);
        // SINGLE_TOP lets a NavigatorActivity already on top receive the intent instead of a new
        // instance being stacked on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationParser.putData(notification, intent);
        activityContext.startActivity(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this intent and
        // replaces its extras. Tapping an earlier notification therefore opens with the latest
        // notification's data.
        PendingIntent pendingIntent = PendingIntent.getActivity(activityContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(activityContext, "default")
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setContentIntent(pendingIntent);

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        android.app.Notification notif = builder.build();
        notificationManager.notify(id, notif);
    }

    /**
     * A fresh random int per call keeps ids apart in practice, so notify adds a new notification
     * rather than replacing an earlier one.
     */
    private int getId(Notification.Action action) {
        return new Random().nextInt(); //TODO: should be advanced
    }
}
