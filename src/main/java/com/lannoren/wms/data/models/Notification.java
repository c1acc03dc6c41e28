package com.lannoren.wms.data.models;

/**
 * A push notification as read from the push data. The action is kept as its id and looked up on
 * each getAction call, so an unknown id gives null.
 */
public class Notification {

    /**
     * The push's "Action" value is the constant's name, e.g. "NEW_USER_MSG".
     */
    public enum Action {
        NEW_DELIVERY_ADDRESS,
        NEW_DELIVERY_ORDER_ASSIGNED,
        ORDER_REACH_OR_EXCEED_DELIVERY_TIME,
        NEW_USER_MSG,
        NEW_UNASSIGNED_DELIVERY,
        READY_FOR_PICKUP_ORDER,
        ORDER_ACCEPTED_BY_ANOTHER_DRIVER;

        public String getId() {
            return name();
        }

        /**
         * Returns null for an unknown or null id.
         */
        public static Action withId(String id) {
            for (Action action : values()) {
                if (action.getId().equals(id)) {
                    return action;
                }
            }
            return null;
        }
    }

    private final String action;
    private final String deliveryOrderId;
    private final String messageId;
    private final String body;
    private final String title;
    private final String dampingTime;

    /**
     * The icon is not kept: the system notification always uses the app's own.
     */
    public Notification(String action, String deliveryOrderId, String messageId, String body, String title,
                        String icon, String dampingTime) {
        this.action = action;
        this.deliveryOrderId = deliveryOrderId;
        this.messageId = messageId;
        this.body = body;
        this.title = title;
        this.dampingTime = dampingTime;
    }

    public Action getAction() {
        return Action.withId(action);
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getDampingTime() {
        return dampingTime;
    }
}
