/*
 * Treats several EditTexts as one group that passes unless their concatenated text is empty or
 * null according to StringUtils.isEmptyOrNull. Each validate call collects each field's
 * TextInputLayout, found as the direct parent or the grandparent, into parents. That list persists
 * across calls without duplicates. When the group fails, every collected layout shows the message
 * and focus moves to the first field; when it passes, their errors are cleared.
 */
package com.lannoren.wms.ui.validator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.view.ViewParent;
import android.widget.EditText;

import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneGroupValidator implements IValidator<Void> {
  private final Context context;
  private String errorMessage;
  private final List<EditText> editTexts;
  private List<TextInputLayout> parents;

  public PhoneGroupValidator(String errorMessage, Context context,
      @NonNull List<EditText> editTexts) {
    this.errorMessage = errorMessage;
    this.context = context;
    this.editTexts = editTexts;
    parents = new ArrayList<>();
  }

  @Override
  public boolean validate(Void object) {
    StringBuilder stringBuilder = new StringBuilder();
    for (EditText editText : editTexts) {
      stringBuilder.append(editText.getText().toString());

      ViewParent layout = editText.getParent();
      if(!(layout instanceof TextInputLayout) && layout != null)
        layout = layout.getParent();
      if(layout instanceof  TextInputLayout && !parents.contains(layout))
        parents.add((TextInputLayout)layout);
    }

    if (StringUtils.isEmptyOrNull(stringBuilder.toString())) {
      for(TextInputLayout parent : parents){
        if(parent != null){
          parent.setError(errorMessage);
          // This runs only when a layout was collected, so an empty field list never reaches
          // get(0).
          editTexts.get(0).requestFocus();
        }
      }
      return false;
    }
    for(TextInputLayout parent : parents){
      if(parent != null){
        // Errors are set to an empty string here, whereas EditTextValidator passes null.
        parent.setError("");
      }
    }
    return true;
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }
}
