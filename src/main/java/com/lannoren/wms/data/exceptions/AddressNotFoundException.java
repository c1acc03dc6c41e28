/*
 * Checked exception with no message or cause; only its type carries meaning.
 */
package com.lannoren.wms.data.exceptions;

public class AddressNotFoundException extends Exception {
}
