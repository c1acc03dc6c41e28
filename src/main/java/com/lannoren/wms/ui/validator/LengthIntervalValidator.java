/*
 * Accepts non-null strings whose length lies in the inclusive range from min to max, and a
 * negative minimum is raised to 0. With min 2 and max 4, "ab" and "abcd" pass and "a" fails.
 */
package com.lannoren.wms.ui.validator;

public class LengthIntervalValidator implements IValidator<String>{
  private int minLength;
  private  int maxLength;
  private String errorMessage;

  public LengthIntervalValidator(int minimumLength, int maxLength,String errorMessage) {
    this.minLength = minimumLength >= 0 ? minimumLength : 0;
    this.maxLength = maxLength;
    this.errorMessage = errorMessage;
  }

  @Override
  public boolean validate(String object) {
    return (object != null) && (object.length() >= minLength && object.length() <= maxLength);
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }
}
