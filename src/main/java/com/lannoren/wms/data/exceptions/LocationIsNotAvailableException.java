/*
 * Checked exception with no message or cause; only its type signals.
 */
package com.lannoren.wms.data.exceptions;

public class LocationIsNotAvailableException extends Exception {
}
