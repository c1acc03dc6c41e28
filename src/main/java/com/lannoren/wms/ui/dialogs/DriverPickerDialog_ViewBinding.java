/*
 * Binds the driver picker's four views to a given root by id and clears them again on unbind.
 * There are no click bindings here, so only fields are set and nulled.
 */
package com.lannoren.wms.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.filter.FilterView;

public class DriverPickerDialog_ViewBinding<T extends DriverPickerDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DriverPickerDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDrivers = Utils.findRequiredViewAsType(source, R.id.rvDriverList, "field 'rvDrivers'", RecyclerView.class);
    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", FilterView.class);
    target.tvNoDrivers = Utils.findRequiredViewAsType(source, R.id.tvNoDrivers, "field 'tvNoDrivers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDrivers = null;
    target.swlRefresh = null;
    target.filterView = null;
    target.tvNoDrivers = null;

    this.target = null;
  }
}
