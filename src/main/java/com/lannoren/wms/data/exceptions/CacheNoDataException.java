/*
 * Checked exception with no fields; only its type signals the case.
 */
package com.lannoren.wms.data.exceptions;

public class CacheNoDataException extends Exception {
}
