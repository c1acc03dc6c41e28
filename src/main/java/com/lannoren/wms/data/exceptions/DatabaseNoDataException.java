/*
 * Checked exception with no message or cause; only its type matters.
 */
package com.lannoren.wms.data.exceptions;

public class DatabaseNoDataException extends Exception {
}
