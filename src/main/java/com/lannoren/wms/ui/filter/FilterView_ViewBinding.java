/*
 * Binds FilterView's four view fields from the given root and routes clicks on the clear icon to
 * onClear through a debounced listener; unbind() nulls the fields and detaches that listener.
 */
package com.lannoren.wms.ui.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.PrefixEditText;

public class FilterView_ViewBinding<T extends FilterView> implements Unbinder {
  protected T target;

  /**
   * Holds the clear icon so that unbind() can remove its click listener.
   */
  private View view2131296431;

  @UiThread
  public FilterView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llFilterInput = Utils.findRequiredViewAsType(source, R.id.llFilterInput, "field 'llFilterInput'", LinearLayout.class);
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", PrefixEditText.class);
    // The untyped lookup is used here because the same view also needs a click listener; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because this.target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llFilterInput = null;
    target.etFilter = null;
    target.ivClear = null;
    target.ivBack = null;

    view2131296431.setOnClickListener(null);
    view2131296431 = null;

    this.target = null;
  }
}
