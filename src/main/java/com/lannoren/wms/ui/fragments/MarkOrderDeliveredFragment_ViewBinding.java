/*
 * Binds MarkOrderDeliveredFragment's progress view. The constructor finds the required pvLoading
 * view in the inflated layout and stores it on the fragment, and unbind clears that field and the
 * target, throwing if it is called a second time.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.ProgressView;

public class MarkOrderDeliveredFragment_ViewBinding<T extends MarkOrderDeliveredFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MarkOrderDeliveredFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pvLoading = Utils.findRequiredViewAsType(source, R.id.pvLoading, "field 'pvLoading'", ProgressView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pvLoading = null;

    this.target = null;
  }
}
