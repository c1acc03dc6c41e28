/*
 * Looks up each of DeliveryViewHolder's bound views by id in the source view, assigns them to its
 * fields, and clears them again on unbind. The view with id cbBatchOption fills the field
 * cbBatchSelect.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DeliveryViewHolder_ViewBinding<T extends DeliveryViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DeliveryViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the quoted field in that error.
        target.tvBdoNumber = Utils.findRequiredViewAsType(source, R.id.tvBdoNumber, "field 'tvBdoNumber'", TextView.class);
        target.tvDeliveryClientLastName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryClientLastName, "field 'tvDeliveryClientLastName'", TextView.class);
        target.cbBatchSelect = Utils.findRequiredViewAsType(source, R.id.cbBatchOption, "field 'cbBatchSelect'", CheckBox.class);
        target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
        target.tvDeliveryZipCode = Utils.findRequiredViewAsType(source, R.id.tvDeliveryZipCode, "field 'tvDeliveryZipCode'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed; the first clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBdoNumber = null;
        target.tvDeliveryClientLastName = null;
        target.cbBatchSelect = null;
        target.tvDeliveryAddress = null;
        target.tvDeliveryZipCode = null;
        target.rlContainer = null;

        this.target = null;
    }
}
