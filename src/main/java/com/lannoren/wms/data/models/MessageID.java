package com.lannoren.wms.data.models;

import java.io.Serializable;

/**
 * Id of a message. Two ids are equal when their values are.
 */
public class MessageID implements Serializable {

    private final String value;

    public MessageID(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageID && (value == null ? ((MessageID) o).value == null : value.equals(((MessageID) o).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
