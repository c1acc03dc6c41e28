/*
 * process runs one notification's reaction; unsubscribe stops it.
 */
package com.lannoren.wms.ui.notifications.actions;

public interface INotificationAction {

    void process();

    void unsubscribe();
}
