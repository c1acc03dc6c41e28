/*
 * Checks an EditText's current text against one or more string validators in list order and stops
 * at the first failure. On failure it records that validator's message, shows it on an enclosing
 * TextInputLayout found two levels up, focuses the field and opens the soft keyboard. isEmpty lets
 * FormValidator tell whether the field is blank.
 */
package com.lannoren.wms.ui.validator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.lannoren.wms.utils.KeyboardUtils;
import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditTextValidator implements IValidator<Void> {
  private final List<IValidator<String>> validators;
  private final Context context;
  private final EditText editText;
  /**
   * Stays null until a validation fails, and it is not reset when a later run passes.
   */
  private String errorMessage;

  public EditTextValidator(@NonNull List<IValidator<String>> validatorList, Context context,
      @NonNull EditText editText) {
    this.validators = validatorList;
    this.context = context;
    this.editText = editText;
  }

  public EditTextValidator(@NonNull IValidator<String> validator, Context context,
      @NonNull EditText editText) {
    this.validators = new ArrayList<>();
    this.validators.add(validator);
    this.context = context;
    this.editText = editText;
  }

  @Override
  public boolean validate(Void object) {
    // The text is read once, so every validator sees the same snapshot.
    String string = editText.getText()
        .toString();
    for (IValidator<String> validator : validators) {
      // The error is shown only when the EditText sits inside a TextInputLayout (in its input frame).
      TextInputLayout inputLayout =
          editText.getParent().getParent() instanceof TextInputLayout ? (TextInputLayout) editText.getParent().getParent()
              : null;
      if (!validator.validate(string)) {
        this.errorMessage = validator.getErrorMessage();
        if (inputLayout != null) {
          inputLayout.setErrorEnabled(true);
          inputLayout.setError(errorMessage);
        }
        editText.requestFocus();
        KeyboardUtils.showSoft(context, editText);
        // Returning here leaves the remaining validators unrun, so only the first failing message
        // is shown.
        return false;
      }
      // Each passing validator clears the shown error, so an error from an earlier run disappears
      // once the field passes.
      if (inputLayout != null) {
        inputLayout.setError(null);
      }
    }
    return true;
  }

  public boolean isEmpty() {
    return StringUtils.isEmptyOrNull(editText.getText()
        .toString());
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }
}
