/*
 * Connects a delivery group holder to its layout. It looks up the required name and item-count
 * text views in the item view and stores them in the holder. unbind nulls both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DeliveryOrdersGroupsAdapter$DeliveryViewHolder_ViewBinding<T extends DeliveryOrdersGroupsAdapter.DeliveryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryOrdersGroupsAdapter$DeliveryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and names the field
    // in its message.
    target.tvDeliveryGroupName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryGroupName, "field 'tvDeliveryGroupName'", TextView.class);
    target.tvDeliveryGroupItemsCount = Utils.findRequiredViewAsType(source, R.id.tvDeliveryGroupItemsCount, "field 'tvDeliveryGroupItemsCount'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeliveryGroupName = null;
    target.tvDeliveryGroupItemsCount = null;

    this.target = null;
  }
}
