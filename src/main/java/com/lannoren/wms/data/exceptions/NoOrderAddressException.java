/*
 * Checked exception with no message or cause; type alone matters.
 */
package com.lannoren.wms.data.exceptions;

public class NoOrderAddressException extends Exception {
}
