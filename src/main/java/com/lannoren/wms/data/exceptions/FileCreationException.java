/*
 * Checked exception carrying neither message nor cause, identified by type.
 */
package com.lannoren.wms.data.exceptions;

public class FileCreationException extends Exception {
}
