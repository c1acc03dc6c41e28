/*
 * Binds CriterionFilterView's list, input row, text field and clear icon from the given root. It
 * attaches debounced click listeners that call onClear for the clear icon and onBack for the back
 * icon. unbind() nulls the four fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.lannoren.wms.ui.filter.criterion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.PrefixEditText;

public class CriterionFilterView_ViewBinding<T extends CriterionFilterView> implements Unbinder {
  protected T target;

  /**
   * The clear icon is kept here so that unbind() can remove its listener.
   */
  private View view2131296431;

  /**
   * The back icon is held only here, since the target has no field for it; unbind() uses it to
   * detach onBack.
   */
  private View view2131296428;

  @UiThread
  public CriterionFilterView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvFilterCategories = Utils.findRequiredViewAsType(source, R.id.rvFilterCategories, "field 'rvFilterCategories'", RecyclerView.class);
    target.llFilterInput = Utils.findRequiredViewAsType(source, R.id.llFilterInput, "field 'llFilterInput'", LinearLayout.class);
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.etFilter, "field 'etFilter'", PrefixEditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    // findRequiredView still throws if ivBack is missing from the layout, even though no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFilterCategories = null;
    target.llFilterInput = null;
    target.etFilter = null;
    target.ivClear = null;

    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;

    this.target = null;
  }
}
