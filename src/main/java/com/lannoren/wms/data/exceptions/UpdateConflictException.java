/*
 * Wraps a cause and exposes its string key through ERROR_CODE.
 */
package com.lannoren.wms.data.exceptions;

public class UpdateConflictException extends Exception {
    public static final String ERROR_CODE = "UpdateConflict";

    public UpdateConflictException(Throwable cause) {
        super(cause);
    }
}
