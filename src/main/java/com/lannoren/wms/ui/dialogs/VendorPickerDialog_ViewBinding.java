/*
 * Assigns the dialog's RecyclerView and SwipeRefreshLayout fields from the given root view, and
 * unbind() clears them. findRequiredViewAsType throws when an id is absent or has the wrong type,
 * and calling unbind() twice throws IllegalStateException.
 */
package com.lannoren.wms.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class VendorPickerDialog_ViewBinding<T extends VendorPickerDialog> implements Unbinder {
  protected T target;

  @UiThread
  public VendorPickerDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rvVendors = Utils.findRequiredViewAsType(source, R.id.rvVendorList, "field 'rvVendors'", RecyclerView.class);
    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvVendors = null;
    target.swlRefresh = null;

    // Dropping the target marks the binding as cleared, which is what the check above detects.
    this.target = null;
  }
}
