/*
 * Binds a MessagesFragment's swipe-refresh layout and message list from an inflated view into the
 * fragment's fields, and clears them again on unbind. Each binding can be unbound only once.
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

public class MessagesFragment_ViewBinding<T extends MessagesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessagesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rvMessageList, "field 'rvMessageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is set to null below, after the view fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swlRefresh = null;
    target.rvMessageList = null;

    this.target = null;
  }
}
