/*
 * Wires a vendor row holder's four text views to the views found by id under a source view, and
 * later clears them again. The constructor fills the holder's fields through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. unbind
 * drops those references and the stored target, so it can succeed only once per binding.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class VendorAdapter$VendorViewHolder_ViewBinding<T extends VendorAdapter.VendorViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VendorAdapter$VendorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvVendorNameFirstLine = Utils.findRequiredViewAsType(source, R.id.tvVendorNameFirstLine, "field 'tvVendorNameFirstLine'", TextView.class);
        target.tvVendorNameSecondLine = Utils.findRequiredViewAsType(source, R.id.tvVendorNameSecondLine, "field 'tvVendorNameSecondLine'", TextView.class);
        target.tvAirlineCode = Utils.findRequiredViewAsType(source, R.id.tvAirlineCode, "field 'tvAirlineCode'", TextView.class);
        target.tvAirportCode = Utils.findRequiredViewAsType(source, R.id.tvAirportCode, "field 'tvAirportCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so a repeated unbind is reported
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvVendorNameFirstLine = null;
        target.tvVendorNameSecondLine = null;
        target.tvAirlineCode = null;
        target.tvAirportCode = null;

        this.target = null;
    }
}
