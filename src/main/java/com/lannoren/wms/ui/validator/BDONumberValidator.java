/*
 * Accepts a string of 1 to 12 characters that Long.parseLong can parse, and reports the fixed
 * message given at construction otherwise.
 */
package com.lannoren.wms.ui.validator;

public class BDONumberValidator implements IValidator<String>{
  private String errorMessage;
  private static final int minLength = 1;
  private static final int maxLength = 12;

  public BDONumberValidator(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  @Override
  public boolean validate(String object) {
    if(object.length()<minLength)
      return false;
    if(object.length()>maxLength)
      return false;
    if(!isNumber(object))
      return false;

    return true;
  }

  /**
   * From validate, at most 12 characters arrive, and these always fit in a long, so parsing fails
   * only on content that is not a number; a leading sign such as "-5" still parses.
   */
  public boolean isNumber(String string) {
    try {
      Long.parseLong(string);
    } catch(NumberFormatException nfe) {
      return false;
    } catch(NullPointerException npe) {
      return false;
    }
    return true;
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }
}
