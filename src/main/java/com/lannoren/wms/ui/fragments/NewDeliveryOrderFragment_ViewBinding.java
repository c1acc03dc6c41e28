/*
 * Connects the views of a NewDeliveryOrderFragment layout to the fragment's fields and routes four
 * clickable fields to its handler methods. The constructor looks up each id under the source view
 * and casts it to the field's type. Each lookup string names the field and, where one exists, the
 * method, so a missing or mistyped view reports which binding failed. The four clickable views are
 * also kept here, so unbind can detach their listeners after it has nulled every bound field on
 * the target. Call unbind exactly once; a second call throws.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.CountrySelectView;
import com.lannoren.wms.ui.views.ProgressView;

/**
 * Holds the target between construction and unbind and keeps the clickable views it needs to undo
 * the listeners.
 */
public class NewDeliveryOrderFragment_ViewBinding<T extends NewDeliveryOrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes, and set to null at the end of unbind so a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * These four fields keep the clickable views because unbind nulls the target's fields before it
   * clears the listeners.
   */
  private View view2131296378;

  private View view2131296387;

  private View view2131296373;

  private View view2131296385;

  /**
   * Runs on the UI thread; source must be the root whose subtree holds every id below, or the
   * required lookups fail.
   */
  @UiThread
  public NewDeliveryOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cbVip = Utils.findRequiredViewAsType(source, R.id.cbVip, "field 'cbVip'", CheckBox.class);
    target.etBdoNumber = Utils.findRequiredViewAsType(source, R.id.etBdoNumber, "field 'etBdoNumber'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etClientFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etClientLastName, "field 'etLastName'", EditText.class);
    target.etLocalPhone = Utils.findRequiredViewAsType(source, R.id.etLocalPhone, "field 'etLocalPhone'", EditText.class);
    target.etHomePhone = Utils.findRequiredViewAsType(source, R.id.etHomePhone, "field 'etHomePhone'", EditText.class);
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.etMobilePhone, "field 'etMobilePhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmail'", EditText.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.etClientAddress, "field 'etClientAddress'", EditText.class);
    target.etClientAddress2 = Utils.findRequiredViewAsType(source, R.id.etClientAddress2, "field 'etClientAddress2'", EditText.class);
    target.etClientCity = Utils.findRequiredViewAsType(source, R.id.etClientCity, "field 'etClientCity'", EditText.class);
    target.tilPostalCode = Utils.findRequiredViewAsType(source, R.id.tilPostalCode, "field 'tilPostalCode'", TextInputLayout.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.etPostalCode, "field 'etPostalCode'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the same instance gets both the
    // field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.etItems, "field 'etNumberItems' and method 'onSelectItems'");
    target.etNumberItems = Utils.castView(view, R.id.etItems, "field 'etNumberItems'", EditText.class);
    view2131296378 = view;
    // The debouncing listener filters out rapid repeat clicks and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter rather than this.target, so the
        // callback does not depend on the field that unbind clears.
        target.onSelectItems();
      }
    });
    target.etNoteVal = Utils.findRequiredViewAsType(source, R.id.etNoteVal, "field 'etNoteVal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etVendor, "field 'etVendor' and method 'onSelectVendor'");
    target.etVendor = Utils.castView(view, R.id.etVendor, "field 'etVendor'", EditText.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVendor();
      }
    });
    target.pvLoading = Utils.findRequiredViewAsType(source, R.id.pvLoading, "field 'pvLoading'", ProgressView.class);
    target.clNewDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.clNewDeliveryOrder, "field 'clNewDeliveryOrder'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.etDeliveryDate, "field 'etDeliveryDate' and method 'onSelectDeliveryDate'");
    target.etDeliveryDate = Utils.castView(view, R.id.etDeliveryDate, "field 'etDeliveryDate'", EditText.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDeliveryDate();
      }
    });
    target.etDeliveryTimeSpan = Utils.findRequiredViewAsType(source, R.id.etDeliveryTimeSpan, "field 'etDeliveryTimeSpan'", EditText.class);
    target.llGeocodedFields = Utils.findRequiredViewAsType(source, R.id.llGeocodedFields, "field 'llGeocodedFields'", LinearLayout.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilClientAddress, "field 'tilAddress'", TextInputLayout.class);
    target.countrySelectView = Utils.findRequiredViewAsType(source, R.id.countrySelectView, "field 'countrySelectView'", CountrySelectView.class);
    target.tilState = Utils.findRequiredViewAsType(source, R.id.tilState, "field 'tilState'", TextInputLayout.class);
    // The layout id etState is bound to the field etClientState; the two names differ, so search
    // for both when renaming.
    view = Utils.findRequiredView(source, R.id.etState, "field 'etClientState' and method 'onSelectState'");
    target.etClientState = Utils.castView(view, R.id.etState, "field 'etClientState'", EditText.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectState();
      }
    });
    target.rgServiceLevel = Utils.findRequiredViewAsType(source, R.id.rgServiceLevel, "field 'rgServiceLevel'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference already-cleared listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbVip = null;
    target.etBdoNumber = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etLocalPhone = null;
    target.etHomePhone = null;
    target.etMobilePhone = null;
    target.etEmail = null;
    target.etClientAddress = null;
    target.etClientAddress2 = null;
    target.etClientCity = null;
    target.tilPostalCode = null;
    target.etPostalCode = null;
    target.etNumberItems = null;
    target.etNoteVal = null;
    target.etVendor = null;
    target.pvLoading = null;
    target.clNewDeliveryOrder = null;
    target.etDeliveryDate = null;
    target.etDeliveryTimeSpan = null;
    target.llGeocodedFields = null;
    target.tilAddress = null;
    target.countrySelectView = null;
    target.tilState = null;
    target.etClientState = null;
    target.rgServiceLevel = null;

    // Uses the saved view references because the matching target fields were nulled above; each
    // listener is removed before its reference is dropped.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    // Cleared last so the guard at the top trips on any later call.
    this.target = null;
  }
}
