/*
 * Checked exception with no fields; its type carries the meaning.
 */
package com.lannoren.wms.data.exceptions;

public class InternalServerErrorException extends Exception {
}
