/*
 * Assigns the refresh layout and code list views to DurationCodesFragment's fields by id, and
 * clears them on unbind.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DurationCodesFragment_ViewBinding<T extends DurationCodesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DurationCodesFragment_ViewBinding(final T target, View source) {
    // Keeps the target so unbind can clear its fields.
    this.target = target;

    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.rvCodeList = Utils.findRequiredViewAsType(source, R.id.rvCodeList, "field 'rvCodeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swlRefresh = null;
    target.rvCodeList = null;

    this.target = null;
  }
}
