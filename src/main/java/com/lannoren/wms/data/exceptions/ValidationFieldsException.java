/*
 * Checked exception offering four constructors as Exception does: no arguments, a message, a
 * message with a cause, or a cause alone.
 */
package com.lannoren.wms.data.exceptions;

public class ValidationFieldsException extends Exception {

    public ValidationFieldsException() {
    }

    public ValidationFieldsException(String message) {
        super(message);
    }

    public ValidationFieldsException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationFieldsException(Throwable cause) {
        super(cause);
    }
}
