/*
 * Unchecked exception with no message, so it needs no throws clause.
 */
package com.lannoren.wms.data.exceptions;

public class MethodNotImplementation extends RuntimeException {
}
