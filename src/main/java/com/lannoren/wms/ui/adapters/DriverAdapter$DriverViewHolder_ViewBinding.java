/*
 * Connects a driver row holder to its layout by looking up the required number and full-name text
 * views and storing them in the holder. unbind nulls both fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DriverAdapter$DriverViewHolder_ViewBinding<T extends DriverAdapter.DriverViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DriverAdapter$DriverViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDriverNumber = Utils.findRequiredViewAsType(source, R.id.tvDriverNumber, "field 'tvDriverNumber'", TextView.class);
    target.tvDriverFullName = Utils.findRequiredViewAsType(source, R.id.tvDriverFullName, "field 'tvDriverFullName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDriverNumber = null;
    target.tvDriverFullName = null;

    this.target = null;
  }
}
