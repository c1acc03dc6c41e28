/*
 * Binds the two buttons and wires their clicks. Each view is looked up once, cast to Button,
 * stored in the target, and given a debouncing click listener that forwards to onBtnOk or
 * onBtnCancel. The views are also kept in fields so that unbind can remove the listeners and drop
 * the references; calling unbind twice throws.
 */
package com.lannoren.wms.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class PlacePickerDialog_ViewBinding<T extends PlacePickerDialog> implements Unbinder {
  protected T target;

  private View view2131296314;

  private View view2131296309;

  @UiThread
  public PlacePickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'onBtnOk'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
    view2131296314 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is handled,
    // so a double tap calls onBtnOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onBtnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOK = null;
    target.btnCancel = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;

    this.target = null;
  }
}
