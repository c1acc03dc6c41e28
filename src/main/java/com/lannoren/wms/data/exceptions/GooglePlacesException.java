/*
 * Checked exception with no message or cause, recognised by type.
 */
package com.lannoren.wms.data.exceptions;

public class GooglePlacesException extends Exception {
}
