/*
 * Checked exception offering four constructors as Exception does: no arguments, a message, a
 * message with a cause, or a cause alone.
 */
package com.lannoren.wms.data.exceptions;

public class NotAvailableServerException extends Exception {
    public NotAvailableServerException() {
    }

    public NotAvailableServerException(String message) {
        super(message);
    }

    public NotAvailableServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotAvailableServerException(Throwable cause) {
        super(cause);
    }
}
