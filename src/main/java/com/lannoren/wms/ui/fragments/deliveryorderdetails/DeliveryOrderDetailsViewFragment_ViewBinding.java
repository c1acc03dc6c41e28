/*
 * Adds one binding on top of the base details binding: a click on the save button calls onSelect
 * on the fragment through a debouncing listener, and unbind detaches it after the base unbind. The
 * button is kept only here and is not stored on the fragment.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DeliveryOrderDetailsViewFragment_ViewBinding<T extends DeliveryOrderDetailsViewFragment>
    extends DeliveryOrderDetailsBaseFragment_ViewBinding<T> {
  private View saveDetailsView;

  @UiThread
  public DeliveryOrderDetailsViewFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The lookup fails if the layout has no view with the id btnSave.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSelect'");
    this.saveDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    this.saveDetailsView.setOnClickListener(null);
    this.saveDetailsView = null;
  }
}
