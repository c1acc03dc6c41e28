/*
 * Checked exception with no fields, told apart purely by type.
 */
package com.lannoren.wms.data.exceptions;

public class LoginFailedException extends Exception {
}
