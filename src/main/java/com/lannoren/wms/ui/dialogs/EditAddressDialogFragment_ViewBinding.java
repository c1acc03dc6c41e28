/*
 * Binds the dialog's views to its fields and clears them again. The constructor looks up each
 * required view by id in the inflated layout and casts it to the field's type, and unbind sets
 * every field back to null. Binding must happen after inflation and before the fields are used.
 * unbind works once; a second call finds target null and throws.
 */
package com.lannoren.wms.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.CountrySelectView;

public class EditAddressDialogFragment_ViewBinding<T extends EditAddressDialogFragment> implements Unbinder {
    /**
     * target is held until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public EditAddressDialogFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field when the id is missing or the view has
        // another type, so a layout that lost an id fails here rather than at first use.
        target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'etAddress1'", TextInputEditText.class);
        target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2, "field 'etAddress2'", TextInputEditText.class);
        target.countrySelectView = Utils.findRequiredViewAsType(source, R.id.countrySelectView, "field 'countrySelectView'", CountrySelectView.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", TextInputEditText.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", TextInputEditText.class);
        target.etPostal = Utils.findRequiredViewAsType(source, R.id.etPostalCode, "field 'etPostal'", TextInputEditText.class);
        target.tilState = Utils.findRequiredViewAsType(source, R.id.tilState, "field 'tilState'", TextInputLayout.class);
        target.tilPostal = Utils.findRequiredViewAsType(source, R.id.tilPostalCode, "field 'tilPostal'", TextInputLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etAddress1 = null;
        target.etAddress2 = null;
        target.countrySelectView = null;
        target.etCity = null;
        target.etState = null;
        target.etPostal = null;
        target.tilState = null;
        target.tilPostal = null;
        target.pbLoading=null;

        this.target = null;
    }
}
