/*
 * Checked exception with no fields; callers distinguish it by type.
 */
package com.lannoren.wms.data.exceptions;

public class GetPhotoException extends Exception {
}
