package com.lannoren.wms.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

/**
 * Binds the progress bar of ProgressView. A missing id fails when binding runs.
 */
public class ProgressView_ViewBinding<T extends ProgressView> implements Unbinder {
  protected T target;

  @UiThread
  public ProgressView_ViewBinding(T target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbLoading = null;

    this.target = null;
  }
}
