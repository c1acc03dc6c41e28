/*
 * Connects a SyncErrorsAdapter.ViewHolder to its two-line row: tvCode and tvDescription come from
 * the standard text1 and text2 ids, and noDescription is loaded from string resources. unbind
 * nulls the two views and the target, and a second call throws.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class SyncErrorsAdapter$ViewHolder_ViewBinding<T extends SyncErrorsAdapter.ViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public SyncErrorsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.tvCode = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'tvCode'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'tvDescription'", TextView.class);
    // The fallback text is read from the row view's resources at bind time, so bindData can use it
    // for errors that have no description.
    target.noDescription = source.getResources().getString(R.string.deliveryDetails_error_sync_no_description);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.tvDescription = null;

    this.target = null;
  }
}
