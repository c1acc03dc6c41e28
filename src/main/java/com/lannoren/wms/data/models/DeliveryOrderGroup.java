/*
 * Names a bucket of delivery orders, defined either by an order state or by an order type, and
 * counts the orders added to it through addItem.
 */
package com.lannoren.wms.data.models;

public class DeliveryOrderGroup {
    private final int id;
    private final String name;
    private final OrderType orderType;
    private final DeliveryOrder.State state;
    private int itemsCount = 0;

    /**
     * State-based groups always count as normal type, so isVip and isError are false for them.
     */
    public DeliveryOrderGroup(int id, String name, DeliveryOrder.State state) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.orderType = OrderType.TYPE_NORMAL;
    }

    /**
     * Type-based groups have no state; getState returns null for them.
     */
    public DeliveryOrderGroup(int id, String name, OrderType orderType) {
        this.id = id;
        this.name = name;
        this.state = null;
        this.orderType = orderType;
    }

    public int getId() {
        return id;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void addItem() {
        itemsCount++;
    }

    public String getName() {
        return name;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public boolean isVip() {
        return OrderType.TYPE_VIP == orderType;
    }

    public boolean isError() {
        return OrderType.TYPE_ERROR == orderType;
    }

    public DeliveryOrder.State getState() {
        return state;
    }

    public enum OrderType {
        TYPE_NORMAL("normal"), TYPE_VIP("vip"), TYPE_ERROR("error");
        private String Id;

        OrderType(String id) {
            Id = id;
        }

        public String getId() {
            return Id;
        }

        /**
         * Linear scan over the constants. An unknown or null id matches nothing and yields null;
         * for example "vip" gives TYPE_VIP, but "VIP" gives null.
         */
        public static OrderType withId(String id) {
            for (OrderType type : values()) {
                if (type.Id.equals(id)) {
                    return type;
                }
            }
            return null;
        }
    }
}
