package com.lannoren.wms.domain.model;

/**
 * One row of the order info dialog: a title and its value.
 */
public class DeliveryOrderInfoItem {

    private final String title;
    private final String value;

    public DeliveryOrderInfoItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
