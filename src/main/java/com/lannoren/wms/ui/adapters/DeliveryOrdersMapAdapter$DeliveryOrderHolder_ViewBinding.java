/*
 * Connects a map delivery order holder to its layout. It looks up four required text views and
 * stores them in the holder; two fields differ from their view ids: tvDeliveryOrderNumber binds to
 * tvDeliveryOrder, and tvClientLastName binds to tvClient. unbind clears the four fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DeliveryOrdersMapAdapter$DeliveryOrderHolder_ViewBinding<T extends DeliveryOrdersMapAdapter.DeliveryOrderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryOrdersMapAdapter$DeliveryOrderHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDeliveryOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvDeliveryOrder, "field 'tvDeliveryOrderNumber'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
    target.tvBdo = Utils.findRequiredViewAsType(source, R.id.tvBdo, "field 'tvBdo'", TextView.class);
    target.tvClientLastName = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClientLastName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeliveryOrderNumber = null;
    target.tvDeliveryAddress = null;
    target.tvBdo = null;
    target.tvClientLastName = null;

    this.target = null;
  }
}
