package com.lannoren.wms.data.models;

/**
 * A client phone number and which of the client's numbers it is.
 */
public class Phone {

    public enum PhoneType {
        Local,
        Home,
        Mobile
    }

    private final String phone;
    private final PhoneType type;

    public Phone(String phone, PhoneType type) {
        this.phone = phone;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Shown in the phone picker, e.g. "Mobile: 555 0100".
     */
    @Override
    public String toString() {
        return type + ": " + phone;
    }
}
