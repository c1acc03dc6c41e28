/*
 * Checked exception that can be built with no arguments or with a message.
 */
package com.lannoren.wms.data.exceptions;

public class NotImplementationException extends Exception {
    public NotImplementationException() {
    }

    public NotImplementationException(String message) {
        super(message);
    }
}
