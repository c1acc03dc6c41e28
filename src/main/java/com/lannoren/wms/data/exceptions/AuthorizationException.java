/*
 * Checked exception carrying a message plus a type string that type() returns.
 */
package com.lannoren.wms.data.exceptions;

public class AuthorizationException extends Exception {
    private final String type;

    public AuthorizationException(String type, String message) {
        super(message);
        this.type = type;
    }

    public String type() {
        return type;
    }
}
