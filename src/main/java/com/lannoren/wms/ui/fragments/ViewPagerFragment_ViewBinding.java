package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

/**
 * Binds the pager and the page counter of ViewPagerFragment. A missing id fails when binding runs.
 */
public class ViewPagerFragment_ViewBinding<T extends ViewPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ViewPagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.textViewPageNumber = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'textViewPageNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.textViewPageNumber = null;

    this.target = null;
  }
}
