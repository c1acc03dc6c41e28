/*
 * Turns an incoming Intent into the INotificationAction that handles it. make reads the action id
 * through NotificationParser, picks an action class for each Notification.Action, and pulls the
 * extras that action needs. A missing value or an action with no case ends in a
 * NotificationException subclass instead of a half-built action. throwIfNull is the one check
 * behind every getter, and it takes a supplier so the exception is built only when a value is
 * null. The returned action is not started here; the caller runs process on it.
 */
package com.lannoren.wms.ui.notifications;

import android.content.Intent;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.Notification;
import com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase;
import com.lannoren.wms.domain.interactor.GetMessagesUseCase;
import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.ui.notifications.actions.INotificationAction;
import com.lannoren.wms.ui.notifications.actions.NewMessageNotificationAction;
import com.lannoren.wms.ui.notifications.actions.NewUnassignedOrderNotificationAction;
import com.lannoren.wms.ui.notifications.actions.OrderAcceptedByAnotherDriverNotificationAction;
import com.lannoren.wms.ui.notifications.actions.OrderNotificationAction;
import com.lannoren.wms.ui.notifications.actions.ReadyForPickupOrderNotificationAction;
import com.lannoren.wms.utils.Logger;

public class NotificationActionBuilder {

    private final Logger logger;
    private final GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase;
    private final GetMessagesUseCase getMessagesUseCase;

    @Inject
    public NotificationActionBuilder(Logger logger, GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase, GetMessagesUseCase getMessagesUseCase) {
        this.logger = logger;
        this.getDeliveryOrderDetailsUseCase = getDeliveryOrderDetailsUseCase;
        this.getMessagesUseCase = getMessagesUseCase;
    }

    /**
     * Arguments are evaluated left to right. For NEW_UNASSIGNED_DELIVERY, an intent lacking both
     * WmsBdoId and DampingTime therefore reports the order id first: "Unexpected WmsBdoId field
     * value null".
     */
    INotificationAction make(Intent intent, INavigator navigator) throws NotificationException {
        Notification.Action action = getAction(intent);

        // getAction never returns null, so the switch cannot meet a null enum. An action with no
        // case here leaves the switch and reaches the throw below.
        switch (action){
            case NEW_DELIVERY_ADDRESS:
            case NEW_DELIVERY_ORDER_ASSIGNED:
            case ORDER_REACH_OR_EXCEED_DELIVERY_TIME:
                return new OrderNotificationAction(getOrderId(intent), navigator, logger, getDeliveryOrderDetailsUseCase);

            case NEW_USER_MSG:
                return new NewMessageNotificationAction(getMessageId(intent), navigator, logger, getMessagesUseCase);

            case NEW_UNASSIGNED_DELIVERY:
                return new NewUnassignedOrderNotificationAction(getOrderId(intent), getDampingTime(intent), navigator, logger, getDeliveryOrderDetailsUseCase);

            case READY_FOR_PICKUP_ORDER:
                return new ReadyForPickupOrderNotificationAction(getOrderId(intent), getDampingTime(intent), navigator, logger, getDeliveryOrderDetailsUseCase);

            case ORDER_ACCEPTED_BY_ANOTHER_DRIVER:
                return new OrderAcceptedByAnotherDriverNotificationAction(getOrderId(intent), navigator, logger, getDeliveryOrderDetailsUseCase);
        }

        throw new UnknownActionException(action);
    }

    /**
     * Two checks, in order. A missing Action extra gives MalformedNotificationException. An id
     * that withId maps to null gives UnknownActionException with a null action, whose message
     * reads "Unknown action: null".
     */
    private Notification.Action getAction(Intent intent) throws NotificationException {
        String action = NotificationParser.getAction(intent);
        return throwIfNull(Notification.Action.withId(throwIfNull(action, () -> new MalformedNotificationException(NotificationParser.ACTION_KEY, null))), () -> new UnknownActionException(null));
    }

    private String getMessageId(Intent intent) throws NotificationException {
        return throwIfNull(intent.getStringExtra(NotificationParser.MESSAGE_ID_KEY), () -> new MalformedNotificationException(NotificationParser.MESSAGE_ID_KEY, null));
    }

    private String getOrderId(Intent intent) throws NotificationException {
        return throwIfNull(intent.getStringExtra(NotificationParser.ORDER_ID_KEY), () -> new MalformedNotificationException(NotificationParser.ORDER_ID_KEY, null));
    }

    private String getDampingTime(Intent intent) throws NotificationException {
        return throwIfNull(intent.getStringExtra(NotificationParser.DAMPING_TIME_KEY), () -> new MalformedNotificationException(NotificationParser.DAMPING_TIME_KEY, null));
    }

    /**
     * Generic, so one helper serves both the enum lookup and the String lookups.
     */
    private <T> T throwIfNull(T value, NotificationExceptionSupplier supplier) throws NotificationException {
        if (value == null) {
            throw supplier.get();
        }
        return value;
    }
    class NotificationException extends Exception {
        NotificationException(String message) {
            super(message);
        }
    }

    class MalformedNotificationException extends NotificationException {

        /**
         * fieldValue is null in every call in this file, so these messages always end in "null".
         */
        MalformedNotificationException(String fieldName, String fieldValue) {
            super(String.format("Unexpected %s field value %s", fieldName, fieldValue));
        }
    }

    class UnknownActionException extends NotificationException {

        UnknownActionException(Notification.Action action) {
            super("Unknown action: " + action);
        }
    }

    /**
     * Returns the exception rather than throwing it, so throwIfNull decides whether it is thrown.
     */
    interface NotificationExceptionSupplier {
        NotificationException get();
    }
}
