/*
 * Checked exception with no fields; the type alone signals the case.
 */
package com.lannoren.wms.data.exceptions;

public class DeliveryOrderNotFound extends Exception {
}
