/*
 * Checked exception with no message or cause; identified by type.
 */
package com.lannoren.wms.data.exceptions;

public class LoginUnknownException extends Exception {
}
