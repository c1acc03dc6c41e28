/*
 * Binds MessageInfoFragment's five views. The constructor looks each one up by id in the inflated
 * layout as a required view of the stated type and assigns it to the matching fragment field, so a
 * missing or mistyped view fails at bind time rather than later. unbind clears all five fields and
 * the target, and throws IllegalStateException if the binding has already been cleared.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class MessageInfoFragment_ViewBinding<T extends MessageInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMessageDateTime = Utils.findRequiredViewAsType(source, R.id.tvMessageDateTime, "field 'tvMessageDateTime'", TextView.class);
    target.tvMessageSubject = Utils.findRequiredViewAsType(source, R.id.tvMessageSubject, "field 'tvMessageSubject'", TextView.class);
    target.tvMessageText = Utils.findRequiredViewAsType(source, R.id.tvMessageText, "field 'tvMessageText'", TextView.class);
    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.llMessageNoData = Utils.findRequiredViewAsType(source, R.id.llMessageNoData, "field 'llMessageNoData'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageDateTime = null;
    target.tvMessageSubject = null;
    target.tvMessageText = null;
    target.swlRefresh = null;
    target.llMessageNoData = null;

    this.target = null;
  }
}
