/*
 * Signals a refused runtime permission; the message carries the system permission name.
 */
package com.lannoren.wms.data.permissions;

public class PermissionDeniedException extends Exception {

    PermissionDeniedException(String permission) {
        super(permission);
    }
}
