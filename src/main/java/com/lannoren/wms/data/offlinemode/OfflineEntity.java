package com.lannoren.wms.data.offlinemode;

/**
 * Something that can be stored in the offline queue and replayed later. The key names the entity's
 * Type, which tells the sync which use case replays it.
 */
public interface OfflineEntity {

    String getOfflineKey();

    enum Type {
        ENTITY_CREATE_DELIVERY_ORDER("create_delivery_order"),
        ENTITY_UPDATE_DELIVERY_ORDER("update_delivery_order"),
        ENTITY_UPDATE_DELIVERY_ORDERS_BATCH("update_delivery_orders_batch"),
        ENTITY_CREATE_MESSAGES_READ("create_messages_read"),
        ENTITY_ASSIGN_ON_DRIVER("assign_on_driver");

        private final String id;

        Type(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns null for an unknown or null id.
         */
        public static Type withId(String id) {
            for (Type type : values()) {
                if (type.id.equals(id)) {
                    return type;
                }
            }
            return null;
        }
    }
}
