/*
 * Checked exception with no fields; only the type signals it.
 */
package com.lannoren.wms.data.exceptions;

public class MessageNotFoundException extends Exception {
}
