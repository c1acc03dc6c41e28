/*
 * Binds pbLoading and reads five title and action strings from resources into a
 * ProceedScanDialogFragment; unbind releases only the view.
 */
package com.lannoren.wms.ui.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class ProceedScanDialogFragment_ViewBinding<T extends ProceedScanDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProceedScanDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    // The strings are read once, from the source view's resources, when binding happens.
    Resources res = source.getResources();
    target.titleProgressNormal = res.getString(R.string.barcodeScan_progress_title_normal);
    target.titleProgressEmpty = res.getString(R.string.barcodeScan_progress_title_empty);
    target.titleProgressSuccess = res.getString(R.string.barcodeScan_progress_title_success);
    target.titleProgressError = res.getString(R.string.barcodeScan_progress_title_error);
    target.actionView = res.getString(R.string.barcodeScan_progress_action_view);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The string fields keep their values; only the view reference is released.
    target.pbLoading = null;

    this.target = null;
  }
}
