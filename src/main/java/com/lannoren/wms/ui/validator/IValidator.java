/*
 * A generic check on a value, paired with the message to show when it fails.
 */
package com.lannoren.wms.ui.validator;

public interface IValidator<T> {
  boolean validate(T object);

  String getErrorMessage();
}
