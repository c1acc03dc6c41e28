/*
 * Contract for passing a Notification model on to be delivered.
 */
package com.lannoren.wms.domain;

import com.lannoren.wms.data.models.Notification;

public interface INotificationService {
    void dispatchNotification(Notification notification);
}
