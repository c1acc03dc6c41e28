/*
 * Checked exception with no fields; catch it by type alone.
 */
package com.lannoren.wms.data.exceptions;

public class ClientPhoneNotFoundException extends Exception {
}
