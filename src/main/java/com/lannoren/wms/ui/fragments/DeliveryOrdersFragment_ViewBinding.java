/*
 * Connects DeliveryOrdersFragment's layout to its fields. The constructor looks up each required
 * view by id and assigns it, wires the deliver and sort buttons through debouncing click listeners
 * to onDeliver and onSort, and resolves two colors from the view's theme. Unbind clears the view
 * fields and both listeners.
 */
package com.lannoren.wms.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.filter.criterion.CriterionFilterView;

public class DeliveryOrdersFragment_ViewBinding<T extends DeliveryOrdersFragment> implements Unbinder {
  protected T target;

  /**
   * The two click targets are kept so unbind can remove their listeners.
   */
  private View btnDeliverView;
  private View btnSortView;

  @UiThread
  public DeliveryOrdersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.rvDeliveryList = Utils.findRequiredViewAsType(source, R.id.rvDeliveryList, "field 'rvDeliveryList'", RecyclerView.class);
    target.stateActionsLayout = Utils.findRequiredViewAsType(source, R.id.stateActionsLayout, "field 'stateActionsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDeliver, "field 'btnDeliver' and method 'onDeliver'");
    target.btnDeliver = Utils.castView(view, R.id.btnDeliver, "field 'btnDeliver'", ImageButton.class);
    btnDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeliver();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onSort'");
    target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", ImageButton.class);
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSort();
      }
    });
    target.criterionFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'criterionFilterView'", CriterionFilterView.class);
    // The field tlNotResults is bound to the view with id tlNoResults.
    target.tlNotResults = Utils.findRequiredViewAsType(source, R.id.tlNoResults, "field 'tlNotResults'", TextView.class);

    // Colors are read through the source view's context so its theme applies; colorDisabled comes
    // from gray and colorEnabled from lightBlue.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.colorDisabled = Utils.getColor(res, theme, R.color.gray);
    target.colorEnabled = Utils.getColor(res, theme, R.color.lightBlue);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swlRefresh = null;
    target.rvDeliveryList = null;
    target.stateActionsLayout = null;
    target.btnDeliver = null;
    target.btnSort = null;
    target.criterionFilterView = null;
    // The two color fields are plain values and are left as they are.
    target.tlNotResults = null;

    // Listeners are removed through the kept views because the target's button fields were already
    // nulled above.
    btnDeliverView.setOnClickListener(null);
    btnDeliverView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;

    this.target = null;
  }
}
