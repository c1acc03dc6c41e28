/*
 * Wraps a cause and exposes ERROR_CODE, the string key for this conflict case.
 */
package com.lannoren.wms.data.exceptions;

public class AssignAnotherDriverConflictException extends Exception {
    public static final String ERROR_CODE = "AssignedToAnotherDriver";

    public AssignAnotherDriverConflictException(Throwable cause) {
        super(cause);
    }
}
