/*
 * Checked exception with no fields; callers catch it by type.
 */
package com.lannoren.wms.data.exceptions;

public class NoOrderDetailsException extends Exception {
}
