/*
 * Accepts any non-null string at least minLength characters long. Negative minimums are clamped to
 * 0, so a minimum of -3 accepts the empty string, and null always fails.
 */
package com.lannoren.wms.ui.validator;

public class MinLengthValidator implements IValidator<String> {
  private int minLength;
  private String errorMessage;

  public MinLengthValidator(int minimumLength, String errorMessage) {
    if (minimumLength < 0)
      this.minLength = 0;
    else
      this.minLength = minimumLength;
    this.errorMessage = errorMessage;
  }

  @Override
  public boolean validate(String object) {
    if(object == null)
      return false;
    return (object.length() >= this.minLength);
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }
}
