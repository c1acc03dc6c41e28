/*
 * Unchecked exception that only stores the key passed in.
 */
package com.lannoren.wms.ui.exceptions;

public class ArgumentFragmentException extends RuntimeException{

    final String key;

    public ArgumentFragmentException(String key) {
        this.key = key;
    }
}
