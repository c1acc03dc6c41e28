/*
 * Wraps a cause; ERROR_CODE gives the string key for this case.
 */
package com.lannoren.wms.data.exceptions;

public class ObsoleteAppVersionException extends Exception {
    public static final String ERROR_CODE = "ObsoleteAppVersion";

    public ObsoleteAppVersionException(Throwable cause) {
        super(cause);
    }
}
