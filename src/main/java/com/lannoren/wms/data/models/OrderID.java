package com.lannoren.wms.data.models;

/**
 * Id of a delivery order (its WmsBdoId).
 */
public class OrderID {

    private final String id;

    public OrderID(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
