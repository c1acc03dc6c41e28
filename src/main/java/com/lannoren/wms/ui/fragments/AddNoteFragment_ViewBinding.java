/*
 * Connects AddNoteFragment's layout to its fields. The constructor looks up each required view by
 * id, casts it into the target's field, and wires the OK button through a debouncing click
 * listener to btnOkClick. Unbind later clears those fields and the listener.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.ProgressView;

public class AddNoteFragment_ViewBinding<T extends AddNoteFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's button field has been cleared.
   */
  private View btnOkView;

  @UiThread
  public AddNoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'btnOkClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnOkClick();
      }
    });
    target.etDeliveredNote = Utils.findRequiredViewAsType(source, R.id.etDeliveredNote, "field 'etDeliveredNote'", TextInputEditText.class);
    target.pvLoading = Utils.findRequiredViewAsType(source, R.id.pvLoading, "field 'pvLoading'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOk = null;
    target.etDeliveredNote = null;
    target.pvLoading = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
