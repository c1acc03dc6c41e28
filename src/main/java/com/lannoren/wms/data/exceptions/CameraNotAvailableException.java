/*
 * Checked exception with no message or cause; its type is the signal.
 */
package com.lannoren.wms.data.exceptions;

public class CameraNotAvailableException extends Exception {
}
