/*
 * Links a SignatureWriterFragment's OK and Clear buttons and its signature pad to views found by
 * id in a source view. It also sends clicks on those buttons to the fragment's btnOkClick and
 * btnClearClick. The constructor fills the target's fields and attaches listeners, and it keeps
 * each clicked view in its own field so unbind can later detach that view's listener. unbind
 * clears everything it set, so it can succeed only once.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lannoren.wms.R;

public class SignatureWriterFragment_ViewBinding<T extends SignatureWriterFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the OK button view; view2131296310
   * plays the same role for the Clear button.
   */
  private View view2131296315;

  private View view2131296310;

  @UiThread
  public SignatureWriterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so binding aborts for a layout without btnOk;
    // the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'btnOkClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'btnClearClick'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClearClick();
      }
    });
    // The pad gets no listener, so unbind only has to null this field.
    target.signaturePadView = Utils.findRequiredViewAsType(source, R.id.signPadView, "field 'signaturePadView'", SignaturePad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOk = null;
    target.btnClear = null;
    target.signaturePadView = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;

    this.target = null;
  }
}
