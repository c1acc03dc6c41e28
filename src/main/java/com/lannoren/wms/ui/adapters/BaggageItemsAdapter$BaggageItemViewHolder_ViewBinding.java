/*
 * Connects a baggage row holder to its layout. The constructor finds each required view in the row
 * by id and stores it in the matching holder field. unbind clears those fields and the stored
 * target, so each binding can be unbound only once.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class BaggageItemsAdapter$BaggageItemViewHolder_ViewBinding<T extends BaggageItemsAdapter.BaggageItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BaggageItemsAdapter$BaggageItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing view or a view of the wrong type is reported
    // against that field.
    target.textBarcode = Utils.findRequiredViewAsType(source, R.id.tvBaggageBarcode, "field 'textBarcode'", TextView.class);
    target.baggagePhoto = Utils.findRequiredViewAsType(source, R.id.ivBaggagePhoto, "field 'baggagePhoto'", ImageView.class);
    target.baggageAddPhoto = Utils.findRequiredViewAsType(source, R.id.ivBaggageAddPhoto, "field 'baggageAddPhoto'", ImageView.class);
    target.llBaggageItem = Utils.findRequiredViewAsType(source, R.id.llBaggageItem, "field 'llBaggageItem'", LinearLayout.class);
    target.ivRemoveItem = Utils.findRequiredViewAsType(source, R.id.ivRemoveItem, "field 'ivRemoveItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBarcode = null;
    target.baggagePhoto = null;
    target.baggageAddPhoto = null;
    target.llBaggageItem = null;
    target.ivRemoveItem = null;

    // Dropping the target lets the holder and its views be collected.
    this.target = null;
  }
}
