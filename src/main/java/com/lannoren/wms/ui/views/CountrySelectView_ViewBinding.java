package com.lannoren.wms.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

/**
 * Binds the country radio group of CountrySelectView. A missing id fails when binding runs.
 */
public class CountrySelectView_ViewBinding<T extends CountrySelectView> implements Unbinder {
  protected T target;

  @UiThread
  public CountrySelectView_ViewBinding(T target, View source) {
    this.target = target;

    target.rgClientCountry = Utils.findRequiredViewAsType(source, R.id.rgSelectCountry, "field 'rgClientCountry'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgClientCountry = null;

    this.target = null;
  }
}
