/*
 * Entry point for notification intents. It checks for an action extra, has
 * NotificationActionBuilder build the matching action, starts it, and keeps it so unsubscribe can
 * stop it later.
 */
package com.lannoren.wms.ui.notifications;

import android.content.Intent;

import com.google.inject.Inject;
import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.ui.notifications.actions.INotificationAction;
import com.lannoren.wms.utils.Logger;

public class NotificationsDispatcher {

    private final NotificationActionBuilder actionFactory;
    private final Logger logger;

    /**
     * Holds only the most recently built action; a failed build leaves the previous one in place.
     */
    private INotificationAction currentAction;

    @Inject
    public NotificationsDispatcher(NotificationActionBuilder actionFactory, Logger logger) {
        this.actionFactory = actionFactory;
        this.logger = logger;
    }

    /**
     * Returns true whenever the Action extra exists, even when building the action failed and the
     * error was only logged.
     */
    public boolean processIntent(Intent intent, INavigator navigator) {
        boolean containsNotification = NotificationParser.containsNotification(intent);
        if (containsNotification) {
            try {
                currentAction = actionFactory.make(intent, navigator);
                currentAction.process();
            } catch (NotificationActionBuilder.NotificationException e) {
                logger.error(e, "Error processing notification intent");
            }
        }
        return containsNotification;
    }

    public void unsubscribe() {
        if (currentAction != null) {
            currentAction.unsubscribe();
        }
    }
}
