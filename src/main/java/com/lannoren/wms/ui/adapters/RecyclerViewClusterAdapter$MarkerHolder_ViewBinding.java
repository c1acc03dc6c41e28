/*
 * Connects a RecyclerViewClusterAdapter.MarkerHolder to its row view. The constructor looks up the
 * address and number TextViews by id and stores them in the holder, and unbind nulls them and the
 * target. A missing id makes the lookup fail at bind time, and a second unbind throws.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class RecyclerViewClusterAdapter$MarkerHolder_ViewBinding<T extends RecyclerViewClusterAdapter.MarkerHolder> implements Unbinder {

  protected T target;

  @UiThread
  public RecyclerViewClusterAdapter$MarkerHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The holder's bdoNumber field is filled from the view with id number.
    target.bdoNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'bdoNumber'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address = null;
    target.bdoNumber = null;

    this.target = null;
  }
}
