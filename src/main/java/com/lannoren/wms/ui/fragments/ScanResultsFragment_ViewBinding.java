package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

/**
 * Binds the order list and the progress bar of ScanResultsFragment. A missing id fails when
 * binding runs.
 */
public class ScanResultsFragment_ViewBinding<T extends ScanResultsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScanResultsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrders'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrders = null;
    target.pbLoading = null;

    this.target = null;
  }
}
