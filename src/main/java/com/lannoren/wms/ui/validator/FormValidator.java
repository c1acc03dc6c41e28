/*
 * Combines field validators into one form check that runs them in the reverse of the given order.
 * validate runs every validator instead of stopping at the first failure, so each field shows its
 * own error. Failing EditTextValidators request focus, so the failing field run last, which is the
 * first one listed, ends up focused.
 */
package com.lannoren.wms.ui.validator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FormValidator implements IValidator<Void> {
  private final List<IValidator<Void>> validatorList;
  private String errorMessage;

  public FormValidator(List<IValidator<Void>> validatorList) {
    this.validatorList = validatorList;
    // Reversing in place also changes the caller's list.
    Collections.reverse(this.validatorList);
  }

  @SafeVarargs public FormValidator(IValidator<Void>... validators) {
    this.validatorList = Arrays.asList(validators);
    Collections.reverse(this.validatorList);
  }

  @Override
  public boolean validate(Void object) {
    boolean valid = true;
    for (IValidator<Void> validator : validatorList)
      valid &= validator.validate(object);
    return valid;
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * Only EditTextValidator entries are inspected and others are ignored, so an empty list counts
   * as all empty.
   */
  public boolean isAllFieldsEmpty() {
    for (IValidator<Void> validator : validatorList) {
      if (validator instanceof EditTextValidator) {
        if (!((EditTextValidator) validator).isEmpty())
          return false;
      }
    }
    return true;
  }
}
