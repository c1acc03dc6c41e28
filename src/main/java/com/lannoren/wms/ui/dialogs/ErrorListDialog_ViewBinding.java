package com.lannoren.wms.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

/**
 * Binds the error list of ErrorListDialog from the dialog's view. A missing id fails when binding
 * runs.
 */
public class ErrorListDialog_ViewBinding<T extends ErrorListDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ErrorListDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvErrors, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
