/*
 * Wraps a cause and publishes ERROR_CODE as this duplicate case's key.
 */
package com.lannoren.wms.data.exceptions;

public class BdoNumberDuplicateException extends Exception {
    public static final String ERROR_CODE = "DuplicateBdoNumber";

    public BdoNumberDuplicateException(Throwable cause) {
        super(cause);
    }
}
