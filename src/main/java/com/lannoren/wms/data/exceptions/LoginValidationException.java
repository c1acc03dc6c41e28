/*
 * Checked exception with no fields; its type alone conveys the case.
 */
package com.lannoren.wms.data.exceptions;

public class LoginValidationException extends Exception {
}
